/*
 * Runs a login screen that swaps between a login form and a password-reset form inside one
 * scrolling container. Requests go out through PaymentEntrypointService, and their results come
 * back as events on an injected event bus. onCreate applies the theme, builds the dependency graph
 * and injects every field, and only then wires the view listeners and shows the login form,
 * because every later step uses those injected fields. Listeners are registered with the bus in
 * onResume and unregistered in onPause, so result events reach the screen only while it is
 * resumed. Which form is visible is read from the container's first child, and it is saved and
 * restored when the activity is recreated.
 */
package com.payu.android.sdk.payment.ui;

import com.payu.android.sdk.internal.Optional;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.EditText;
import android.widget.Toast;

import com.payu.android.sdk.internal.ActivityHolder;
import com.payu.android.sdk.internal.ActivityPresenter;
import com.payu.android.sdk.internal.ApplicationComponent;
import com.payu.android.sdk.internal.Checks;
import com.payu.android.sdk.internal.ContextHolder;
import com.payu.android.sdk.internal.Credentials;
import com.payu.android.sdk.internal.DaggerApplicationComponent;
import com.payu.android.sdk.internal.DaggerLoginActivityComponent;
import com.payu.android.sdk.internal.DefaultContentUrlFactory;
import com.payu.android.sdk.internal.DefaultDrawableFactory;
import com.payu.android.sdk.internal.DefaultEventBusFactory;
import com.payu.android.sdk.internal.DefaultStyleFactory;
import com.payu.android.sdk.internal.Defaults;
import com.payu.android.sdk.internal.DialogHelper2;
import com.payu.android.sdk.internal.DrawableFactory;
import com.payu.android.sdk.internal.ContentScrollView;
import com.payu.android.sdk.internal.ErrorMessageMapper;
import com.payu.android.sdk.internal.ErrorType2;
import com.payu.android.sdk.internal.EventBus2;
import com.payu.android.sdk.internal.EnvironmentRestClient;
import com.payu.android.sdk.internal.KeystoreUnlocker;
import com.payu.android.sdk.internal.LoginError;
import com.payu.android.sdk.internal.LoginSuccessEvent;
import com.payu.android.sdk.internal.LoginView;
import com.payu.android.sdk.internal.OptionalValue;
import com.payu.android.sdk.internal.Preconditions2;
import com.payu.android.sdk.internal.ResetPasswordFailedEvent;
import com.payu.android.sdk.internal.ResetPasswordSuccessEvent;
import com.payu.android.sdk.internal.ResetPasswordView;
import com.payu.android.sdk.internal.StringUtils;
import com.payu.android.sdk.internal.ThemeProviderFactory;
import com.payu.android.sdk.internal.UserIdentityLoadedEvent;
import com.payu.android.sdk.internal.WindowSecurity;
import com.payu.android.sdk.internal.rest.model.user.UserIdentity;
import com.payu.android.sdk.internal.rest.request.oauth.OAuthLoginRequest;
import com.payu.android.sdk.internal.rest.request.user.PasswordResetRequest;
import com.payu.android.sdk.internal.rest.request.user.UserIdentityRequest;
import com.payu.android.sdk.internal.translation.Translation;
import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.internal.translation.TranslationKey;
import com.payu.android.sdk.payment.event.ErrorType;
import com.payu.android.sdk.payment.service.PaymentEntrypointService;

public class LoginActivity extends Activity
{

    /**
     * Request code passed to keyStoreUnlocker.requestUnlock and matched again in onActivityResult,
     * to resume a login that had to wait for the keystore.
     */
    private static final int RC_SECURITY = 99;
    // id of the progress dialog shown while a request is running
    private static final int PROGRESS_DIALOG_ID = 1122;
    /**
     * Result code set through finishWithCode after a LoginSuccessEvent; the caller of start
     * receives it in its own onActivityResult.
     */
    private static final int RESULT_LOGGED_IN = 765;
    // view id of the e-mail input inside the login view
    private static final int EMAIL_INPUT_ID = 15728655;
    public static final String TAG = LoginActivity.class.getSimpleName();

    /**
     * Bundle key holding whether the login form, rather than the reset form, was on screen when
     * state was saved.
     */
    private static final String BUNDLE_KEY_IS_LOGIN_VISIBLE = "BUNDLE_KEY_IS_LOGIN_VISIBLE";
    public final Translation translation = TranslationFactory.getInstance();
    public ErrorMessageMapper errorMessageMapper = new ErrorMessageMapper();

    public WindowSecurity windowSecureMode;
    public EventBus2 eventBus;
    public KeystoreUnlocker keyStoreUnlocker;
    public EnvironmentRestClient staticContentUrlProvider;
    public DialogHelper2 dialogCreator;
    public DrawableFactory drawableProvider;
    public ActivityPresenter<Activity> activityStyle;
    public LoginView loginView;
    public ResetPasswordView passwordResetView;
    public ContentScrollView contentView;

    /**
     * Uses startActivityForResult so the caller gets back its own requestCode, paired with
     * RESULT_LOGGED_IN on success or the default result when the user backs out.
     */
    public static void start(Activity activity, int requestCode)
    {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only when the unlock flow started by loginListener returns with the keystore now
        // unlocked does it replay the login click. That runs onLoginRequest again, and this time
        // it takes the send branch. If the keystore is still locked, nothing happens and the user
        // has to submit again.
        if (requestCode == RC_SECURITY && keyStoreUnlocker.isUnlocked())
        {
            loginView.onLoginClickListener.onClick(loginView);
        }

    }

    @Override
    public void onBackPressed()
    {
        // Back on the login form leaves the activity as usual. On the reset form it returns to the
        // login form and restores the login title instead.
        if (isOnLoginView())
        {
            super.onBackPressed();
        }
        else
        {
            LoginActivity.this.setTitle(translation.translate(TranslationKey.LOGGING_IN_TO_PAYU));
            contentView.setContent(loginView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        new ThemeProviderFactory();
        // The theme is applied before setContentView at the end of onCreate, so the views are
        // built with it.
        setTheme(ThemeProviderFactory.create().getThemeResource());

        // builds the dependency graph and injects the fields of this activity
        DaggerApplicationComponent.Builder applicationBuilder = DaggerApplicationComponent.builder();
        applicationBuilder.contextHolder = Preconditions2.checkNotNull(new ContextHolder(this));
        if (applicationBuilder.contextHolder == null)
        {
            throw new IllegalStateException(ContextHolder.class.getCanonicalName() + " must be set");
        }
        // Each factory the builder has not been given is replaced by its Default implementation
        // before the application component is built; only the ContextHolder is supplied
        // explicitly.
        if (applicationBuilder.eventBusFactory == null)
        {
            applicationBuilder.eventBusFactory = new DefaultEventBusFactory();
        }
        if (applicationBuilder.contentUrlFactory == null)
        {
            applicationBuilder.contentUrlFactory = new DefaultContentUrlFactory();
        }
        if (applicationBuilder.drawableFactory == null)
        {
            applicationBuilder.drawableFactory = new DefaultDrawableFactory();
        }
        if (applicationBuilder.styleFactory == null)
        {
            applicationBuilder.styleFactory = new DefaultStyleFactory();
        }
        DaggerApplicationComponent applicationComponent = new DaggerApplicationComponent(applicationBuilder, null);
        DaggerLoginActivityComponent.Builder activityBuilder = DaggerLoginActivityComponent.builder();
        activityBuilder.activityHolder = Preconditions2.checkNotNull(new ActivityHolder(this));
        // The application component built above becomes the parent of the activity-level
        // component, which adds the ActivityHolder for this activity.
        ApplicationComponent component = activityBuilder.applicationComponent = Preconditions2.checkNotNull(applicationComponent);
        if (activityBuilder.activityHolder == null)
        {
            throw new IllegalStateException(ActivityHolder.class.getCanonicalName() + " must be set");
        }
        if (component == null)
        {
            throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
        }
        // Fills every injected field of this activity, so it must come before any of the lines
        // below that use eventBus, loginView, contentView and the other fields.
        new DaggerLoginActivityComponent(activityBuilder, null).injectMembers(this);

        WindowSecurity.enableSecureFlag(getWindow());
        // Asks for the stored user identity. The answer arrives as a UserIdentityLoadedEvent in
        // onPaymentProcessEventMainThread on this activity and may prefill the e-mail field.
        PaymentEntrypointService.send(this, new UserIdentityRequest());
        setTitle(translation.translate(TranslationKey.LOGGING_IN_TO_PAYU));
        activityStyle.attach(this);
        loginView.setOnLoginRequestListener(loginListener);
        passwordResetView.setOnPasswordResetRequestListener(passwordResetListener);
        contentView.setContent(loginView);
        // Gives contentView a LayoutTransition so swapping between the two forms is animated.
        enableAnimationsForIcs();
        setContentView(contentView);
    }
     @Override
    public Dialog onCreateDialog(int id, Bundle args)
    {
        // Ids that DialogHelper2 recognises are built by the injected dialogCreator; any other id
        // falls back to the platform.
        if (DialogHelper2.isDialogId(id))
        {
            return dialogCreator.createDialog(this, id, args);
        }
        else
        {
            return super.onCreateDialog(id, args);
        }
    }

    private void enableAnimationsForIcs()
    {
        contentView.setLayoutTransition(new LayoutTransition());
    }

    @Override
    public void onPause()
    {
        // Unregisters the same three subscribers that onResume registers, so no result event
        // touches the views while the activity is paused.
        eventBus.unregister(paymentEventListener);
        eventBus.unregister(resetPasswordEventListener);
        eventBus.unregister(this);
        super.onPause();
    }

    /**
     * Prefills the e-mail field from the loaded identity only when the field exists and is still
     * empty, so text the user has already typed is never overwritten.
     */
    public void onPaymentProcessEventMainThread(UserIdentityLoadedEvent event)
    {
        UserIdentity userIdentity = event.userIdentity;
        new StringBuilder("User email: ").append(userIdentity.email);
        EditText login = (EditText) findViewById(EMAIL_INPUT_ID);
        if (login != null)
        {
            if (!StringUtils.isEmpty(login.getText().toString()))
            {
                return;
            }
            login.setText(userIdentity.email);
        }
    }

    @Override
    public void onPrepareDialog(int id, Dialog dialog, Bundle args)
    {
        super.onPrepareDialog(id, dialog, args);
        // Lets dialogCreator refresh a reused dialog with the new args every time it is shown
        // again.
        dialogCreator.updateDialog(id, dialog, args);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing key reads as false and would open the reset form; onSaveInstanceState always
        // writes the key, so in practice the saved value decides.
        boolean loginVisible = savedInstanceState.getBoolean(BUNDLE_KEY_IS_LOGIN_VISIBLE);
        if (!loginVisible)
        {
            setTitle(translation.translate(TranslationKey.RESET_PASSWORD_TITLE));
            contentView.setContent(passwordResetView);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        eventBus.register(paymentEventListener, false, 0);
        eventBus.register(resetPasswordEventListener, false, 0);
        eventBus.register(this, true, 0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Written before calling super so the flag is in the bundle that gets stored.
        outState.putBoolean(BUNDLE_KEY_IS_LOGIN_VISIBLE, isOnLoginView());
        super.onSaveInstanceState(outState);
    }

    private void finishWithCode(int resultCode)
    {
        setResult(resultCode);
        finish();
    }

    private boolean isOnLoginView()
    {
        // The visible form is whichever view is contentView's first child. This relies on
        // contentView already having a child, which onCreate ensures with setContent(loginView).
        return contentView.getChildAt(0).equals(loginView);
    }

    private String getErrorString(ResetPasswordFailedEvent event)
    {
        // The checks run in order: a USER_NOT_EXISTS business error wins even when the type is
        // NETWORK_ERROR, a network error comes next, and everything else gets the generic reset
        // message.
        if (ResetPasswordFailedEvent.Reason.USER_NOT_EXISTS.equals(event.getBusinessError()))
        {
            return translation.translate(TranslationKey.RESET_PASSWORD_USER_NOT_EXISTS);
        }
        if (ErrorType.NETWORK_ERROR.equals(event.getType()))
        {
            return translation.translate(TranslationKey.CONNECTION_ERROR_CHECK_INTERNET_AND_TRY_AGAIN);
        }
        return translation.translate(TranslationKey.RESET_PASSWORD_GENERIC_ERROR);
    }

    private void handleLoginError(LoginError event)
    {
        // A business error is looked up in ErrorMessageMapper.ERROR_KEYS, with DEFAULT_KEY used
        // for any error not in the map, and the translated text is rendered as HTML. With no
        // business error, the failure is reported as a connection problem. The isPresent check
        // matters only for that second branch, where fromNullable allows an empty result.
        Optional<CharSequence> charSequenceOptional = event.getBusinessError() != null ?
                Optional.<CharSequence>of(Html.fromHtml(errorMessageMapper.translation.translate(
                        Defaults.firstNonNull(ErrorMessageMapper.ERROR_KEYS.get((ErrorType2) event.getBusinessError()),
                                ErrorMessageMapper.DEFAULT_KEY)))) :
                Optional.<CharSequence>fromNullable(translation.translate(TranslationKey.CONNECTION_ERROR_CHECK_INTERNET_AND_TRY_AGAIN));
        if (charSequenceOptional.isPresent())
        {
            showErrorDialog(charSequenceOptional.get());
        }
    }

    private void handleSuccessfulLogin(LoginSuccessEvent event)
    {
        finishWithCode(RESULT_LOGGED_IN);
    }

    private void showErrorDialog(CharSequence message)
    {
        DialogHelper2.showAlertDialog(this,
                new DialogHelper2.DialogArgsBuilder()
                        .setTitle(translation.translate(TranslationKey.LOGIN_ERROR))
                        .setMessage2(message)
                        .setNeutralButton(translation.translate(TranslationKey.OK))
        );
    }

    /**
     * Handles the two actions of the login form: submitting credentials and asking to reset the
     * password.
     */
    public LoginView.LoginListener loginListener = new LoginView.LoginListener()
    {
        @Override
        public void onLoginRequest(String login, String password, boolean storeUserCreds)
        {
            // Sends at once when credentials are not to be stored, or when they are and the
            // keystore is already unlocked. Otherwise it starts the unlock flow, and
            // onActivityResult resubmits the form when that flow returns.
            if (!storeUserCreds || (storeUserCreds && keyStoreUnlocker.isUnlocked()))
            {
                sendLoginRequest(login, password, storeUserCreds);
            }
            else {
                keyStoreUnlocker.requestUnlock(LoginActivity.this, RC_SECURITY);
            }
        }

        @Override
        public void onResetRequest(String login)
        {
            // Switches to the reset form, prefilled with whatever the user had typed as login.
            LoginActivity.this.setTitle(translation.translate(TranslationKey.RESET_PASSWORD_TITLE));
            passwordResetView.setMail(login);
            contentView.setContent(passwordResetView);
        }

        private void sendLoginRequest(String login, String password, boolean storeCredentials)
        {
            // The progress dialog opens before the request is sent. The LoginError handler closes
            // it through PROGRESS_DIALOG_ID; a successful login finishes the activity instead.
            DialogHelper2.showProgressDialog(
                    LoginActivity.this,
                    translation.translate(TranslationKey.LOG_IN_CONTINUOUS),
                    translation.translate(TranslationKey.LOG_IN_IN_PROGRESS),
                    true
            );
            final OAuthLoginRequest request = new OAuthLoginRequest();
            Credentials credentials = new Credentials(login, password);
            Checks.checkNotNull(credentials);
            request.credentials = credentials;
            // The user's choice to store credentials is sent to the service as useMerchantUser.
            request.useMerchantUser = storeCredentials;
            PaymentEntrypointService.send(LoginActivity.this, request);
        }
    };

    public ResetPasswordView.ResetPasswordListener passwordResetListener = new ResetPasswordView.ResetPasswordListener()
    {

        @Override
        public void onPasswordResetRequest(String mail)
        {
            // Either reset result handler below closes this progress dialog.
            DialogHelper2.showProgressDialog(
                    LoginActivity.this,
                    translation.translate(TranslationKey.RESET_PASSWORD_PROGRESS_TITLE),
                    translation.translate(TranslationKey.RESET_PASSWORD_PROGRESS_MESSAGE),
                    true
            );
            PaymentEntrypointService.send(LoginActivity.this, new PasswordResetRequest(mail));
        }
    };

    /**
     * Its methods are called only through the event bus, which it is registered with in onResume;
     * nothing in this class calls them directly.
     */
    @SuppressWarnings("unused")
    public Object paymentEventListener = new Object()
    {
        public void onPaymentProcessEventMainThread(LoginError event)
        {
            new StringBuilder("Payment result event received: ").append(event.getType());
            // Clears the stored LoginError from the bus, then closes the progress dialog before
            // the error dialog is shown.
            eventBus.removeStickyEvent(LoginError.class);
            LoginActivity.this.removeDialog(PROGRESS_DIALOG_ID);
            handleLoginError(event);
        }

        public void onPaymentProcessEventMainThread(LoginSuccessEvent event)
        {
            // Clears the stored success event from the bus, then finishes the activity with
            // RESULT_LOGGED_IN.
            eventBus.removeStickyEvent(event.getClass());
            handleSuccessfulLogin(event);
        }
    };

    public Object resetPasswordEventListener = new Object()
    {
        public void onPaymentProcessEventMainThread(ResetPasswordSuccessEvent event)
        {
            LoginActivity.this.removeDialog(PROGRESS_DIALOG_ID);
            // After a successful reset, goes back to the login form (onBackPressed takes its
            // non-finishing branch when the reset form is showing). Only then is the e-mail field
            // looked up and filled with the address the reset was sent for, so this order is
            // needed.
            if (!isOnLoginView()) {
                onBackPressed();
            }

            EditText login = (EditText) findViewById(EMAIL_INPUT_ID);
            login.setText(event.email);
            Toast.makeText(LoginActivity.this, translation.translate(TranslationKey.RESET_PASSWORD_SUCCESS_TOAST), Toast.LENGTH_SHORT).show();
        }

        public void onPaymentProcessEventMainThread(ResetPasswordFailedEvent event)
        {
            LoginActivity.this.removeDialog(PROGRESS_DIALOG_ID);
            // Closes the progress dialog and shows the reason chosen by getErrorString in the
            // login error dialog.
            showErrorDialog(getErrorString(event));
        }
    };
}
