/*
 * Shows the bank-transfer details from a VerificationData object on the company page of a pager,
 * and copies single fields to the clipboard. Each handler reads one getter of the held object and
 * passes it, with a fixed label, to the app's TextUtils clipboard helper.
 */
package pl.dormevia.model.verification;

import android.view.View;

import androidx.databinding.ObservableField;

import pl.dormevia.R;
import pl.dormevia.api.model.verification.VerificationData;
import pl.dormevia.core.util.TextUtils;
import pl.dormevia.model.BaseViewPagerItemBinding;

/**
 * The page title comes from R.string.verification_company, and the copy handlers are meant to be
 * bound to views in the layout.
 */
public class VerificationCompanyStep1Binding extends BaseViewPagerItemBinding {

    public final ObservableField<VerificationData> data = new ObservableField<>();

    /**
     * Every handler calls data.get() without a null check, so the object passed here must not be
     * null by the time any copy button is clicked.
     */
    public VerificationCompanyStep1Binding(VerificationData data) {
        this.data.set(data);
    }

    @Override
    public int getPageTitle() {
        return R.string.verification_company;
    }

    public void onAddressCopy(View view) {
        // The view is used only for its Context; the string literal is the clipboard label shown
        // to the user, not the copied text.
        TextUtils.INSTANCE.copyToClipboard(view.getContext(), "Adres odbiorcy", data.get().getAddress());
    }

    public void onAmountCopy(View view) {
        TextUtils.INSTANCE.copyToClipboard(view.getContext(), "Kwota przelewu", data.get().getAmount());
    }

    public void onBankNumberCopy(View view) {
        TextUtils.INSTANCE.copyToClipboard(view.getContext(), "Numer konta bankowego", data.get().getBankNumber());
    }

    public void onReceiverCopy(View view) {
        TextUtils.INSTANCE.copyToClipboard(view.getContext(), "Odbiorca", data.get().getReceiiver());
    }

    public void onTitleCopy(View view) {
        TextUtils.INSTANCE.copyToClipboard(view.getContext(), "Tytuł przelewu", data.get().getTitle());
    }
}
