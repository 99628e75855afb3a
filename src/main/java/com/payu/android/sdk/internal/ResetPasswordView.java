/*
 * Builds a vertical form in code: an e-mail field and a button labelled with the translated reset
 * title. A click passes the field's text to the listener set by setOnPasswordResetRequestListener,
 * and setMail can fill the field in advance. The listener is read at click time, so it can be set
 * or replaced after construction.
 */
package com.payu.android.sdk.internal;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.internal.translation.TranslationKey;

/**
 * Asks the payment provider to send a password reset to an e-mail address.
 */
public class ResetPasswordView extends LinearLayout {
    public final EditText mailInput;
    public ResetPasswordListener listener;

    public ResetPasswordView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // MARGIN_BIG converted to pixels for this context and used on all four sides.
        int padding = DimenSpec.MARGIN_BIG.getPx(context);
        setPadding(padding, padding, padding, padding);
        mailInput = new EditText(context);
        // Combining the text class with the e-mail variation makes keyboards show an e-mail
        // layout.
        mailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        addView(mailInput);
        Button send = new Button(context);
        send.setText(TranslationFactory.getInstance().translate(TranslationKey.RESET_PASSWORD_TITLE));
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click before any listener is set does nothing, instead of throwing.
                if (listener != null) {
                    // The text goes out as typed: it may be empty, and it is not trimmed.
                    listener.onPasswordResetRequest(mailInput.getText().toString());
                }
            }
        });
        addView(send);
    }

    public void setOnPasswordResetRequestListener(ResetPasswordListener listener) {
        // Replaces any earlier listener. Passing null makes clicks do nothing again.
        this.listener = listener;
    }

    /**
     * Fills the field, for example with an address already known, so the user need not type it.
     */
    public void setMail(String mail) {
        mailInput.setText(mail);
    }

    public interface ResetPasswordListener {
        void onPasswordResetRequest(String mail);
    }
}
