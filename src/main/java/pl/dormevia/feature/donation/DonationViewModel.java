/*
 * Drives a donation screen by keeping the entered amount, the award list built from ChipinData,
 * the extra-donation spinner rows built from a server map of DonationValues, and the buyer's name,
 * email and address as observable fields bound to the layout. initViewModel fetches the donation
 * values and registers the property callbacks. After that, typing an amount rebuilds the spinner
 * rows and moves the award selection, and choosing an award can raise the amount. setupAwardData
 * must run before setupChipinData for its skip flag to reach setupAwards. onDonateClicked
 * validates the amount, works out the extra donation and the total, then opens a web page, a
 * finish screen or a reminder screen, and onActivityResult handles what those screens and login
 * send back.
 */
package pl.dormevia.feature.donation;

import android.app.Activity;
import android.content.Intent;
import android.util.Patterns;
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
import app.home.user.HomeUserDataErrorListener;
import app.home.user.SilentFailureListener;
import app.util2.PayuPaymentManager;
import app.util2.SortedMapUtils;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;

import cz.garberix.jakub.viewmodelbinding.ViewInterface;
import cz.garberix.jakub.viewmodelbinding.ViewModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import pl.dormevia.R;
import pl.dormevia.api.Api;
import pl.dormevia.api.model.chipin.Award;
import pl.dormevia.api.model.chipin.ChipinData;
import pl.dormevia.api.model.withdrawal.DonationValues;
import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.core.data.model.user.UserData;
import pl.dormevia.core.util.DialogHelper;
import pl.dormevia.core.util.TextUtils;
import pl.dormevia.feature.login.LoginActivity;
import pl.dormevia.feature.webview.WebviewActivity;
import pl.dormevia.model.AwardItemBinding;
import pl.dormevia.model.DonationEvent;
import pl.dormevia.util.HawkManager;
import pl.dormevia.util.TokenManager;

public class DonationViewModel extends BaseViewModel {

    public final ObservableField<ChipinData> chipinData = new ObservableField<>();
    /**
     * Kept as text in the format TextUtils' number format parses; once initViewModel has run,
     * every change fires the callback from setAmountListener.
     */
    public final ObservableField<String> amount = new ObservableField<>("0");
    public final ObservableBoolean agreementChecked = new ObservableBoolean(false);
    public final ObservableField<Award> selectedAward = new ObservableField<>();
    /**
     * Set by setupAwardData for a real award so the next setupAwards keeps that choice instead of
     * selecting its last item; setupAwards clears it again.
     */
    public boolean shouldSkipSelectingLast = false;
    /**
     * Award handed over by setupAwardData; initViewModel applies it to selectedAward, or for the
     * no_award id clears the id of the current selection.
     */
    public Award awardSelected;
    public final ObservableBoolean shouldHideAward = new ObservableBoolean(false);
    /**
     * Text of the chosen spinner row, or the typed custom value while custom input is enabled;
     * bindExtra passes it to every row layout.
     */
    public final ObservableField<String> seletectedDonation = new ObservableField<>("");
    /**
     * After updateDonationValues this holds one row per DonationValues entry plus a final custom
     * row, so the last index always means a custom amount.
     */
    public final ObservableList<String> donationItems = new ObservableArrayList<>();
    public final ItemBinding<String> donationItemBinding = ItemBinding.<String>of(9, R.layout.item_donation_drop)
            .bindExtra(68, seletectedDonation);
    public final ObservableList<AwardItemBinding> awardItems = new ObservableArrayList<>();
    public final ObservableBoolean awardClicked = new ObservableBoolean();
    public final ItemBinding<AwardItemBinding> awardBinding = ItemBinding.of(36, R.layout.item_award);
    /**
     * Stays -1 until updateDonationValues finds the row whose key equals the default, and is not
     * reset when a later rebuild finds none.
     */
    public final ObservableInt defaultPositionSpinner = new ObservableInt(-1);
    public String inputRegex;
    /**
     * Keys are amount thresholds; getAppropriateDonationValue takes the smallest key at or above
     * the rounded-up amount.
     */
    public TreeMap<Integer, DonationValues> donationValueMap = new TreeMap<>();
    /**
     * Index into donationItems set by the spinner listener; size minus one means the custom row.
     */
    public int selectedDonationPosition = 0;
    public final ObservableField<String> customDonationHint = new ObservableField<>("");
    public final ObservableBoolean customDonationInputEnabled = new ObservableBoolean(false);
    public final ObservableField<String> customDonationValue = new ObservableField<>("");

    public final ObservableField<String> userName = new ObservableField<>("");
    public final ObservableField<String> userEmail = new ObservableField<>("");
    public final ObservableField<String> awardAddress = new ObservableField<>("");
    public final ObservableBoolean fullnameBlocked = new ObservableBoolean(false);
    public final ObservableBoolean emailBlocked = new ObservableBoolean(false);
    public final ObservableBoolean checkLogged = new ObservableBoolean(false);
    /**
     * Together with checkLogged this decides whether onDonateClicked opens a web page and whether
     * name and email are required.
     */
    public final ObservableBoolean loggedOutPaymentInApp = new ObservableBoolean(true);
    /**
     * A non-null value shows a picture preview; award items set it and onClosePreviewClick clears
     * it.
     */
    public final ObservableField<String> previewPictureUrl = new ObservableField<>(null);

    @Override
    public void onViewModelCreated() {
        super.onViewModelCreated();

        inputRegex = getString(R.string.delete_enter_value);

        // Prefills name and email from Hawk and locks those fields when values are stored.
        getUserData();

        // A stored token marks the user as logged in, which both isPayButtonEnabled and
        // onDonateClicked read.
        if(TokenManager.INSTANCE.getToken() != null) {
            checkLogged.set(true);
        } else {
            PayuPaymentManager.Companion.getInstance(getActivity()).logout();
        }

        awardClicked.set(false);
    }

    @Override
    public void onViewAttached(boolean recreated) {
        super.onViewAttached(recreated);

        // Setup runs only on a recreated attach, so an attach reporting false registers no
        // callbacks and fetches no donation values.
        if(recreated) {
            initViewModel();
        }
    }

    private void initViewModel() {
        setTitleMiddle(getString(R.string.donation_title, 1));

        // initViewModel should run once per instance, because each of these registrations adds
        // another callback and a second run would fire every handler twice.
        getDonationValues();
        setAmountListener();
        setSelectedAwardListener();
        setupCustomDonationValueListener();

        // This runs after setSelectedAwardListener, so setting selectedAward here already raises
        // the amount and closes the awards sheet.
        if(awardSelected != null) {
            awardClicked.set(true);
            if(!awardSelected.getId().equals("no_award")){
                selectedAward.set(awardSelected);
            } else {
                selectedAward.get().setId(null);
            }
        }
    }

    /**
     * A real award sets the skip flag because selectLastAward would otherwise pick the no-award
     * entry that setupAwards appends last.
     */
    public void setupAwardData(Award award) {
        if(!award.getId().equals("no_award")) {
            shouldSkipSelectingLast = true;
        }
        awardSelected = award;
    }

    /**
     * setupAwards appends to awardItems without clearing it, so a second call would duplicate
     * every award item.
     */
    public void setupChipinData(ChipinData chipinData) {
        this.chipinData.set(chipinData);
        if(!chipinData.getAwardsAvailable()) {
            shouldHideAward.set(true);
        }
        setupAwards();
    }

    /**
     * NumberFormat.parse reads a leading number and may ignore trailing text, so "12abc" counts as
     * valid; any exception thrown by parse gives false.
     */
    private boolean isValid(String amounts){
        try {
            TextUtils.INSTANCE.getNumberFormat().parse(amounts);
        }catch (Exception e){
            return false;
        }

        return true;
    }

    private void getDonationValues() {
        // Errors are silent; on success handleDonationValues replaces the map.
        getDataSilent(Api.endpoints().getPaymentDonationValues(), this::handleDonationValues, SilentFailureListener.INSTANCE);
    }

    private void handleDonationValues(Response<Map<Integer, DonationValues>> response) {
        // Only a non-empty response replaces the map; the sorted result is cast to TreeMap because
        // getAppropriateDonationValue needs ceilingEntry, and the spinner rows are rebuilt at once
        // for the current amount.
        if(response.getData() != null && !response.getData().isEmpty()) {
            donationValueMap = (TreeMap<Integer, DonationValues>) SortedMapUtils.sortDonationValuesByKey(response.getData());
            updateDonationValues();
        }
    }

    private void setupAwards() {
        if(chipinData.get() == null || chipinData.get().getAwards() == null)
            return;

        List<Award> awards = chipinData.get().getAwards();

        if(awards.isEmpty())
            return;

        int availableAwards = 0;
        for (Award award : awards) {
            // An award whose available flag is explicitly false is skipped; a null flag counts as
            // available.
            if(award.getAvailable() != null && !award.getAvailable())
                continue;

            availableAwards += 1;

            // The label is the award amount with fixed decimals followed by the "and more" text.
            AwardItemBinding awardItem = new AwardItemBinding(
                    awardClicked,
                    award,
                    TextUtils.INSTANCE.getAlwaysDecimalsNumberFormat().format(award.getAmount())+" "+getString(R.string.and_more),
                    selectedAward,
                    clickedPictureUrl -> {
                        previewPictureUrl.set(clickedPictureUrl);
                    }
            );
            awardItems.add(awardItem);
        }

        // With no available award, no no-award entry is added either, so awardItems stays empty
        // and isAwardCorrectlySelected accepts a null selection.
        if(availableAwards == 0)
            return;

        // Only content is set on this entry here, no amount.
        Award noAward = new Award();
        noAward.setContent(getString(R.string.i_dont_want_award));
        AwardItemBinding awardItem = new AwardItemBinding(
                awardClicked,
                noAward,
                getString(R.string.no_award),
                selectedAward,
                previewPictureUrl::set
        );

        awardItems.add(awardItem);

        // Without the skip flag the last item, the no-award entry just added, becomes selected.
        if(shouldSkipSelectingLast) {
            shouldSkipSelectingLast = false;
        } else {
            selectLastAward();
        }
    }

    public boolean isPayButtonEnabled(Award value, String fullName, String email, String address){
        // Name and email are required unless the user is logged out and loggedOutPaymentInApp is
        // false, the same case in which onDonateClicked opens the web page.
        boolean requiredEmailAndFullname = areRequiredFieldsFilled(fullName, email);

        boolean isAddressCorrectlyFilled = false;

        // The address passes when no award is chosen, when the award needs no address, or when it
        // is longer than 3 characters, so "ul." fails and "ul. A" passes; any exception thrown
        // while checking, such as from a null address, also counts as filled.
        try {
            if (((value != null && value.getAddressNeeded()) && address.length() > 3)
                    ||
                    (value == null || !value.getAddressNeeded())
            ) {
                isAddressCorrectlyFilled = true;
            }
        }catch (Exception e){
            e.printStackTrace();
            isAddressCorrectlyFilled = true;
        }

        return (
                isAwardCorrectlySelected(value)
                        &&
                        isAddressCorrectlyFilled
                        &&
                        ((requiredEmailAndFullname || (!checkLogged.get() && !loggedOutPaymentInApp.get())))
        );
    }

    public boolean isAwardCorrectlySelected(Award value) {
        // With no award items any selection passes; otherwise some item, possibly the no-award
        // entry, must be chosen.
        return awardItems.isEmpty() || value != null;
    }

    private void setupCustomDonationValueListener() {
        customDonationValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Typed custom text is mirrored into seletectedDonation only while the custom row
                // is active.
                if(customDonationInputEnabled.get()) {
                    seletectedDonation.set(customDonationValue.get());
                }
            }
        });

        agreementChecked.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Unchecking the agreement always disables custom input; checking it enables input
                // again only when the spinner is on the last, custom row.
                if(!agreementChecked.get()) {
                    customDonationInputEnabled.set(false);
                }
                else {
                    if(selectedDonationPosition == donationItems.size() - 1) {
                        customDonationInputEnabled.set(true);
                    }
                }
            }
        });
    }

    private void setSelectedAwardListener() {
        selectedAward.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Award value = selectedAward.get();

                // The amount is raised to the award minimum when it is lower or cannot be parsed.
                // The comparison uses intValue, so with a minimum of 49.99 an amount of 49.50 is
                // compared against 49 and stays. Setting the amount fires the amount callback,
                // which runs updateSelectedAward.
                if(value != null && value.getAmount() != null) {
                    try {
                        double amountDouble = TextUtils.INSTANCE.getNumberFormat().parse(amount.get()).doubleValue();
                        if (amountDouble < value.getAmount().intValue()) {
                            amount.set(TextUtils.INSTANCE.getAlwaysDecimalsNumberFormat().format(value.getAmount()));
                        }
                    } catch (Exception err){
                        amount.set(TextUtils.INSTANCE.getAlwaysDecimalsNumberFormat().format(value.getAmount()));
                    }
                }

                ((DonationActivity) getActivity()).closeAwardsSheet();
            }
        });
    }

    private boolean areRequiredFieldsFilled(String user, String email) {
        // The email must be non-empty and match Android's EMAIL_ADDRESS pattern.
        return user != null && !user.isEmpty() && email != null && !email.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private void updateSelectedAward() {
        if(selectedAward.get() == null)
            return;

        Award value = selectedAward.get();
        double amountDouble;

        // A selection without an amount is never replaced here.
        if(value.getAmount() == null)
            return;

        // An amount that cannot be parsed falls back to the last item.
        try {
            amountDouble = TextUtils.INSTANCE.getNumberFormat().parse(amount.get()).doubleValue();
        }catch (Exception e) {
            selectLastAward();
            return;
        }

        // Walks the items from the end and takes the first one whose whole-number minimum the
        // amount reaches. With amounts 10 and 50 and an entered 30, the item for 50 fails and the
        // item for 10 is chosen; when none is reached, the last item is selected.
        for (int i = awardItems.size() - 1; i >= 0; i--) {
            Award award = awardItems.get(i).getAward();
            if (award.getAmount() != null && amountDouble >= award.getAmount().intValue()) {
                if (award != selectedAward.get()) {
                    // An award with the same amount as the current selection is not swapped in, so
                    // among equal minimums the current choice stays.
                    if(award.getAmount().doubleValue() != selectedAward.get().getAmount().doubleValue()) {
                        selectedAward.set(award);
                    }
                }

                return;
            }
        }

        selectLastAward();
    }

    private void selectLastAward() {
        if (!awardItems.isEmpty()) {
            selectedAward.set(awardItems.get(awardItems.size() - 1).getAward());
        }
    }


    public void deleteEnteredValue(View view) {
        // String.matches requires the whole amount text to match inputRegex.
        if (amount.get().matches(inputRegex)) {
            amount.set("");
        }
    }

    public void addAmount(int value) {
        // Sums with BigDecimal, floors at zero and rounds to two places: "10" plus -20 gives
        // "0.00", and "12.5" plus 5 gives "17.50". An empty amount counts as 0. The current text
        // must be plain digits with an optional dot for new BigDecimal(String) to accept it.
        BigDecimal addedValue = new BigDecimal(value);
        String currentAmount = !amount.get().isEmpty() ? amount.get() : "0";

        String newAmount = addedValue
                .add(new BigDecimal(currentAmount))
                .max(BigDecimal.ZERO)
                .setScale(2, RoundingMode.HALF_UP)
                .toPlainString();

        amount.set(newAmount);
    }

    private void setAmountListener() {
        amount.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Amount changes are ignored until donation values have arrived; after that each
                // change rebuilds the rows first and then picks the award.
                if(donationValueMap != null && !donationValueMap.isEmpty()){
                    updateDonationValues();
                    updateSelectedAward();
                }
            }
        });
    }

    private DonationValues getAppropriateDonationValue() {
        BigDecimal enteredAmount = BigDecimal.ZERO;
        // An unparsable amount is logged and treated as zero.
        try {
            enteredAmount = new BigDecimal(TextUtils.INSTANCE.getNumberFormat().parse(amount.get()).doubleValue());
        } catch (Exception e) {
            Logger.e(e, "");
        }

        // The amount is rounded up before the lookup. With keys 50, 100 and 500, an amount of
        // 50.01 gives 51 and the entry at 100, while 600 finds no key and yields null.
        int ceil = (int) Math.ceil(enteredAmount.doubleValue());
        Map.Entry<Integer, DonationValues> value = donationValueMap.ceilingEntry(ceil);

        if (value != null) {
            return value.getValue();
        } else {
            return null;
        }
    }

    private void updateDonationValues() {
        DonationValues donationValues = getAppropriateDonationValue();

        // A null result leaves the existing rows untouched.
        if(donationValues == null)
            return;

        donationItems.clear();

        // Any type other than percent is labelled in złoty.
        boolean isPercent = "percent".equals(donationValues.getType());
        boolean isCurrency = !isPercent;
        String donationValueLabel = isCurrency ? "zł" : "%";

        customDonationHint.set(getString(R.string.custom_donation_hint_template, donationValueLabel));

        int currentPos = 0;
        // Rows follow the numeric key order, each reading key, unit and value, such as "5 % - "
        // followed by the value text.
        for (Map.Entry<String, String> entry : SortedMapUtils.sortNumericStringKeys(donationValues.getValues()).entrySet()) {
            String sstr = String.format("%s %s - %s", entry.getKey(), donationValueLabel, entry.getValue());
            donationItems.add(sstr);
            // The default is compared as a string, so a default of 5 matches the key "5" but not
            // "5.0".
            if (entry.getKey().equals(String.valueOf(donationValues.getDefault()))) {
                defaultPositionSpinner.set(currentPos);
            }
            currentPos += 1;
        }
        // The custom row is always appended last, which every size-minus-one check relies on.
        donationItems.add(getString(R.string.custom_donation_spinner_item_template, isCurrency ? "zł" : "%"));
    }

    public boolean isValidAmount() {
        String amountString = amount.get();

        if (amountString == null || amountString.isEmpty()) {
            DialogHelper.getInstance().showErrorDialog(getContext(), R.string.no_donate_amount);
            return false;
        }
        try {
            BigDecimal amountBigDecimal = new BigDecimal(TextUtils.INSTANCE.getNumberFormat().parse(amountString).doubleValue());

            // When nuclearSum is set, it alone decides and the zero check below is skipped. With a
            // minimum of 20 and an amount of 15, the dialog shows the message followed by "20.00",
            // formatted in US locale.
            if(chipinData.get() != null && chipinData.get().getNuclearSum() != null) {
                boolean minimalAmountValid = amountBigDecimal.doubleValue() >= chipinData.get().getNuclearSum();
                if(!minimalAmountValid) {
                    String amountBelowMinimalMessage = getString(R.string.donate_amount_below_minimal);
                    String amountBelowMinimalMessageFormatted = String.format(Locale.US, "%s %.2f", amountBelowMinimalMessage, chipinData.get().getNuclearSum());
                    DialogHelper.getInstance().showErrorDialog(getContext(), amountBelowMinimalMessageFormatted);
                }
                return minimalAmountValid;
            }

            // Without a minimum, the amount must be above zero.
            if (amountBigDecimal.doubleValue() <= 0) {
                DialogHelper.getInstance().showErrorDialog(getContext(), R.string.no_donate_amount);
                return false;
            }

        } catch (Exception e) {
            DialogHelper.getInstance().showErrorDialog(getContext(), R.string.donate_amount_wrong_format);
            return false;
        }

        return true;
    }

    public void onDonateClicked(View view) {
        if (!isValidAmount()) {
            return;
        }

        DonationValues donationValues = getAppropriateDonationValue();

        String price;

        // On the custom row the typed text is used, or "0" when it does not parse.
        if (selectedDonationPosition == donationItems.size() - 1) {
            price = customDonationValue.get();
            if(!isValid(price))
                price = "0";
        } else {
            // Otherwise the key of the chosen row is used; it is null when no donation values
            // match the amount or the agreement is unchecked.
            price = donationValues != null ? getSelectedDonationValue(donationValues) : null;
        }

        String getAmountWithDonation = "0";

        try {
            // The price is reformatted with two decimals and the total is computed. When this
            // throws, for example on a null price, the total falls back to the amount with two
            // decimals and the price keeps its earlier value. A custom price with the agreement
            // unchecked leaves the total null.
            price = TextUtils.INSTANCE.getAlwaysDecimalsNumberFormat().format(TextUtils.INSTANCE.getAlwaysDecimalsNumberFormat().parse(price).doubleValue());
            getAmountWithDonation = getAmountWithDonation(donationValues.getType(), price);
        } catch (Exception e) {
            try {
                double amountWithDecimals = TextUtils.INSTANCE.getNumberFormat().parse(amount.get()).doubleValue();
                getAmountWithDonation = TextUtils.INSTANCE.getAlwaysDecimalsNumberFormat().format(amountWithDecimals);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }

            e.printStackTrace();
        }

        // The condition reduces to logged out with loggedOutPaymentInApp false; that case opens
        // the chipin payment page in a web view with the raw amount in its path and finishes this
        // screen.
        if(!checkLogged.get() && (checkLogged.get() || !loggedOutPaymentInApp.get())) {
            String url = String.format(Locale.getDefault(), "https://fundraiser.example/%s/wplac/%s", chipinData.get().getId(), amount.get());
            WebviewActivity.launch(getContext(), url);
            getActivity().finish();
        } else if (agreementChecked.get()) {
            DonationFinishActivity.startForResult(getView(), chipinData.get(), selectedAward.get(), amount.get(), price, getAmountWithDonation, userName.get(), userEmail.get(), awardAddress.get());
        } else {
            DonationRemindActivity.startForResult(getView(), chipinData.get(), selectedAward.get(), amount.get(), price, getAmountWithDonation, userName.get(), userEmail.get(), awardAddress.get());
        }
    }

    /**
     * Total with the donation. Percent example: amount 100 and price 5 give 100 × 1.05 = 105.00.
     * The rate keeps all its decimals, so a price of 2.5 becomes 0.025. Currency example:
     * 100 + 5 = 105.00. Returns null when the agreement is unchecked and "0" when parsing fails.
     */
    private String getAmountWithDonation(String type, String price) {
        if(!agreementChecked.get())
            return null;

        double amountFormatted = 0d;

        try {
            BigDecimal amount = new BigDecimal(TextUtils.INSTANCE.getNumberFormat().parse(this.amount.get()).doubleValue());
            double parsedPrice = TextUtils.INSTANCE.getNumberFormat().parse(price).doubleValue();

            if("percent".equals(type)) {
                amountFormatted = amount
                        .multiply(BigDecimal.ONE.add(new BigDecimal(parsedPrice).divide(new BigDecimal(100))))
                        .setScale(2, RoundingMode.HALF_UP).doubleValue();
            } else {
                amountFormatted = amount
                        .add(new BigDecimal(parsedPrice))
                        .setScale(2, RoundingMode.HALF_UP).doubleValue();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return TextUtils.INSTANCE.getNumberFormat().format(amountFormatted);
    }

    private String getSelectedDonationValue(DonationValues donationValues) {
        if(!agreementChecked.get())
            return null;

        List<String> donationValuesList = new ArrayList<>();
        // Rebuilds the keys in the same sorted order updateDonationValues used for the rows, so
        // with keys 0, 5 and 10 a position of 1 gives "5". The position must be below the custom
        // row.
        for (Map.Entry<String, String> sortedEntry : SortedMapUtils.sortNumericStringKeys(donationValues.getValues()).entrySet()) {
            donationValuesList.add(sortedEntry.getKey());
        }
        return donationValuesList.get(selectedDonationPosition);
    }

    public void onChooseAwardClick() {
        ((DonationActivity) getActivity()).showAwardsSheet();
    }

    public void onCloseAwardsSheet() {
        ((DonationActivity) getActivity()).closeAwardsSheet();
    }

    public void setupSpinner(Spinner spDonationValues) {
        spDonationValues.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedDonationPosition = i;

                // Choosing the custom row enables typing regardless of the agreement and clears
                // earlier custom text. When that text changes, its callback copies the empty value
                // into seletectedDonation.
                if (i == donationItems.size() - 1) {
                    customDonationInputEnabled.set(true);
                    customDonationValue.set("");
                } else {
                    customDonationInputEnabled.set(false);
                    seletectedDonation.set(donationItems.get(i));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    public void getUserData() {
        // A stored name or email fills its field and locks it; missing values leave the fields and
        // flags as they are.
        String fullname = Hawk.get("FULLNAME", null);
        if (fullname != null) {
            userName.set(fullname);
            fullnameBlocked.set(true);
        }
        String mail = Hawk.get("EMAIL_ID", null);
        if(mail != null) {
            userEmail.set(mail);
            emailBlocked.set(true);
        }
    }

    public void onClosePreviewClick() {
        previewPictureUrl.set(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // 7742 is the code loginClick uses. After a successful login the user is fetched,
            // saved through HawkManager, marked logged in, and getUserData then refills the fields
            // from those stored values.
            case 7742:
                if (resultCode == Activity.RESULT_OK) {
                    getUserDataAndCallback(response -> {
                        HawkManager.INSTANCE.saveUserData(response.getData());
                        checkLogged.set(true);
                        getUserData(); //load user data automatically when user returns login successfully
                    });
                }
                break;
            case 1:
                // Codes 1 and 2 read the event under different extra keys, and data must be
                // non-null whenever the result is OK.
                if (resultCode == Activity.RESULT_OK && data.getExtras() != null) {
                    DonationEvent donationEvent = (DonationEvent) data.getExtras().get("DonationFinishActivity:DONATION_FINISH_EVENT");
                    donationEvent(donationEvent);
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK && data.getExtras() != null) {
                    DonationEvent donationEvent = (DonationEvent) data.getExtras().get("DonationRemindActivity:DONATION_REMIND_EVENT");
                    donationEvent(donationEvent);
                }
                break;
        }
    }

    /**
     * Handles a {@link DonationEvent} returned by {@link DonationRemindActivity} or {@link DonationFinishActivity}.
     * On {@link DonationEvent#TRANSACTION_SUCCESS} or {@link DonationEvent#TRANSACTION_FAILURE} the event is set
     * as the activity result and the activity is finished.
     */
    private void donationEvent(DonationEvent donationEvent) {
        Logger.d(donationEvent);
        if (donationEvent == DonationEvent.TRANSACTION_FAILURE || donationEvent == DonationEvent.TRANSACTION_SUCCESS) {
            Intent intent = new Intent();
            intent.putExtra("DonationActivity:DONATION_EVENT_EXTRA", donationEvent);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    private void getUserDataAndCallback(DataSuccessListener<Response<UserData>> success) {
        // Errors go to HomeUserDataErrorListener, unlike the silent donation-values fetch.
        getData(Api.endpoints().getUser(TokenManager.INSTANCE.getToken()), success, HomeUserDataErrorListener.INSTANCE);
    }

    public void loginClick(View view) {
        ViewInterface<?, ? extends ViewModel> viewInterface = getView();
        int flags = LoginActivity.NONE;
        // Uses the request code that onActivityResult handles by reloading the user.
        viewInterface.startActivityForResult(new Intent(viewInterface.getContext(), LoginActivity.class), 7742);
    }
}
