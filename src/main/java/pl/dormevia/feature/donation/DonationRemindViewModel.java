/*
 * Runs a screen that offers an optional donation on top of an amount. On first attach it fetches
 * donation tiers keyed by integer thresholds and picks the tier for the parsed amount. It fills
 * the spinner with that tier's entries and then a final custom-entry item. The spinner listener,
 * the custom text field and the agreement checkbox share selectedDonationPosition and the
 * last-item rule to decide when custom input is enabled. Continue computes the donation and the
 * organizer total and starts DonationFinishActivity, and that activity's result for request code 1
 * becomes this screen's result before it finishes.
 */
package pl.dormevia.feature.donation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import app.base.BaseViewModel;
import app.home.user.SilentErrorListener;
import app.util2.SortedMapUtils;

import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import pl.dormevia.R;
import pl.dormevia.api.Api;
import pl.dormevia.api.model.chipin.Award;
import pl.dormevia.api.model.chipin.ChipinData;
import pl.dormevia.api.model.withdrawal.DonationValues;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.core.util.TextUtils;
import pl.dormevia.model.DonationEvent;

public class DonationRemindViewModel extends BaseViewModel {
    public ChipinData chipinData;
    public Award award;
    /**
     * Parsed with TextUtils number format both to pick the tier and as the base of the organizer
     * total, so it must be set through setData before tiers arrive.
     */
    public String amount;
    public String donation;
    public String organizerAmount;
    public String userName;
    public String userEmail;
    public String awardAddress;
    public ObservableBoolean agreementChecked = new ObservableBoolean(false);
    public final ObservableField<String> customDonationHint = new ObservableField<>("");
    public final ObservableBoolean customDonationInputEnabled = new ObservableBoolean(false);
    public final ObservableField<String> customDonationValue = new ObservableField<>("");
    /**
     * Holds the text of the current choice: an item string for presets or the raw custom text
     * while custom input is enabled.
     */
    public final ObservableField<String> seletectedDonation = new ObservableField<>("");
    public final ObservableList<String> donationItems = new ObservableArrayList<>();
    /**
     * Each item string goes into item_donation_drop, with seletectedDonation passed as an extra so
     * every item layout sees the current selection.
     */
    public final ItemBinding<String> donationItemBinding =
            ItemBinding.<String>of(9, R.layout.item_donation_drop)
                    .bindExtra(68, seletectedDonation);
    /**
     * Stays View.NO_ID until a tier's default key matches one of its entries, then holds that
     * entry's index.
     */
    public final ObservableInt defaultPositionSpinner = new ObservableInt(View.NO_ID);
    /**
     * Index into donationItems; the last index always means the custom item, and 0 is assumed
     * until the spinner reports a selection.
     */
    public int selectedDonationPosition = 0;

    /**
     * Replaced as a whole on each non-empty response, and read by every later tier lookup.
     */
    public TreeMap<Integer, DonationValues> donationValueMap = new TreeMap<>();


    /**
     * Only stores the values; amount is read later, when tiers are resolved and totals computed.
     */
    public void setData(
            ChipinData chipinData,
            Award award,
            String amount,
            String donation,
            String organizerAmount,
            String userName,
            String userEmail,
            String awardAddress
    ) {
        this.chipinData = chipinData;
        this.award = award;
        this.amount = amount;
        this.donation = donation;
        this.organizerAmount = organizerAmount;
        this.userName = userName;
        this.userEmail = userEmail;
        this.awardAddress = awardAddress;
    }

    @Override
    public void onViewAttached(boolean firstAttach) {
        super.onViewAttached(firstAttach);
        // Running init only once keeps the fetch from repeating and the property callbacks from
        // being registered twice on reattach.
        if (firstAttach) {
            initViewModel();
        }
    }

    private void initViewModel() {
        getDonationValues();
        setupCustomDonationValueListener();
    }

    /**
     * NumberFormat.parse accepts a leading number and ignores trailing text, so "12abc" counts as
     * valid while empty or null input does not.
     */
    private boolean isValid(String number) {
        try {
            TextUtils.INSTANCE.getNumberFormat().parse(number);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void setupSpinner(Spinner spinner) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedDonationPosition = position;
                // Choosing the custom item clears the field and enables input even if the
                // agreement is unchecked, while a preset copies its display text into
                // seletectedDonation.
                if (position == (donationItems.size() - 1)) {
                    customDonationInputEnabled.set(true);
                    customDonationValue.set("");
                } else {
                    customDonationInputEnabled.set(false);
                    seletectedDonation.set(donationItems.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Skips the donation and passes on the values from setData unchanged.
     */
    public void onNoThanksClick(View view) {
        DonationFinishActivity.startForResult(
                getView(),
                chipinData,
                award,
                amount,
                donation,
                organizerAmount,
                userName,
                userEmail,
                awardAddress
        );
    }

    private void getDonationValues() {
        // Errors are swallowed by SilentErrorListener, leaving the spinner empty.
        getDataSilent(
                Api.endpoints().getPaymentDonationValues(),
                this::handleDonationValues,
                SilentErrorListener.INSTANCE
        );
    }

    private void handleDonationValues(Response<Map<Integer, DonationValues>> response) {
        // A null or empty response keeps the previous tiers and items.
        if (response.getData() != null && !response.getData().isEmpty()) {
            // The cast relies on the helper returning a TreeMap, which ceilingEntry and lastEntry
            // need.
            donationValueMap = (TreeMap<Integer, DonationValues>) SortedMapUtils.sortDonationValuesByKey(response.getData());
            updateDonationValues();
        }
    }

    private void setupCustomDonationValueListener() {
        customDonationValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Typing only changes the selection while custom input is enabled.
                if (customDonationInputEnabled.get()) {
                    seletectedDonation.set(customDonationValue.get());
                }
            }
        });
        agreementChecked.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (agreementChecked.get()) {
                    // Re-checking the agreement re-enables input only when the custom item is
                    // selected, and unchecking always disables it.
                    if(selectedDonationPosition == (donationItems.size() - 1)) {
                        customDonationInputEnabled.set(true);
                    }
                } else {
                    customDonationInputEnabled.set(false);
                }
            }
        });
    }

    private void updateDonationValues() {
        donationItems.clear();
        // Called only after a non-empty map is stored, so the lookup finds a tier here.
        DonationValues appropriateDonationValue = getAppropriateDonationValue();
        boolean isTypePercent = "percent".equals(appropriateDonationValue.getType());

        String currency = isTypePercent ? "%" : "zł";
        customDonationHint.set(getString(R.string.custom_donation_hint_template, isTypePercent ? "%" : "zł"));

        int defaultPos = 0;
        int index = 0;
        // Keys are sorted numerically, and each becomes "key unit - value", e.g. key 5 in a
        // percent tier reads "5 % - " followed by its value.
        for (Map.Entry<String, String> e : SortedMapUtils.sortNumericStringKeys(appropriateDonationValue.getValues()).entrySet()) {
            String donation = String.format("%s %s - %s", e.getKey(), currency, e.getValue());
            donationItems.add(donation);
            // The default is compared as text with each key, and the spinner default moves to
            // every index that matches.
            if (e.getKey().equals(String.valueOf(appropriateDonationValue.getDefault()))) {
                defaultPos = index;
                defaultPositionSpinner.set(defaultPos);
            }
            index++;
        }
        // Appended last so its index equals size minus one, the position the spinner listener and
        // onContinueClick treat as custom.
        donationItems.add(getString(
                R.string.custom_donation_spinner_item_template,
                isTypePercent ? "%" : "zł"
        ));
    }

    private DonationValues getAppropriateDonationValue() {
        // An unparseable or null amount is logged and treated as zero, which selects the lowest
        // tier.
        BigDecimal amount = BigDecimal.ZERO;
        try {
            amount = new BigDecimal(
                    TextUtils.INSTANCE.getNumberFormat()
                            .parse(this.amount)
                            .doubleValue()
            );
        } catch (Exception e) {
            Logger.e(e, "");
        }
        // The amount is rounded up before lookup, e.g. 150.20 becomes 151, and with keys 100 and
        // 500 the 500 tier is chosen. A null result arises only from an empty map.
        Map.Entry<Integer, DonationValues> entry = donationValueMap.ceilingEntry(
                (int) Math.ceil(amount.doubleValue())
        );
        // Above the largest tier key, the largest tier applies.
        if (entry == null) entry = donationValueMap.lastEntry();
        return entry == null ? null : entry.getValue();
    }

    public void onContinueClick(View view) {
        DonationValues donationValues = getAppropriateDonationValue();
        String donation;
        // Custom text that fails to parse becomes "0".
        if (selectedDonationPosition == (donationItems.size() - 1)  /* custom donation */) {
            donation = customDonationValue.get();
            if (!isValid(donation)) {
                donation = "0";
            }
        } else {
            // Returns null when the agreement is unchecked, and the parse below then throws, so
            // the catch falls back to the plain amount.
            donation = getSelectedDonationValue(donationValues);
        }
        String organizerAmount;
        try {
            // Reformats the donation with always-decimals formatting, so preset keys and custom
            // text leave in one numeric style.
            donation = TextUtils.INSTANCE.getAlwaysDecimalsNumberFormat().format(
                    TextUtils.INSTANCE.getAlwaysDecimalsNumberFormat().parse(
                            donation
                    ).doubleValue()
            );
            organizerAmount = getAmountWithDonation(donationValues.getType(), donation);
        } catch (Exception e) {
            organizerAmount = this.amount;
        }
        DonationFinishActivity.startForResult(
                getView(),
                chipinData,
                award,
                amount,
                donation,
                organizerAmount,
                userName,
                userEmail,
                awardAddress
        );
    }

    /**
     * Builds the keys in the same sorted order updateDonationValues used, so the spinner position
     * indexes the matching key.
     */
    private String getSelectedDonationValue(DonationValues donationValues) {
        if (!agreementChecked.get() || donationValues == null) {
            return null;
        }
        List<String> sortedKeys = new ArrayList<>();
        for (Map.Entry<String, String> e :
                SortedMapUtils.sortNumericStringKeys(
                        donationValues.getValues()
                ).entrySet()) {
            sortedKeys.add(e.getKey());
        }
        return sortedKeys.get(selectedDonationPosition);
    }

    private String getAmountWithDonation(String type, String donation) {
        // With the agreement unchecked the organizer total comes back null.
        if (!agreementChecked.get()) {
            return null;
        }
        // If either parse fails, the total stays 0 and is formatted as zero.
        double amountWithDonation = 0;
        try {
            BigDecimal organizerAmount = new BigDecimal(
                    TextUtils.INSTANCE.getNumberFormat()
                            .parse(this.amount)
                            .doubleValue()
            );
            double donationDouble = TextUtils.INSTANCE.getNumberFormat().parse(donation).doubleValue();
            // For percent, the fraction keeps all its places before multiplying. For example, an
            // amount of 200 with 7.5 gives 0.075 and then 215.00. A fixed donation is added
            // directly, so 200 plus 10 gives 210.00.
            amountWithDonation = "percent".equals(type) ?
                    organizerAmount.multiply(
                            BigDecimal.ONE.add(
                                    (
                                            new BigDecimal(donationDouble).divide(
                                                    new BigDecimal(100)
                                            )
                                    )
                            )
                    ).setScale(2, RoundingMode.HALF_UP).doubleValue() :
                    organizerAmount.add(new BigDecimal(donationDouble)).setScale(2, RoundingMode.HALF_UP).doubleValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The two-place rounded total is formatted back to text with the locale-style number
        // format.
        return TextUtils.INSTANCE.getNumberFormat().format(amountWithDonation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled, and for it this screen always finishes. The finish event
        // is copied onto this activity's own intent under its own key only for RESULT_OK with
        // extras.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.getExtras() != null) {
                    Logger.d(data.getExtras().get("DonationFinishActivity:DONATION_FINISH_EVENT"));
                    DonationEvent donationEvent = (DonationEvent) data.getExtras().get("DonationFinishActivity:DONATION_FINISH_EVENT");
                    Intent intent = this.getActivity().getIntent();
                    intent.putExtra("DonationRemindActivity:DONATION_REMIND_EVENT", donationEvent);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                }
            }
            getActivity().finish();
        }
    }
}
