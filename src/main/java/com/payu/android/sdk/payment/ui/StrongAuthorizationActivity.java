/*
 * Hosts a web page in which the user completes strong payment authorization (_3DS, PEX_STRONG or
 * PAY_BY_LINK) and reports the outcome as an event. onCreate reads AuthorizationDetails from the
 * launching intent. It builds a PaymentAuthorizationView whose composite URL matcher pairs a
 * success and an error policy chosen by the authorization type, then loads the page by POST or
 * GET, or restores saved WebView state. The view's listener, the dialog button callbacks and the
 * manual-confirmation menu item all end in finishClearCacheAndNotify, which posts the event, wipes
 * WebView data and finishes. The CVV path instead finishes and hands off to AuthorizationActivity.
 */
package com.payu.android.sdk.payment.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.CookieManager;

import com.payu.android.sdk.internal.ActionBarCustomizerFactory;
import com.payu.android.sdk.internal.ActionBarHelper;
import com.payu.android.sdk.internal.ActivityPresenter;
import com.payu.android.sdk.internal.CompositeUrlMatcher;
import com.payu.android.sdk.internal.ConnectionNotSecureEvent;
import com.payu.android.sdk.internal.DialogHelper2;
import com.payu.android.sdk.internal.EnvironmentRestClient;
import com.payu.android.sdk.internal.ErrorRedirectUrlPolicy;
import com.payu.android.sdk.internal.EventBus;
import com.payu.android.sdk.internal.EventBus2;
import com.payu.android.sdk.internal.EventBusFactory;
import com.payu.android.sdk.internal.FormBodyEncoder;
import com.payu.android.sdk.internal.GetPageLoader;
import com.payu.android.sdk.internal.OptionalValue;
import com.payu.android.sdk.internal.PageLoaderFactory;
import com.payu.android.sdk.internal.PaymentAuthorizationView;
import com.payu.android.sdk.internal.PolicyUrlMatcher;
import com.payu.android.sdk.internal.PostPageLoader;
import com.payu.android.sdk.internal.RequestFactory;
import com.payu.android.sdk.internal.StandardUrlPolicy;
import com.payu.android.sdk.internal.StatusCodeErrorUrlPolicy;
import com.payu.android.sdk.internal.StatusCodeUrlPolicy;
import com.payu.android.sdk.internal.ThemeProviderFactory;
import com.payu.android.sdk.internal.UrlPolicy;
import com.payu.android.sdk.internal.UrlPolicyFactory;
import com.payu.android.sdk.internal.WindowSecurity;
import com.payu.android.sdk.internal.configuration.ConfigurationDataProviderHolder;
import com.payu.android.sdk.internal.configuration.EnvironmentClassPathScanner;
import com.payu.android.sdk.internal.configuration.RestEnvironmentResolver;
import com.payu.android.sdk.internal.event.AuthorizationDetails;
import com.payu.android.sdk.internal.event.CvvAuthorizationEvent;
import com.payu.android.sdk.internal.rest.environment.RestEnvironment;
import com.payu.android.sdk.internal.rest.request.payment.CancelPaymentRequest;
import com.payu.android.sdk.internal.translation.Translation;
import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.internal.translation.TranslationKey;
import com.payu.android.sdk.payment.event.ErrorType;
import com.payu.android.sdk.payment.event.PaymentFailedEvent;
import com.payu.android.sdk.payment.event.PaymentSuccessEvent;
import com.payu.android.sdk.payment.model.OrderPaymentResult;
import com.payu.android.sdk.payment.service.PaymentEntrypointService;
import com.squareup.picasso.Picasso;

public class StrongAuthorizationActivity extends Activity {
    public static final String TAG = StrongAuthorizationActivity.class.getSimpleName();

    public final Translation translation = TranslationFactory.getInstance();
    public PaymentAuthorizationView authorizationView;
    public EventBus eventBus;
    public AuthorizationDetails authorizationDetails;
    /**
     * Shared lifecycle bus: it is wrapped by eventBus, passed into PaymentAuthorizationView, and
     * the activity subscribes to it only between onResume and onPause.
     */
    public EventBus2 activityLifecycle = new EventBusFactory().getEventBus();
    public DialogHelper2 dialogManager;
    public UrlPolicyFactory paymentViewFactory;
    public StrongAuthorizationMenuCreator menuCreator;
    public DialogHelper2.OnPositiveButtonListener dialogButtonListener = new DialogHelper2.OnPositiveButtonListener() {
        @Override
        public void onDialogPositiveButtonPress(DialogHelper2.DialogType dialogType, int which) {
            // which holds the id of the dialog: 0 manual confirmation, 1 cancel confirmation, 2 insecure connection
            switch (which) {
                case 0:
                    // Manual confirmation reports success with the order ids from the intent
                    // without waiting for the page to reach a success URL.
                    finishClearCacheAndNotify(new PaymentSuccessEvent(authorizationDetails.orderId.get(), authorizationDetails.extOrderId.get()));

                    break;
                case 1:
                    // The cancel request is sent to the service before the activity finishes, so
                    // the server is told as well as the caller.
                    sendCancelPaymentRequest();
                    finishClearCacheAndNotify(new PaymentFailedEvent(PaymentFailedEvent.PaymentError.CANCELED));

                    break;
                case 2:
                    finishClearCacheAndNotify(new PaymentFailedEvent(ErrorType.NETWORK_ERROR));
                    break;
            }
        }
    };
    public PaymentAuthorizationView.AuthorizationListener authorizationListener = new PaymentAuthorizationView.AuthorizationListener() {

        @Override
        public void onCvvAuthorization(String cvv) {
            finishAndShowCvv(cvv);
        }

        @Override
        public void onAuthorizationFinished(PaymentAuthorizationView.AuthorizationResult result) {
            handleAuthorizationFinished(result);
        }
    };
    /**
     * Only the insecure-connection dialog (id 2) treats cancelling as a failure. Cancelling the
     * back-warning or manual-confirmation dialog leaves the authorization page open.
     */
    public DialogHelper2.OnDialogCancelListener dialogCancelListener = new DialogHelper2.OnDialogCancelListener() {
        @Override
        public void onDialogCancel(DialogHelper2.DialogType dialogType, int which) {
            switch (which) {
                case 2:
                    finishClearCacheAndNotify(new PaymentFailedEvent(ErrorType.NETWORK_ERROR));
                    break;
            }
        }
    };

    /**
     * The extra key must match the one read in getAuthorizationDetailsFromIntent, or onCreate gets
     * null details.
     */
    public static void start(Context context, AuthorizationDetails authorizationDetails) {
        final Intent intent = new Intent(context, StrongAuthorizationActivity.class);
        intent.putExtra("INTENT_WEB_AUTHORIZATION_EXTRA", authorizationDetails);
        context.startActivity(intent);
    }

    /**
     * Any result other than SUCCESS_AUTOMATIC or ERROR is ignored, so the activity stays open and
     * the user can still confirm manually or go back.
     */
    private void handleAuthorizationFinished(PaymentAuthorizationView.AuthorizationResult result) {
        if (PaymentAuthorizationView.AuthorizationResult.SUCCESS_AUTOMATIC.equals(result)) {
            finishClearCacheAndNotify(new PaymentSuccessEvent(authorizationDetails.orderId.get(), authorizationDetails.extOrderId.get()));
        } else if (PaymentAuthorizationView.AuthorizationResult.ERROR.equals(result)) {
            finishClearCacheAndNotify(new PaymentFailedEvent(ErrorType.GENERIC_ERROR));
        }
    }

    private void sendCancelPaymentRequest() {
        PaymentEntrypointService.send(this, new CancelPaymentRequest(authorizationDetails.paymentId));
    }

    /**
     * This path posts no event and clears no WebView data. The CVV step continues in
     * AuthorizationActivity, which receives the rebuilt details.
     */
    private void finishAndShowCvv(String cvv) {
        finish();

        CvvAuthorizationEvent newCvvEvent = new CvvAuthorizationEvent(
                createCvvAuthorizationDetails(authorizationDetails, cvv)
        );
        AuthorizationActivity.startAuthorization(this, true, newCvvEvent);
    }

    /**
     * Copies every field of the incoming details, then switches the type to CVV and stores the
     * entered cvv in the authorizationUrl slot, which is where the CVV event carries it.
     */
    private AuthorizationDetails createCvvAuthorizationDetails(
            AuthorizationDetails details, String cvv) {
        AuthorizationDetails cvvAuthorizationDetails = new AuthorizationDetails(
                details.paymentAuthorization, details.authorizationUrl.get(), details.paymentId,
                details.label.get(), details.description.get(), details.continueUrl.orNull(),
                details.postParameters.orNull(), details.orderId.get(), details.extOrderId.get()
        );
        cvvAuthorizationDetails.paymentAuthorization = OrderPaymentResult.PaymentAuthorization.CVV;
        cvvAuthorizationDetails.authorizationUrl = OptionalValue.of(cvv);
        return cvvAuthorizationDetails;
    }

    /**
     * The event is posted before cleanup and finish, so listeners hear the outcome even though the
     * view is about to go away. Clearing cache, form data and all cookies keeps this session's
     * state out of later WebView pages in the app.
     */
    private void finishClearCacheAndNotify(Object event) {
        eventBus.post(event);
        authorizationView.webView.clearCache(true);
        authorizationView.webView.clearFormData();
        authorizationView.cookieManager.removeAllCookie();
        finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving the WebView state lets a recreated activity restore the page in
        // createOrRestorePaymentAuthorizationView instead of loading the authorization URL again.
        authorizationView.webView.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Dialogs are dismissed before the activity is destroyed so none stay attached to a dead
        // window.
        DialogHelper2.dismissDialogs(this);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The secure flag is set on the window before any content is shown, which keeps the
        // payment page out of screenshots and the recent-apps preview.
        new WindowSecurity().enableSecureFlag(getWindow());
        setTheme(new ThemeProviderFactory().create().getThemeResId());
        setTitle(translation.translate(TranslationKey.STRONG_AUTHORIZATION));
        eventBus = new EventBus(activityLifecycle);
        paymentViewFactory = new UrlPolicyFactory();
        Picasso picasso = Picasso.with(this);
        EnvironmentRestClient environmentRestClient = new EnvironmentRestClient(
                getCurrentRestEnvironment()
        );
        // The menu creator and the action bar presenter share one Picasso instance and one
        // environment client, so icons come from the configured environment.
        menuCreator = new StrongAuthorizationMenuCreator(picasso, getResources(), environmentRestClient);
        dialogManager = new DialogHelper2();
        RequestFactory requestFactory = new RequestFactory();
        // presenter is declared at the end of the class.
        presenter = new ActionBarCustomizerFactory(
                environmentRestClient, picasso, requestFactory, ActionBarHelper.forActivity(this)
        ).create();
        presenter.apply(this);

        PaymentAuthorizationView.BodyEncoder bodyEncoder = new FormBodyEncoder();
        // The details must be read before the view is built, because the URL matchers depend on
        // their paymentAuthorization type.
        authorizationDetails = this.getAuthorizationDetailsFromIntent();
        this.authorizationView = createOrRestorePaymentAuthorizationView(
                savedInstanceState, authorizationDetails, picasso, bodyEncoder
        );
        this.authorizationView.setOnAuthorizationFinishedListener(authorizationListener);
        // Dialog callbacks are routed by the external id each show method sets: 0 manual
        // confirmation, 1 back warning, 2 insecure connection.
        dialogManager.positiveButtonListener = dialogButtonListener;
        dialogManager.cancelListener = dialogCancelListener;

        setContentView(authorizationView);
    }

    private PaymentAuthorizationView createOrRestorePaymentAuthorizationView(Bundle savedInstanceState, AuthorizationDetails details, Picasso picasso, PaymentAuthorizationView.BodyEncoder bodyEncoder) {
        PolicyUrlMatcher successMatcher;
        // Picks the policy that recognises a successful finish for each type.
        switch (details.paymentAuthorization) {
            case _3DS:
                // When continueUrl is absent, the fixed placeholder URL stands in, so the policy
                // never sees a missing value.
                String security = details.continueUrl.or("https://not.existing.url");
                successMatcher = new PolicyUrlMatcher(new StatusCodeUrlPolicy(security));
                break;
            case PEX_STRONG:
                successMatcher = new PolicyUrlMatcher(new StandardUrlPolicy());
                break;
            // Pay-by-link builds its policy from the details and uses it for both the success and
            // the error matcher.
            case PAY_BY_LINK:
                UrlPolicy platformPolicy = UrlPolicyFactory.createPolicy(details);
                successMatcher = new PolicyUrlMatcher(platformPolicy);
                break;
            default:
                // Any other type, such as CVV, makes onCreate throw, so the start method must only
                // be used for these three types.
                throw new IllegalArgumentException(
                        String.format("%s is not supported. Use PEX_STRONG or _3DS or PAY_BY_LINK",
                                details.paymentAuthorization.name()));
        }
        PolicyUrlMatcher errorMatcher;
        // Picks the policy that recognises a failed finish. PEX_STRONG treats a redirect to its
        // continue URL as an error here.
        switch (details.paymentAuthorization) {
            case _3DS:
                String security = details.continueUrl.or("https://not.existing.url");
                errorMatcher = new PolicyUrlMatcher(new StatusCodeErrorUrlPolicy(security));
                break;
            case PEX_STRONG:
                String errorRedirectUrl = details.continueUrl.or("https://not.existing.url");
                errorMatcher = new PolicyUrlMatcher(new ErrorRedirectUrlPolicy(errorRedirectUrl));
                break;
            case PAY_BY_LINK:
                UrlPolicy platformPolicy = UrlPolicyFactory.createPolicy(details);
                errorMatcher = new PolicyUrlMatcher(platformPolicy);
                break;
            default:
                throw new IllegalArgumentException(
                        String.format("%s is not supported. Use PEX_STRONG or _3DS or PAY_BY_LINK",
                                details.paymentAuthorization.name()));
        }
        // The view consults both matchers through this composite, success first, to decide how the
        // authorization ended.
        CompositeUrlMatcher urlMatcher = new CompositeUrlMatcher(new PolicyUrlMatcher[]{successMatcher, errorMatcher});
        PaymentAuthorizationView view = new PaymentAuthorizationView(
                this, urlMatcher, activityLifecycle, picasso, CookieManager.getInstance(), bodyEncoder
        );

        // A fresh start loads the page. After recreation the saved WebView history is restored and
        // nothing is reloaded.
        if (savedInstanceState == null) {
            details.authorizationUrl.get();
            new PageLoaderFactory();
            // POST is used whenever post parameters came with the details. Otherwise the
            // authorization URL is fetched with GET.
            if (details.postParameters.isPresent()) {
                new PostPageLoader().load(view, details);
            } else {
                new GetPageLoader().load(view, details);
            }
        } else {
            view.webView.restoreState(savedInstanceState);
        }
        return view;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return menuCreator.createOptionsMenu(menu);
    }

    /**
     * Resolves the environment named in the app's configuration against the environments found by
     * scanning the application's classpath.
     */
    private RestEnvironment getCurrentRestEnvironment() {
        return new RestEnvironmentResolver(new EnvironmentClassPathScanner(
                getApplicationInfo())).get(ConfigurationDataProviderHolder.getInstance(this).getEnvironment());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 5 is the id of the manual confirmation item added by StrongAuthorizationMenuCreator
        if (item.getItemId() == 5) {
            showManualConfirmationDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private AuthorizationDetails getAuthorizationDetailsFromIntent() {
        return getIntent().getParcelableExtra("INTENT_WEB_AUTHORIZATION_EXTRA");
    }

    /**
     * Delivered through the lifecycle bus while the activity is registered. Aborting with id 2
     * reports a NETWORK_ERROR failure through dialogButtonListener.
     */
    public void onPaymentProcessEventMainThread(ConnectionNotSecureEvent event) {
        DialogHelper2.showAlertDialog(this, new DialogHelper2.DialogArgsBuilder()
                .setTitle(translation.translate(TranslationKey.CONNECTION_NOT_SECURE_TITLE))
                .setMessage(translation.translate(TranslationKey.CONNECTION_NOT_SECURE_MESSAGE, event.url))
                .setPositiveButton(translation.translate(TranslationKey.ABORT))
                .setExternalId(2));
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history. On the first page it asks whether to cancel, and
        // super.onBackPressed is never called, so Back alone never closes the activity.
        boolean canGoBack = authorizationView.webView.canGoBack();
        if (canGoBack) {
            authorizationView.webView.goBack();
        }
        if (!canGoBack) {
            showBackWarningDialog();
        }
    }

    @Override
    public void onPause() {
        // Unregistering on pause means bus events are not handled while the activity is in the
        // background.
        activityLifecycle.unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        activityLifecycle.register(this, false, 0);
    }

    private void showBackWarningDialog() {

        // Answering Yes reaches case 1: a cancel request is sent and a CANCELED failure is posted.
        DialogHelper2.showAlertDialog(this, new DialogHelper2.DialogArgsBuilder()
                .setTitle(translation.translate(TranslationKey.DIALOG_TITLE_WARNING))
                .setMessage(translation.translate(TranslationKey.DIALOG_CANCEL_PAYMENT_MESSAGE))
                .setPositiveButton(translation.translate(TranslationKey.YES))
                .setNeutralButton(translation.translate(TranslationKey.NO))
                .setExternalId(1));
    }

    private void showManualConfirmationDialog() {
        Translation translation = TranslationFactory.getInstance();

        DialogHelper2.showAlertDialog(this, new DialogHelper2.DialogArgsBuilder()
                .setTitle(translation.translate(TranslationKey.PAYMENT_CONFIRMATION))
                .setMessage(translation.translate(TranslationKey.DO_YOU_WANT_TO_CONFIRM_PAYMENT))
                .setPositiveButton(translation.translate(TranslationKey.I_CONFIRM))
                .setNeutralButton(translation.translate(TranslationKey.NO))
                .setExternalId(0));
    }

    @Override
    public Dialog onCreateDialog(int id, Bundle args) {
        // Uses the platform's managed-dialog callbacks. Ids not owned by DialogHelper2 fall
        // through to the default handling.
        if (DialogHelper2.isDialogId(id)) {
            return dialogManager.createDialog(this, id, args);
        } else {
            return super.onCreateDialog(id, args);
        }
    }

    @Override
    public void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        super.onPrepareDialog(id, dialog, args);
        // Runs on every show, so a reused dialog gets the title, message and buttons from the
        // latest args.
        dialogManager.updateDialog(id, dialog, args);
    }

    public ActivityPresenter<Activity> presenter;
}
