/*
 * Keeps the company verification form's country in sync with a spinner. It casts the stored
 * binding to VerificationCompanyStep2Binding and reads countryItems by the selected position. The
 * cuntrySet flag separates the spinner's first, empty selection from later user choices.
 */
package app.form;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import pl.dormevia.model.BaseItemBinding;
import pl.dormevia.model.verification.VerificationCompanyStep2Binding;

/**
 * Spinner z listą krajów na formularzu weryfikacji firmy
 */
public final class CompanyCountrySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final BaseItemBinding binding;
    public final Spinner spinner;

    public CompanyCountrySpinnerListener(BaseItemBinding baseItemBinding, Spinner spinner) {
        this.binding = baseItemBinding;
        this.spinner = spinner;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i2, long j2) {
        // The position must be a valid index into countryItems.
        String value = ((VerificationCompanyStep2Binding) binding).countryItems.get(i2);
        // verificationStep2Data must hold a non-null value, or getCountry throws
        // NullPointerException.
        String country = ((VerificationCompanyStep2Binding) binding).verificationStep2Data.get().getCountry();
        // On the first empty selection, the previously saved country is restored instead of being
        // overwritten. For example, with items ["", "X", "Y"] and saved country "Y", position 0
        // gives "". The spinner is then moved to index 2 and the flag is set. The next callback,
        // at position 2, stores "Y".
        if (!((VerificationCompanyStep2Binding) binding).cuntrySet && TextUtils.isEmpty(value)) {
            if (!TextUtils.isEmpty(country)) {
                // A saved country that is missing from countryItems makes indexOf return -1.
                spinner.setSelection(((VerificationCompanyStep2Binding) binding).countryItems.indexOf(country));
            }
            ((VerificationCompanyStep2Binding) binding).cuntrySet = true;
        } else {
            ((VerificationCompanyStep2Binding) binding).verificationStep2Data.get().setCountry(value);
            ((VerificationCompanyStep2Binding) binding).selectedCountry.set(value);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        /* nothing selected */
    }

}
