/*
 * Runs the authorization step of a payment in response to events on the shared event bus. On a
 * fresh start it posts the event carried in its launch intent to the bus while briefly registered.
 * The handlers then decide what happens next: show a CVV form in this window, show a warning
 * dialog or go straight to StrongAuthorizationActivity for web authorization, open an external app
 * for a result, or close when the payment ends. authorizationDetails is set by those handlers or
 * restored from saved state, and the CVV request, cancellation and strong-authorization steps all
 * read it. The activity is registered on the bus only while resumed and for short windows during
 * startup and result handling.
 */
package com.payu.android.sdk.payment.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Toast;

import com.payu.android.sdk.internal.ActionVisitor;
import com.payu.android.sdk.internal.ConnectionErrorEvent;
import com.payu.android.sdk.internal.EventBus;
import com.payu.android.sdk.internal.PaymentFinishedEvent;
import com.payu.android.sdk.internal.EventBus2;
import com.payu.android.sdk.internal.configuration.ConfigurationDataProviderHolder;
import com.payu.android.sdk.internal.configuration.EnvironmentClassPathScanner;
import com.payu.android.sdk.internal.configuration.RestEnvironmentResolver;
import com.payu.android.sdk.internal.PackageManagerWrapper;
import com.payu.android.sdk.internal.RedirectHandler;
import com.payu.android.sdk.internal.PaymentEventFactory;
import com.payu.android.sdk.internal.PaymentMethodHolder;
import com.payu.android.sdk.internal.event.AuthorizationDetails;
import com.payu.android.sdk.internal.event.CvvAuthorizationEvent;
import com.payu.android.sdk.internal.event.PaymentSuccessInternalEvent;
import com.payu.android.sdk.internal.event.WebAuthorizationEvent;
import com.payu.android.sdk.internal.LoadingIndicator;
import com.payu.android.sdk.internal.ThemeProviderFactory;
import com.payu.android.sdk.internal.EventBusFactory;
import com.payu.android.sdk.internal.WindowSecurity;
import com.payu.android.sdk.internal.DrawableFactory;
import com.payu.android.sdk.internal.CvvView;
import com.payu.android.sdk.internal.DialogHelper2;
import com.payu.android.sdk.internal.payment.authorization.event.AuthorizationEvent;
import com.payu.android.sdk.internal.payment.method.strategy.PexStrongAuthorizationInApplication;
import com.payu.android.sdk.internal.TokenUrlBuilder;
import com.payu.android.sdk.internal.rest.environment.RestEnvironment;
import com.payu.android.sdk.internal.rest.request.payment.CancelPaymentRequest;
import com.payu.android.sdk.internal.rest.request.payment.CvvRequest;
import com.payu.android.sdk.internal.Optional;
import com.payu.android.sdk.internal.translation.Translation;
import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.internal.translation.TranslationKey;
import com.payu.android.sdk.internal.EnvironmentRestClient;
import com.payu.android.sdk.payment.event.PaymentFailedEvent;
import com.payu.android.sdk.payment.model.OrderPaymentResult;
import com.payu.android.sdk.payment.model.PaymentMethodDescription;
import com.payu.android.sdk.payment.service.PaymentEntrypointService;
import com.squareup.picasso.Picasso;

/**
 * The activity serves as the listener for CVV submission and for all three DialogHelper2
 * callbacks. Each dialog callback acts only when the id it receives is 1.
 */
public class AuthorizationActivity extends Activity implements CvvView.CvvRequestListener,
        DialogHelper2.OnDialogCancelListener, DialogHelper2.OnNeutralButtonListener, DialogHelper2.OnPositiveButtonListener {

    public static final String TAG = AuthorizationActivity.class.getSimpleName();
    /**
     * Bundle keys for the state saved in onSaveInstanceState and read back in
     * continueAuthorization.
     */
    private static final String EXTRA_AUTHORIZATION_DETAILS = "EXTRA_AUTHORIZATION_DETAILS";
    private static final String BUNDLE_IS_IN_CVV_MODE = "BUNDLE_IS_IN_CVV_MODE";
    public final Translation translation = TranslationFactory.getInstance();
    public AuthorizationIntentExtractor intentExtractor;
    public RedirectHandler redirectHandler;
    public EventBus eventBus;
    public CvvView cvvView;
    public TokenUrlBuilder tokenUrlBuilder;
    public DialogHelper2 dialogHelper;
    public AuthorizationDetails authorizationDetails;
    public LoadingIndicator loadingIndicator;
    public EventBus2 bus;
    /**
     * Set once the CVV form replaces the window content. It is saved so that a recreated activity
     * shows the form again.
     */
    public boolean cvvMode = false;
    /**
     * Passed into ActionVisitor so that handling a result code can bring the strong-authorization
     * warning back up.
     */
    public ActionVisitor.Action2 strongAuthorizationWarningAction = new ActionVisitor.Action2() {

        @Override
        public void perform() {
            AuthorizationActivity.this.showStrongAuthorizationWarning();
        }
    };

    /**
     * Puts the authorization event and the change-method flag on the intent as extras. Both keys
     * must match the ones AuthorizationIntentExtractor reads. No new-task flag is added, so the
     * given context has to be able to start an activity by itself.
     */
    public static void startAuthorization(
            Context context,
            boolean canChangePaymentMethod,
            AuthorizationEvent authorizationEvent) {
        Intent intent = new Intent(context, AuthorizationActivity.class);
        intent.putExtra("EXTRA_AUTHORIZATION_EVENT", authorizationEvent);
        intent.putExtra(
                "auth.can_change_payment_method",
                canChangePaymentMethod);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme and window features are applied before super.onCreate and before any content
        // view exists, which is when Android accepts setTheme and requestWindowFeature.
        configureTheme();
        new WindowSecurity();
        WindowSecurity.enableSecureFlag(getWindow());
        super.onCreate(savedInstanceState);
        this.intentExtractor = new AuthorizationIntentExtractor(getIntent());
        new EventBusFactory();
        this.bus = EventBusFactory.getEventBus();
        this.eventBus = new EventBus(this.bus);
        // The token URL builder and the CVV view's REST client each resolve the environment
        // separately from the configured environment name.
        this.tokenUrlBuilder = new TokenUrlBuilder(getCurrentRestEnvironment());
        this.cvvView = new CvvView(
                this,
                Picasso.with(this),
                this.bus,
                new DrawableFactory(),
                new EnvironmentRestClient(getCurrentRestEnvironment()));
        this.redirectHandler = new RedirectHandler(getPackageManager());
        this.dialogHelper = new DialogHelper2();
        // The activity receives every dialog callback from the helper.
        this.dialogHelper.neutralButtonListener = this;
        this.dialogHelper.cancelListener = this;
        this.dialogHelper.positiveButtonListener = this;
        this.loadingIndicator = LoadingIndicator.from(this);
        // Runs last, because posting the intent's event can reach handlers that use the bus,
        // cvvView, dialogHelper and loadingIndicator set up above.
        continueAuthorization(savedInstanceState);
    }

    @Override
    public void onPause() {
        // Pairs with the registration in onResume, so event handlers normally run only while the
        // activity is in the foreground.
        this.bus.unregister((Object) this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.bus.register((Object) this, false, 0);
    }

    @Override
    public void onDestroy() {
        DialogHelper2.dismissDialogs(this);
        super.onDestroy();
    }

    // Touches outside the window (ACTION_OUTSIDE) are consumed.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return event.getActionMasked() == 4 || super.onTouchEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Android calls onActivityResult before onResume. The activity is therefore registered
        // only while the result is handled, so events raised through ActionVisitor can reach the
        // handlers here. It is unregistered again before onResume registers it in the usual way.
        this.bus.register((Object) this, false, 0);
        onPexStrongAuthorizationPaymentResult(requestCode, resultCode, data);
        this.bus.unregister((Object) this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving the details and cvvMode lets a recreated activity skip reposting the intent's
        // event and restore the CVV form.
        outState.putParcelable(EXTRA_AUTHORIZATION_DETAILS, this.authorizationDetails);
        outState.putBoolean(BUNDLE_IS_IN_CVV_MODE, this.cvvMode);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The cancel request is sent after the default back handling has finished the activity.
        // cancelPayment reads authorizationDetails.orderId, so the details must already be set by
        // this point.
        cancelPayment();
    }

    @Override
    public Dialog onCreateDialog(int id, Bundle args) {
        // Ids that belong to DialogHelper2 are built by the helper; any other id falls back to the
        // framework.
        if (DialogHelper2.isDialogId(id)) {
            return this.dialogHelper.createDialog(this, id, args);
        }
        return super.onCreateDialog(id, args);
    }

    @Override
    public void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        super.onPrepareDialog(id, dialog, args);
        // Lets the helper refresh a reused dialog with the latest arguments each time it is shown.
        this.dialogHelper.updateDialog(id, dialog, args);
    }

    @Override
    public void onCvvRequest(String cvv) {
        // The progress dialog is shown first. The token URL is built from the authorization URL,
        // whose Optional must be present. The CVV, the parsed URL and the current details are then
        // passed to PaymentEntrypointService as a CvvRequest.
        showProgress();
        String url = this.tokenUrlBuilder.buildTokenUrl((String) this.authorizationDetails.authorizationUrl.get());
        PaymentEntrypointService.send(
                this,
                new CvvRequest(
                        Uri.parse(url),
                        cvv,
                        this.authorizationDetails));
    }

    /**
     * A connection error keeps the activity open. The sticky event is removed so it is not
     * delivered again, dialog 1122 is removed, and a toast asks the user to try again later.
     */
    public void onPaymentProcessEventMainThread(ConnectionErrorEvent event) {
        this.bus.removeStickyEvent(event.getClass());
        removeDialog(1122);
        Toast.makeText(
                this,
                this.translation.translate(TranslationKey.CONNECTION_ERROR_TRY_AGAIN_LATER),
                1).show();
    }

    /**
     * The details are stored before the CVV form appears, because the CVV request and any later
     * cancellation read them.
     */
    public void onPaymentProcessEventMainThread(CvvAuthorizationEvent event) {
        this.bus.removeStickyEvent(event.getClass());
        this.loadingIndicator.hide();
        this.authorizationDetails = event.authorizationDetails;
        removeDialog(1122);
        showCvvDialog();
    }

    public void onPaymentProcessEventMainThread(WebAuthorizationEvent event) {
        this.bus.removeStickyEvent(event.getClass());
        this.loadingIndicator.hide();
        removeDialog(1122);
        this.authorizationDetails = event.authorizationDetails;
        StringBuilder sb = new StringBuilder();
        sb.append("Starting authorization for type:").append(this.authorizationDetails.paymentAuthorization);
        // Pay-by-link goes straight to web authorization. Every other type passes through
        // showStrongAuthorizationWarning, which itself skips the dialog when the payment method
        // may not be changed. For example, PAY_BY_LINK finishes this activity and starts
        // StrongAuthorizationActivity with the new details.
        if (OrderPaymentResult.PaymentAuthorization.PAY_BY_LINK.equals(this.authorizationDetails.paymentAuthorization)) {
            startWebStrongAuthorizationWithCurrentAuthorizationDetails();
        } else {
            showStrongAuthorizationWarning();
        }
    }

    /**
     * The finished and success events both hide the indicator, remove dialog 1122 and close the
     * activity. Unlike the other handlers, these two do not remove a sticky event.
     */
    public void onPaymentProcessEventMainThread(PaymentFinishedEvent event) {
        this.loadingIndicator.hide();
        dismissProgressAndFinish();
    }

    public void onPaymentProcessEventMainThread(PaymentSuccessInternalEvent event) {
        this.loadingIndicator.hide();
        dismissProgressAndFinish();
    }

    public void onPaymentProcessEventMainThread(PexStrongAuthorizationInApplication event) {
        this.bus.removeStickyEvent(event.getClass());
        this.loadingIndicator.hide();
        this.authorizationDetails = event.authorizationDetails;
        String redirectUrl = event.redirectUrl;
        // Opens the redirect URL in another app with request code 998. The answer arrives in
        // onActivityResult, where onPexStrongAuthorizationPaymentResult matches it on that code.
        startActivityForResult(RedirectHandler.buildViewIntent(redirectUrl), 998);
    }

    /**
     * Cancelling from the CVV view cancels the payment on the service and closes this activity.
     */
    public void onPaymentProcessEventMainThread(CvvView.CancelEvent event) {
        this.bus.removeStickyEvent(event.getClass());
        cancelPayment();
        finish();
    }

    @Override
    public void onDialogPositiveButtonPress(DialogHelper2.DialogType type, int buttonId) {
        // Button id 1 means changing the payment method. The payment is cancelled and the activity
        // finished first. PaymentMethodListActivity is then looked up by class name within this
        // package.
        if (buttonId == 1) {
            cancelPayment();
            finish();
            PackageManagerWrapper packageManagerWrapper = new PackageManagerWrapper(getPackageManager());
            String packageName = getPackageName();
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setClassName(packageName, "com.payu.android.sdk.payment.ui.PaymentMethodListActivity");
            // resolveActivity returns null when no activity in this package matches the class
            // name. In that case the exception is thrown after the cancellation has already been
            // sent.
            if (packageManagerWrapper.packageManager.resolveActivity(intent, 0) == null) {
                throw new UnsupportedOperationException("Authorization module does not allow to change payment method");
            }
            startActivity(intent);
        }
    }

    @Override
    public void onDialogCancel(DialogHelper2.DialogType type, int externalId) {
        // Cancelling the dialog with external id 1, the id the strong-authorization warning uses,
        // cancels the payment and closes the activity.
        if (externalId == 1) {
            cancelPayment();
            finish();
        }
    }

    @Override
    public void onDialogNeutralButtonPress(DialogHelper2.DialogType type, int buttonId) {
        // Button id 1 on the neutral side continues with web authorization using the current
        // details.
        if (buttonId == 1) {
            startWebStrongAuthorizationWithCurrentAuthorizationDetails();
        }
    }

    private void configureTheme() {
        new ThemeProviderFactory();
        // The theme comes from ThemeProviderFactory so the window matches the configured look. The
        // flags set next make touches outside the window reach onTouchEvent as outside events.
        setTheme(ThemeProviderFactory.create().getThemeResId());
        Window window = getWindow();
        // FLAG_NOT_TOUCH_MODAL and FLAG_WATCH_OUTSIDE_TOUCH
        window.setFlags(32, 32);
        window.setFlags(262144, 262144);
        requestWindowFeature(1);
    }

    /**
     * Only request code 998 is handled. The result code is mapped to a RedirectHandler.ResultCode.
     * A CANT_DO result is examined further through the userchoice extra, which falls back to
     * UC_UNKNOWN when the intent or the extra is missing. For example, CANT_DO with userchoice
     * UC_ABORT becomes ERROR, while CANT_DO without the extra stays CANT_DO.
     */
    private void onPexStrongAuthorizationPaymentResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 998) {
            StringBuilder sb = new StringBuilder();
            sb.append("Strong authorization result code: ").append(requestCode).append("/").append(resultCode);
            RedirectHandler.ResultCode result = RedirectHandler.ResultCode.fromCode(resultCode);
            RedirectHandler.ResultCode cantDo = RedirectHandler.ResultCode.CANT_DO;
            if (result == cantDo) {
                RedirectHandler.UcCode ucCode = RedirectHandler.UcCode.UC_UNKNOWN;
                if (!(intent == null || !intent.hasExtra("userchoice"))) {
                    ucCode = RedirectHandler.UcCode.fromCode(
                            intent.getIntExtra("userchoice", RedirectHandler.UcCode.UC_UNKNOWN.getCode()));
                }
                // An aborted user choice is reported as an error.
                if (ucCode == RedirectHandler.UcCode.UC_ABORT) {
                    result = RedirectHandler.ResultCode.ERROR;
                }
            }
            postPexAuthorizationPaymentResult(result);
        }
    }

    private void postPexAuthorizationPaymentResult(RedirectHandler.ResultCode resultCode) {
        StringBuilder sb = new StringBuilder();
        sb.append("Strong authorization result: ").append(resultCode);
        // The result code dispatches itself to an ActionVisitor. The visitor is given a
        // PaymentEventFactory built from the current details, the event bus and the warning
        // action, so the outcome depends on which code was received.
        resultCode.accept(
                new ActionVisitor(new PaymentEventFactory(this.authorizationDetails), this.eventBus,
                        this.strongAuthorizationWarningAction));
    }

    private void cancelPayment() {
        // orNull sends null when the order id is absent. A CANCELED PaymentFailedEvent is posted
        // on the event bus whether or not the cancel request succeeds.
        PaymentEntrypointService.send(this, new CancelPaymentRequest(this.authorizationDetails.orderId.orNull()));
        this.eventBus.post(new PaymentFailedEvent(PaymentFailedEvent.PaymentError.CANCELED));
    }

    /**
     * On a fresh start, the intent's event is posted while this activity is briefly registered, so
     * a matching handler can receive it. After recreation the event is not posted again and the
     * details come from the saved bundle instead. In both cases the CVV form is shown again if it
     * was saved as showing.
     */
    private void continueAuthorization(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            this.bus.register(this, false, 0);
            this.intentExtractor.getAuthorizationEvent().post(this.bus);
            this.bus.unregister(this);
        } else {
            this.authorizationDetails = getSavedAuthorizationDetails(savedInstanceState);
        }
        if (isCvvModeSaved(savedInstanceState)) {
            showCvvDialog();
        }
    }

    /**
     * The environment name from ConfigurationDataProviderHolder is resolved into a RestEnvironment
     * using the application info. This is called twice in onCreate.
     */
    private RestEnvironment getCurrentRestEnvironment() {
        return new RestEnvironmentResolver(
                new EnvironmentClassPathScanner(
                        getApplicationInfo())).get(
                                ConfigurationDataProviderHolder.getInstance(this).getEnvironment());
    }

    private AuthorizationDetails getSavedAuthorizationDetails(Bundle savedInstanceState) {
        return (AuthorizationDetails) savedInstanceState.getParcelable(EXTRA_AUTHORIZATION_DETAILS);
    }

    private boolean isCvvModeSaved(Bundle savedInstanceState) {
        // A null bundle, which means a fresh start, is never in CVV mode.
        return savedInstanceState != null && savedInstanceState.getBoolean(BUNDLE_IS_IN_CVV_MODE, false);
    }

    private void showStrongAuthorizationWarning() {
        // The warning is offered only when the launcher allowed changing the method. External id 1
        // is the value onDialogCancel checks. Without that permission, web authorization starts
        // directly.
        if (this.intentExtractor.canChangePaymentMethod()) {
            DialogHelper2.showAlertDialog(
                    this,
                    new DialogHelper2.DialogArgsBuilder()
                            .setTitle(this.translation.translate(TranslationKey.STRONG_AUTHORIZATION_WARNING))
                            .setMessage(this.translation.translate(TranslationKey.STRONG_AUTHORIZATION_WARNING_TEXT))
                            .setNeutralButton(this.translation.translate(TranslationKey.STRONG_AUTHORIZATION_WARNING_CONTINUE))
                            .setPositiveButton(this.translation.translate(TranslationKey.STRONG_AUTHORIZATION_WARNING_CHANGE_PAYMENT_METHOD_CHANGE))
                            .setExternalId(1));
        } else {
            startWebStrongAuthorizationWithCurrentAuthorizationDetails();
        }
    }

    private void showProgress() {
        DialogHelper2.showProgressDialog(
                this,
                this.translation.translate(TranslationKey.PAYMENT_STARTED),
                this.translation.translate(TranslationKey.PLEASE_WAIT),
                false);
    }

    private void showCvvDialog() {
        // cvvMode is set so the form survives recreation. The listener and the card description
        // are set up before the view replaces the window content.
        this.cvvMode = true;
        this.cvvView.setOnCvvRequestListener(this);
        setupPaymentMethodDescriptionInCvv();
        setContentView(this.cvvView);
        getWindow().setSoftInputMode(4);
    }

    private void setupPaymentMethodDescriptionInCvv() {
        // Uses the payment method description held by PaymentMethodHolder: its display name, plus
        // an image URL that may be null. When no description is present, the card description
        // layout gets visibility 8 instead.
        Optional paymentMethod = Optional.fromNullable(PaymentMethodHolder.Provider.get().description);
        if (paymentMethod.isPresent()) {
            PaymentMethodDescription paymentMethodDescription = (PaymentMethodDescription) paymentMethod.get();
            this.cvvView.setCardDescription(paymentMethodDescription.getDisplayName());
            this.cvvView.setImageUrl((String) Optional.fromNullable(paymentMethodDescription.getImageUri()).orNull());
            return;
        }
        this.cvvView.cardDescriptionLayout.setVisibility(8);
    }

    private void startWebStrongAuthorizationWithCurrentAuthorizationDetails() {
        // finish is called before starting StrongAuthorizationActivity with the same details, so
        // this activity does not stay behind while the web step runs.
        finish();
        StrongAuthorizationActivity.start(this, this.authorizationDetails);
    }

    /**
     * Removes dialog 1122 before finishing, so it is not left attached to a closing activity.
     */
    private void dismissProgressAndFinish() {
        removeDialog(1122);
        finish();
    }
}
