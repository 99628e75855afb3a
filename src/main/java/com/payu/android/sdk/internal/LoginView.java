/*
 * Builds the login form in code as a vertical LinearLayout with translated labels, and forwards
 * the user's actions to one LoginListener. Pressing the log-in button passes the login, the
 * password and the checkbox state; tapping the reset text passes only the login. Both clicks read
 * the inputs at click time and do nothing while no listener is set. setLogin prefills the e-mail
 * field.
 */
package com.payu.android.sdk.internal;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.internal.translation.Translation;
import com.payu.android.sdk.internal.translation.TranslationKey;

/**
 * The payment provider account's login form: e-mail, password, keep me logged in, log in and
 * reset password.
 */
public class LoginView extends LinearLayout {
    public final EditText loginInput;
    public final EditText passwordInput;
    public final CheckBox storeCredentials;
    /**
     * Read on each click, so the listener may be set or replaced at any time after construction.
     */
    public LoginListener listener;
    public final View.OnClickListener onLoginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                // Texts are passed as typed, possibly empty; nothing is validated here.
                listener.onLoginRequest(loginInput.getText().toString(), passwordInput.getText().toString(), storeCredentials.isChecked());
            }
        }
    };

    public LoginView(Context context) {
        super(context);
        Translation translation = TranslationFactory.getInstance();
        setOrientation(VERTICAL);
        // MARGIN_BIG converted to pixels for this context, used for all four sides.
        int padding = DimenSpec.MARGIN_BIG.getPx(context);
        setPadding(padding, padding, padding, padding);
        loginInput = new EditText(context);
        // The e-mail variation lets the keyboard offer e-mail keys.
        loginInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        addView(loginInput);
        passwordInput = new EditText(context);
        // The password variation masks the typed characters.
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        addView(passwordInput);
        storeCredentials = new CheckBox(context);
        storeCredentials.setText(translation.translate(TranslationKey.LOG_IN_CONTINUOUS));
        addView(storeCredentials);
        Button login = new Button(context);
        login.setText(translation.translate(TranslationKey.LOGGING_IN_TO_PAYU));
        login.setOnClickListener(onLoginClickListener);
        addView(login);
        TextView reset = new TextView(context);
        reset.setText(translation.translate(TranslationKey.RESET_PASSWORD_TITLE));
        // Passes only the login, so a reset can go ahead without the password.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onResetRequest(loginInput.getText().toString());
                }
            }
        });
        addView(reset);
    }

    /**
     * Replaces any earlier listener; passing null turns off both actions.
     */
    public void setOnLoginRequestListener(LoginListener listener) {
        this.listener = listener;
    }

    public void setLogin(String login) {
        loginInput.setText(login);
    }

    public interface LoginListener {
        void onLoginRequest(String login, String password, boolean storeUserCreds);

        void onResetRequest(String login);
    }
}
