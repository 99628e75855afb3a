/*
 * Builds the second verification step from the saved account-verification data. It sets the
 * toolbar title, replaces the two-letter country code in the data with its localized name, and
 * then appends a person page and a company page built from that data. Both pages share one
 * country-of-birth list from resources, the fragment's file list and its picture-click handler.
 * The person page also gets a PEP click listener and the fragment's selected position.
 */
package app.verification;

import app.databinding.ActivityVerificationBinding;

import java.util.Arrays;
import java.util.List;

import pl.dormevia.R;
import pl.dormevia.api.model.verification.VerificationStep2ApiData;
import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.feature.verification.VerificationActivity;
import pl.dormevia.model.verification.VerificationCompanyStep2Binding;
import pl.dormevia.model.verification.VerificationPersonStep2Binding;

public final class Step2SuccessListener implements DataSuccessListener {

    public final VerificationFragment fragment;

    public Step2SuccessListener(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override // pl.dormevia.core.data.model.DataSuccessListener
    public final void onSuccess(Object obj) {
        VerificationFragment fragment = this.fragment;
        Response<VerificationStep2ApiData> response = (Response) obj;
        ((ActivityVerificationBinding) ((VerificationActivity) fragment.getActivity()).getBinding()).toolbarLayout.title.setText(fragment.getString(R.string.verification_second_step));
        // One list instance is created here and handed to both pages.
        List asList = Arrays.asList(fragment.getResources().getStringArray(R.array.countries_of_birth));
        // The lookup runs only when the response, its data and its country are all present;
        // otherwise the country field is left as it was.
        if (!(response == null || response.getData() == null || response.getData().getCountry() == null)) {
            // Replace the country code with its localized name
            String str;
            // The switch covers 28 codes, each mapped to the string resource of the same name; for
            // example, PL becomes the text of R.string.PL. String switches match exactly and are
            // case-sensitive, so pl with lower-case letters is not matched.
            switch (response.getData().getCountry()) {
                case "AT":
                    str = fragment.getString(R.string.AT);
                    break;
                case "BE":
                    str = fragment.getString(R.string.BE);
                    break;
                case "BG":
                    str = fragment.getString(R.string.BG);
                    break;
                case "HR":
                    str = fragment.getString(R.string.HR);
                    break;
                case "CY":
                    str = fragment.getString(R.string.CY);
                    break;
                case "CZ":
                    str = fragment.getString(R.string.CZ);
                    break;
                case "DK":
                    str = fragment.getString(R.string.DK);
                    break;
                case "EE":
                    str = fragment.getString(R.string.EE);
                    break;
                case "FI":
                    str = fragment.getString(R.string.FI);
                    break;
                case "FR":
                    str = fragment.getString(R.string.FR);
                    break;
                case "GR":
                    str = fragment.getString(R.string.GR);
                    break;
                case "ES":
                    str = fragment.getString(R.string.ES);
                    break;
                case "NL":
                    str = fragment.getString(R.string.NL);
                    break;
                case "IE":
                    str = fragment.getString(R.string.IE);
                    break;
                case "LT":
                    str = fragment.getString(R.string.LT);
                    break;
                case "LU":
                    str = fragment.getString(R.string.LU);
                    break;
                case "MT":
                    str = fragment.getString(R.string.MT);
                    break;
                case "DE":
                    str = fragment.getString(R.string.DE);
                    break;
                case "PL":
                    str = fragment.getString(R.string.PL);
                    break;
                case "PT":
                    str = fragment.getString(R.string.PT);
                    break;
                case "RO":
                    str = fragment.getString(R.string.RO);
                    break;
                case "SE":
                    str = fragment.getString(R.string.SE);
                    break;
                case "SK":
                    str = fragment.getString(R.string.SK);
                    break;
                case "SI":
                    str = fragment.getString(R.string.SI);
                    break;
                case "GB":
                    str = fragment.getString(R.string.GB);
                    break;
                case "HU":
                    str = fragment.getString(R.string.HU);
                    break;
                case "IT":
                    str = fragment.getString(R.string.IT);
                    break;
                case "LV":
                    str = fragment.getString(R.string.LV);
                    break;
                // Any code not listed, including one in lower case, becomes an empty name instead
                // of keeping the original code.
                default:
                    str = "";
                    break;
            }
            // The data object is changed in place, so after this call it holds the localized name
            // rather than the code, and both pages read that name.
            response.getData().setCountry(str);
        }
        // The same data object goes to both pages, so a change made to it through one page is
        // visible to the other.
        fragment.items.add(new VerificationPersonStep2Binding(fragment.files, fragment, fragment::onPictureClick, new PepClickListener(fragment), fragment.selectedPosition, asList, response.getData()));
        fragment.items.add(new VerificationCompanyStep2Binding(fragment.files, fragment, fragment::onPictureClick, asList, response.getData()));
    }
}
