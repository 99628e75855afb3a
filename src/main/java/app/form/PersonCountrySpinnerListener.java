/*
 * Keeps the person verification form's country in sync with a spinner. It casts the stored binding
 * to VerificationPersonStep2Binding and reads countryItems by the selected position. The cuntrySet
 * flag separates the spinner's first, empty selection from later user choices.
 */
package app.form;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import pl.dormevia.model.BaseItemBinding;
import pl.dormevia.model.verification.VerificationPersonStep2Binding;

/**
 * Spinner z listą krajów na formularzu weryfikacji osoby
 */
public final class PersonCountrySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final BaseItemBinding binding;
    public final Spinner spinner;

    public PersonCountrySpinnerListener(BaseItemBinding baseItemBinding, Spinner spinner) {
        this.binding = baseItemBinding;
        this.spinner = spinner;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i2, long j2) {
        // The position must be a valid index into countryItems, and verificationStep2Data must
        // hold a non-null value.
        String value = ((VerificationPersonStep2Binding) binding).countryItems.get(i2);
        String selectedCountry = ((VerificationPersonStep2Binding) binding).verificationStep2Data.get().getCountry();
        // On the first empty selection, the saved country is restored by moving the spinner to its
        // index. For example, with saved "Y" in ["", "X", "Y"], the selection moves to 2. The
        // follow-up callback then writes "Y" into the form data and selectedCountry.
        if (!((VerificationPersonStep2Binding) binding).cuntrySet && TextUtils.isEmpty(value)) {
            if (!TextUtils.isEmpty(selectedCountry)) {
                spinner.setSelection(((VerificationPersonStep2Binding) binding).countryItems.indexOf(selectedCountry));
            }
            ((VerificationPersonStep2Binding) binding).cuntrySet = true;
            // Returning here means this first empty selection is never written into the form data.
            return;
        }

        ((VerificationPersonStep2Binding) binding).verificationStep2Data.get().setCountry(value);
        ((VerificationPersonStep2Binding) binding).selectedCountry.set(value);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        /* nothing selected */
    }

}
