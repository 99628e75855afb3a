/*
 * Collects new card details in a secure window, sends a create-card request through
 * PaymentEntrypointService, and reports the outcome to the caller as an activity result. start()
 * packs an optional sender and a use-button flag into the intent extras. onCreate reads them back
 * and builds the action bar presenter, the REST client and a CardFormView that calls
 * onNewCardRequest with this activity as its listener. onNewCardRequest shows a progress dialog,
 * formats the card number, checks the required fields and sends either a sender-bound or a plain
 * request. Event bus handlers then finish with RESULT_CODE_CARD_SAVED or show an error dialog, and
 * dialog 998 round-trips expiry values between the form and an ExpirationDialog.
 */
package com.payu.android.sdk.payment.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.payu.android.sdk.internal.ActionBarCustomizerFactory;
import com.payu.android.sdk.internal.ActionBarHelper;
import com.payu.android.sdk.internal.ActivityPresenter;
import com.payu.android.sdk.internal.CardAddErrorEvent;
import com.payu.android.sdk.internal.CardAddResultEvent;
import com.payu.android.sdk.internal.CardFormView;
import com.payu.android.sdk.internal.CardFormViews;
import com.payu.android.sdk.internal.CardNumberFormatter;
import com.payu.android.sdk.internal.CardSavedEvent;
import com.payu.android.sdk.internal.ContentScrollView;
import com.payu.android.sdk.internal.DialogHelper2;
import com.payu.android.sdk.internal.DrawableFactory;
import com.payu.android.sdk.internal.EnvironmentRestClient;
import com.payu.android.sdk.internal.ExpirationDialog;
import com.payu.android.sdk.internal.Optional;
import com.payu.android.sdk.internal.PaymentErrorEvent;
import com.payu.android.sdk.internal.Preconditions2;
import com.payu.android.sdk.internal.RequestFactory;
import com.payu.android.sdk.internal.StringUtils;
import com.payu.android.sdk.internal.ThemeProviderFactory;
import com.payu.android.sdk.internal.WindowSecurity;
import com.payu.android.sdk.internal.configuration.ConfigurationDataProviderHolder;
import com.payu.android.sdk.internal.configuration.EnvironmentClassPathScanner;
import com.payu.android.sdk.internal.configuration.RestEnvironmentResolver;
import com.payu.android.sdk.internal.rest.environment.RestEnvironment;
import com.payu.android.sdk.internal.rest.request.payment.method.CreateCardRequest;
import com.payu.android.sdk.internal.rest.request.payment.method.CreateCardRequestModel;
import com.payu.android.sdk.internal.rest.request.payment.method.CreateCardWithSenderRequest;
import com.payu.android.sdk.internal.translation.Translation;
import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.internal.translation.TranslationKey;
import com.payu.android.sdk.payment.PaymentEventBus;
import com.payu.android.sdk.payment.event.ErrorEvent;
import com.payu.android.sdk.payment.service.PaymentEntrypointService;
import com.squareup.picasso.Picasso;

import java.util.Calendar;

/**
 * Implements both listener interfaces so the card form and the expiration dialog can call back
 * into this activity.
 */
public class NewCardActivity extends Activity implements CardFormView.NewCardRequestListener, ExpirationDialog.ExpirationDialogListener {

    /**
     * Appended to each extra key, so KEY_SENDER becomes "KEY_SENDERNewCardActivity".
     */
    public static final String CLASS_NAME = NewCardActivity.class.getSimpleName();

    /**
     * Passed to setResult on success, with or without a result intent.
     */
    public static final int RESULT_CODE_CARD_SAVED = 123;
    /**
     * Set only when the user backs out while a sender is present; otherwise the Activity default
     * result stays in place.
     */
    public static final int RESULT_CODE_ADD_CARD_PROCESS_CANCELED = 124;

    /**
     * Key for the parcelable from CardAddResultEvent in the result intent.
     */
    public static final String KEY_ADD_CARD_RESULT = "KEY_ADD_CARD_RESULT" + CLASS_NAME;
    public static final String KEY_SENDER = "KEY_SENDER" + CLASS_NAME;
    public static final String KEY_IS_USE_BUTTON_VISIBLE = "KEY_IS_USE_BUTTON_VISIBLE" + CLASS_NAME;

    public final Translation translation = TranslationFactory.getInstance();
    /**
     * Null until onCreate runs; absent when the intent had no KEY_SENDER extra.
     */
    public Optional<String> sender;
    public DialogHelper2 dialogHelper;
    public EnvironmentRestClient restClient;
    public PaymentEventBus eventBus = new PaymentEventBus();
    public CardNumberFormatter cardNumberFormatter = new CardNumberFormatter();
    public ActivityPresenter<Activity> activityPresenter;
    public CardFormView newCardView;

    /**
     * Starts the activity with no sender and the use button shown.
     */
    public static void start(Activity activity, int requestCode) {
        start(activity, requestCode, null, true);
    }

    public static void start(Activity activity, int requestCode, String sender, boolean isUseButtonVisible) {
        Intent intent = new Intent(activity, NewCardActivity.class);

        Bundle bundle = new Bundle();

        // A null, empty or whitespace-only sender is not stored, so getSenderFromIntent later
        // returns absent; for example "  " trims to "" and is dropped.
        if ((sender != null) && !sender.trim().isEmpty()) {
            bundle.putString(KEY_SENDER, sender);
        }

        // The flag is always written, so the default in getConfigurationForUseButtonFromIntent
        // applies only to intents not built here.
        bundle.putBoolean(KEY_IS_USE_BUTTON_VISIBLE, isUseButtonVisible);
        intent.putExtras(bundle);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The secure flag is set on the window before any content is attached at the end of
        // onCreate.
        new WindowSecurity().enableSecureFlag(getWindow());

        // Set before setContentView so the card form is built under the new-card theme.
        setTheme(new ThemeProviderFactory().create().getNewCardTheme());
        setTitle(translation.translate(TranslationKey.NEW_CARD));

        // The presenter gets its own EnvironmentRestClient, separate from the restClient field
        // created below.
        activityPresenter = new ActionBarCustomizerFactory(
                new EnvironmentRestClient(getCurrentRestEnvironment()),
                Picasso.with(this),
                new RequestFactory(),
                ActionBarHelper.forActivity(this)).
                create();
        activityPresenter.attach(this);

        // Read before the form is built, because sender.isPresent() is passed to
        // createNewCardView.
        sender = getSenderFromIntent(getIntent());
        final boolean isUseButtonVisible = getConfigurationForUseButtonFromIntent(getIntent());

        dialogHelper = new DialogHelper2();
        restClient = new EnvironmentRestClient(getCurrentRestEnvironment());
        // Must follow the restClient assignment, since createNewCardView hands restClient to
        // CardFormViews and would otherwise pass null.
        newCardView = createNewCardView(isUseButtonVisible, sender.isPresent());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setContentView(new ContentScrollView(this, newCardView));
    }

    private CardFormView createNewCardView(boolean isUseButtonVisible, boolean isSenderPresent) {
        DrawableFactory drawableFactory = new DrawableFactory();
        CardFormView cardFormView = new CardFormView(
                this,
                new CardFormViews(this, restClient, drawableFactory),
                Picasso.with(this),
                drawableFactory,
                isUseButtonVisible,
                isSenderPresent
        );
        cardFormView.setOnNewCardRequestListener(this);
        return cardFormView;
    }

    /**
     * Returns true when the intent, its extras or the key is missing; this matches the visible
     * default used by start(Activity, int).
     */
    private boolean getConfigurationForUseButtonFromIntent(Intent intent) {
        if (intent == null) {
            return true;
        }
        final Bundle extras = intent.getExtras();
        if (extras == null) {
            return true;
        } else if (!extras.containsKey(KEY_IS_USE_BUTTON_VISIBLE)) {
            return true;
        } else {
            return extras.getBoolean(KEY_IS_USE_BUTTON_VISIBLE);
        }
    }

    /**
     * Resolves the configured environment key into a RestEnvironment by scanning the application's
     * classpath; onCreate calls this twice, so each client gets its own resolved environment.
     */
    private RestEnvironment getCurrentRestEnvironment() {
        String currentEnvironmentKey = ConfigurationDataProviderHolder.getInstance(this).getEnvironment();
        return new RestEnvironmentResolver(
                new EnvironmentClassPathScanner(getApplicationInfo())
        ).get(currentEnvironmentKey);
    }

    @Override
    public void onBackPressed() {
        // Without a sender no result is set here, and the caller receives the default Activity
        // result.
        if (isSenderPresent(sender)) {
            setResult(RESULT_CODE_ADD_CARD_PROCESS_CANCELED);
        }
        super.onBackPressed();
    }

    @Override
    public Dialog onCreateDialog(int id, Bundle args) {
        // Dialog ids known to DialogHelper2 are checked first, and the expiration dialog is
        // matched by id 998 after that.
        if (DialogHelper2.isDialogId(id)) {
            return dialogHelper.createDialog(this, id, args);
        }
        if (id == 998) {
            return new ExpirationDialog(this, this);
        }
        return super.onCreateDialog(id, args);
    }

    @Override
    public void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        super.onPrepareDialog(id, dialog, args);
        // The args come from the ShowExpirationDialogEvent handler. A missing key reads as 0, and
        // a value is applied to its picker only if it is valid against today's date; otherwise the
        // picker keeps its current value.
        if (id == 998) {
            ExpirationDialog expirationDialog = (ExpirationDialog) dialog;
            final int month = args.getInt("month", 0);
            final int year = args.getInt("year", 0);
            final Calendar today = Calendar.getInstance();
            if (expirationDialog.isValidMonth(month, today)) {
                expirationDialog.monthPicker.setValue(month);
            }
            if (ExpirationDialog.isValidYear(year, today)) {
                expirationDialog.yearPicker.setValue(year);
            }
        }
    }

    /**
     * Returns absent when there is no intent, no extras or no KEY_SENDER entry; start() only
     * stores non-blank senders.
     */
    private Optional<String> getSenderFromIntent(Intent intent) {
        if (intent == null) {
            return Optional.absent();
        }
        final Bundle extras = intent.getExtras();
        if (extras == null)
            return Optional.absent();
        if (!extras.containsKey(KEY_SENDER))
            return Optional.absent();

        return Optional.of(extras.getString(KEY_SENDER));
    }

    @Override
    public void onDestroy() {
        // Drops the managed expiration dialog so it is not carried past this activity instance.
        removeDialog(998);

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Unregistering on pause and registering on resume tie the bus subscription to the
        // foreground period.
        eventBus.unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.register(this);
    }

    /**
     * Passes the chosen date to the form, moves focus to CVV, then removes dialog 998 so the next
     * showDialog builds a fresh ExpirationDialog through onCreateDialog.
     */
    @Override
    public void onExpirationSet(int year, int month) {
        newCardView.onExpirationSet(year, month);
        requestCvvEditTextFocusAndShowKeyboard();
        removeDialog(998);
    }

    @Override
    public void onNewCardRequest(final String cardNumberRaw, final String validityMonth, final String validityYear, final String expirationDate, final String cvv, boolean rememberMe) {
        // The progress dialog is shown before the card data is assembled and sent.
        showProgress();
        CreateCardRequestModel.CardData cardData = new CreateCardRequestModel.CardData();
        cardData.cardNumber = prepareCardNumber(cardNumberRaw);
        cardData.validityMonth = validityMonth;
        cardData.validityYear = validityYear;
        cardData.rememberMe = rememberMe;
        // An empty expirationDate is turned into null by StringUtils.nullIfEmpty when the model is
        // built below; for example "" becomes null.
        cardData.expirationDate = expirationDate;
        cardData.cvv = cvv;
        // Checks only the card number and validity fields; cvv and expirationDate may be null.
        Preconditions2.checkNotNull(cardData.cardNumber, "Card number cannot be null.");
        Preconditions2.checkNotNull(cardData.validityYear, "Validity year cannot be null.");
        Preconditions2.checkNotNull(cardData.validityMonth, "Validity month cannot be null.");

        final CreateCardRequestModel model = new CreateCardRequestModel(
                cardData.cardNumber,
                cardData.validityYear,
                cardData.validityMonth,
                StringUtils.nullIfEmpty(cardData.expirationDate),
                cardData.rememberMe,
                cardData.expiryYear,
                cardData.cvv
        );

        // With a sender the request carries it as CreateCardWithSenderRequest; otherwise a plain
        // CreateCardRequest is sent.
        if (isSenderPresent(sender)) {
            PaymentEntrypointService.send(this, new CreateCardWithSenderRequest(model, sender.get()));
        } else {
            PaymentEntrypointService.send(this, new CreateCardRequest(model));
        }
    }

    private String prepareCardNumber(String cardNumberRaw) {
        return cardNumberFormatter.format(cardNumberRaw);
    }

    /**
     * Focus is requested only when the view exists in the current layout, so a missing view is
     * ignored.
     */
    private void requestCvvEditTextFocusAndShowKeyboard() {
        // id of the CVV input in the card form
        View requestedCvvView = findViewById(983042);
        if (null != requestedCvvView) {
            requestedCvvView.requestFocus();
        }
    }

    @SuppressWarnings("unused")
    public void onPaymentProcessEventMainThread(CardSavedEvent event) {
        removeDialog(1122);
        setResult(RESULT_CODE_CARD_SAVED);
        finish();
    }

    @SuppressWarnings("unused")
    public void onPaymentProcessEventMainThread(CardAddErrorEvent event) {
        onPaymentProcessEventFail(event);
    }

    @SuppressWarnings("unused")
    public void onPaymentProcessEventMainThread(ShowExpirationDialogEvent event) {
        // Month and year travel in the dialog args and are read back in onPrepareDialog for id
        // 998.
        Bundle args = new Bundle();
        args.putInt("month", event.getMonth());
        args.putInt("year", event.getYear());
        showDialog(998, args);
    }

    @SuppressWarnings("unused")
    public void onPaymentProcessEventMainThread(PaymentErrorEvent event) {
        onPaymentProcessEventFail(event);
    }

    /**
     * Removes dialog 1122 first. An event with no business error gets the connection-error alert,
     * and any business error gets the generic card-add error message.
     */
    private void onPaymentProcessEventFail(ErrorEvent event) {
        removeDialog(1122);
        if (event.getBusinessError() == null) {
            DialogHelper2.showAlertDialog(this, new DialogHelper2.DialogArgsBuilder()
                    .setTitle(translation.translate(TranslationKey.CONNECTION_ERROR))
                    .setMessage(translation.translate(TranslationKey.CONNECTION_ERROR_CHECK_INTERNET_AND_TRY_AGAIN))
                    .setNeutralButton(translation.translate(TranslationKey.OK))
            );
        } else {
            showError(translation.translate(TranslationKey.ERROR_DURING_CARD_ADD));
        }
    }

    /**
     * The null check covers calls made before onCreate assigns sender.
     */
    private boolean isSenderPresent(Optional<String> sender) {
        return (sender != null) && sender.isPresent();
    }

    private void showProgress() {
        DialogHelper2.showProgressDialog(NewCardActivity.this,
                translation.translate(TranslationKey.ADDING_CARD),
                translation.translate(TranslationKey.PLEASE_WAIT),
                true
        );
    }

    private void showError(String message) {
        DialogHelper2.showAlertDialog(this, new DialogHelper2.DialogArgsBuilder()
                .setTitle(translation.translate(TranslationKey.ERROR))
                .setNeutralButton(translation.translate(TranslationKey.OK))
                .setMessage(message)
        );
    }

    /**
     * Returns the event's addCardResult under KEY_ADD_CARD_RESULT along with
     * RESULT_CODE_CARD_SAVED, then finishes.
     */
    public void onPaymentProcessEventMainThread(CardAddResultEvent event) {
        removeDialog(1122);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_ADD_CARD_RESULT, event.addCardResult);
        intent.putExtras(bundle);
        setResult(RESULT_CODE_CARD_SAVED, intent);
        finish();
    }
}
