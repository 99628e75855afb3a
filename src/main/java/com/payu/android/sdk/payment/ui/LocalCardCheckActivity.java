/*
 * On launch, decides whether to ask the user about replacing a locally stored card before moving
 * on to the payment-method list. onCreate builds a CardTokenSource over the in-memory preferences
 * and the shared event bus. It then either shows a themed change-card dialog or goes straight to
 * the list. The dialog's positive button removes the stored card and opens the list, while its
 * neutral button and cancellation just close this activity.
 */
package com.payu.android.sdk.payment.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.payu.android.sdk.internal.EventBus;
import com.payu.android.sdk.internal.EventBus2;
import com.payu.android.sdk.internal.CardTokenSource;
import com.payu.android.sdk.internal.PreferencesProvider;
import com.payu.android.sdk.internal.ThemeProviderFactory;
import com.payu.android.sdk.internal.EventBusFactory;
import com.payu.android.sdk.internal.InMemorySharedPreferences;
import com.payu.android.sdk.internal.WindowSecurity;
import com.payu.android.sdk.internal.DialogHelper2;
import com.payu.android.sdk.internal.translation.Translation;
import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.internal.translation.TranslationKey;

public class LocalCardCheckActivity extends Activity {

    public final Translation translation = TranslationFactory.getInstance();
    /**
     * Removes the stored card before handing over to the payment-method list.
     */
    public DialogHelper2.OnPositiveButtonListener positiveButtonListener = new DialogHelper2.OnPositiveButtonListener(
    ) {

        @Override
        public void onDialogPositiveButtonPress(DialogHelper2.DialogType type, int buttonId) {
            LocalCardCheckActivity.this.cardTokenSource.removeStoredCard();
            LocalCardCheckActivity.this.startPaymentMethodListActivity();
        }
    };
    public DialogHelper2.OnDialogCancelListener cancelListener = new DialogHelper2.OnDialogCancelListener() {

        @Override
        public void onDialogCancel(DialogHelper2.DialogType type, int externalId) {
            LocalCardCheckActivity.this.finish();
        }
    };
    public DialogHelper2.OnNeutralButtonListener neutralButtonListener = new DialogHelper2.OnNeutralButtonListener() {

        @Override
        public void onDialogNeutralButtonPress(DialogHelper2.DialogType type, int buttonId) {
            LocalCardCheckActivity.this.finish();
        }
    };
    public CardTokenSource cardTokenSource;
    public DialogHelper2 dialogHelper;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LocalCardCheckActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new WindowSecurity();
        WindowSecurity.enableSecureFlag(getWindow());
        InMemorySharedPreferences preferences = PreferencesProvider.INSTANCE.getPreferences();
        Object lock = EventBus.LOCK;
        new EventBusFactory();
        EventBus2 bus = EventBusFactory.getEventBus();
        EventBus eventBus = new EventBus(bus);
        // The card token source must exist before isLocalCardStored runs below, since that check
        // reads from it.
        this.cardTokenSource = new CardTokenSource(preferences, eventBus);
        this.dialogHelper = new DialogHelper2();
        // The theme is set only when the dialog will be shown. Without a stored card the activity
        // finishes and starts the list without setting a theme.
        if (isLocalCardStored()) {
            new ThemeProviderFactory();
            setTheme(ThemeProviderFactory.create().getThemeResId());
            showCardChangeDialog();
            return;
        }
        startPaymentMethodListActivity();
    }

    @Override
    public void onDestroy() {
        // Dismisses the helper's dialogs for this activity before it is destroyed.
        DialogHelper2.dismissDialogs(this);
        super.onDestroy();
    }

    @Override
    public Dialog onCreateDialog(int id, Bundle args) {
        // Dialog ids owned by DialogHelper2 are built by the helper, using the listeners attached
        // in showCardChangeDialog.
        if (DialogHelper2.isDialogId(id)) {
            return this.dialogHelper.createDialog(this, id, args);
        }
        return super.onCreateDialog(id, args);
    }

    private void showCardChangeDialog() {
        // The listeners are attached to the helper before the dialog is shown, because the helper
        // builds the dialog later through onCreateDialog.
        this.dialogHelper.positiveButtonListener = this.positiveButtonListener;
        this.dialogHelper.cancelListener = this.cancelListener;
        this.dialogHelper.neutralButtonListener = this.neutralButtonListener;
        DialogHelper2.showAlertDialog(
                this,
                new DialogHelper2.DialogArgsBuilder()
                        .setTitle(this.translation.translate(TranslationKey.CHANGE_CARD))
                        .setMessage(this.translation.translate(TranslationKey.CHANGE_CARD_DIALOG_MESSAGE))
                        .setNeutralButton(this.translation.translate(TranslationKey.CANCEL))
                        .setPositiveButton(this.translation.translate(TranslationKey.CHANGE)));
    }

    private boolean isLocalCardStored() {
        // True only when the card token source returns a present Optional.
        return this.cardTokenSource.getStoredCard().isPresent();
    }

    private void startPaymentMethodListActivity() {
        // finish runs before the list starts, so this activity does not remain behind the list.
        finish();
        PaymentMethodListActivity.start(this);
    }
}
