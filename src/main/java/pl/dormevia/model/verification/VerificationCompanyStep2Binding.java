/*
 * Backs the company page of a verification pager. The constructor turns optional API data into a
 * mutable VerificationStep2Data held in an observable field. It then calls updateFields to derive
 * the birth date, the no-ID flag and the no-address checkbox, and last wires the no-ID callback. A
 * date picker sets the birth date in the Warsaw zone. Add-file, remove, picture and send clicks go
 * to the caller's list or listeners; add and send cast fileRequestListener to
 * VerificationFragment.
 */
package pl.dormevia.model.verification;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import app.base.file.FileMarker;
import app.base.file.FileRemover;
import app.util2.ExternalIntents;
import app.verification.PermissionResultListener;
import app.verification.VerificationFragment;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import pl.dormevia.R;
import pl.dormevia.api.model.verification.VerificationStep2ApiData;
import pl.dormevia.api.model.verification.VerificationStep2Data;
import pl.dormevia.model.BaseViewPagerItemBinding;

public class VerificationCompanyStep2Binding extends BaseViewPagerItemBinding implements FileRemover, VerificationFragment.FileRemoveListener {

    /**
     * Each file row is inflated from item_verification_file, and this object is bound twice as a
     * row extra so row layouts can call removeFile and onPictureClick here.
     */
    public final ItemBinding<File> itemBinding
        = ItemBinding.<File>of(31, R.layout.item_verification_file).bindExtra(66, this).bindExtra(36, this);
    public final ObservableField<VerificationStep2Data> verificationStep2Data = new ObservableField<>(new VerificationStep2Data());
    /**
     * Mirrors the data object's organization flag; the callback added in the constructor writes
     * each change back into it.
     */
    public ObservableBoolean checkboxNoAddressChecked = new ObservableBoolean(false);

    public final ObservableInt defaultPositionSpinner = new ObservableInt(-1);

    public final ObservableField<String> selectedCountry = new ObservableField<>("none");
    public final ObservableList<String> countryItems = new ObservableArrayList<>();
    public final ItemBinding<String> countryItemBinding =
        ItemBinding.<String>of(9, R.layout.item_country_drop).bindExtra(68, selectedCountry);

    public Boolean cuntrySet = false;

    /**
     * birthDate holds the "yyyy-MM-dd" text shown to the user, while dateTimeBirth holds the same
     * day as a DateTime, or null when no date is set.
     */
    public final ObservableField<String> birthDate = new ObservableField<>();

    public DateTime dateTimeBirth;

    /**
     * The list is owned by the caller and shared with it, so removeFile changes the caller's list
     * directly.
     */
    public final ObservableList<File> files;

    public FileMarker fileRequestListener;
    public VerificationFragment.FileRemoveListener onPictureClickedListener;

    public List<String> countries;

    /**
     * countries must not be null, because it is copied with addAll. A null
     * verificationStep2ApiData is replaced by an empty object, so every field falls back to "".
     */
    public VerificationCompanyStep2Binding(@NonNull ObservableList<File> files,
                                           FileMarker fileRequestListener,
                                           VerificationFragment.FileRemoveListener onPictureClickedListener,
                                           List<String> countries,
                                           VerificationStep2ApiData verificationStep2ApiData) {

        this.files = files;
        this.fileRequestListener = fileRequestListener;
        this.onPictureClickedListener = onPictureClickedListener;
        this.countries = countries;

        checkboxNoAddressChecked.set(verificationStep2Data.get().isOrganization());
        checkboxNoAddressChecked.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                verificationStep2Data.get().setIsOrganization(checkboxNoAddressChecked.get());
            }
        });

        countryItems.addAll(countries);

        if(verificationStep2ApiData == null) {
            verificationStep2ApiData = new VerificationStep2ApiData();
        }

        String firstName = verificationStep2ApiData.getFirst_name();
        String lastName = verificationStep2ApiData.getLast_name();
        String citizenship = verificationStep2ApiData.getCitizenship();
        String country = verificationStep2ApiData.getCountry();
        String companyName = verificationStep2ApiData.getCompany_name();
        String companyIdentification = verificationStep2ApiData.getCompany_identification();
        String companyPlace = verificationStep2ApiData.getCompany_place();
        String nationalIdentificationNumber = verificationStep2ApiData.getNational_identification_number();
        String birthDate = verificationStep2ApiData.getBirth_date();
        String identityCardNumber = verificationStep2ApiData.getIdentity_card_number();
        String address1 = verificationStep2ApiData.getAddress1();
        String address2 = verificationStep2ApiData.getAddress2();
        Boolean isPep = verificationStep2ApiData.is_pep();

        // Empty or null values become "" so later setters and isEmpty checks get non-null strings;
        // isPep is passed through and may stay null.
        firstName = TextUtils.isEmpty(firstName) ? "" : firstName;
        lastName = TextUtils.isEmpty(lastName) ? "" : lastName;
        citizenship = TextUtils.isEmpty(citizenship) ? "" : citizenship;
        country = TextUtils.isEmpty(country) ? "" : country;
        companyName = TextUtils.isEmpty(companyName) ? "" : companyName;
        companyIdentification = TextUtils.isEmpty(companyIdentification) ? "" : companyIdentification;
        companyPlace = TextUtils.isEmpty(companyPlace) ? "" : companyPlace;
        nationalIdentificationNumber = TextUtils.isEmpty(nationalIdentificationNumber) ? "" : nationalIdentificationNumber;
        birthDate = TextUtils.isEmpty(birthDate) ? "" : birthDate;
        identityCardNumber = TextUtils.isEmpty(identityCardNumber) ? "" : identityCardNumber;
        address1 = TextUtils.isEmpty(address1) ? "" : address1;
        address2 = TextUtils.isEmpty(address2) ? "" : address2;

        // The flag argument after companyPlace is computed from the raw API value: it is true when
        // the company place is null or "", the same test updateFields applies to the checkbox.
        verificationStep2Data.set(new VerificationStep2Data(0, firstName, lastName, citizenship, country, "", companyName, companyIdentification, companyPlace, verificationStep2ApiData.getCompany_place() == null || verificationStep2ApiData.getCompany_place().equals(""), isPep, nationalIdentificationNumber, false, birthDate, identityCardNumber, address1, address2));

        // Must run after the set above, because updateFields reads the newly built data object and
        // not the default one.
        updateFields();

        // Registered only after updateFields, so its notHaveId.set(true) does not fire this
        // callback; updateFields writes the same fields itself. Turning the flag on clears the
        // national ID number, and turning it off clears the birth date in the text field, the data
        // object and dateTimeBirth. As a result, only one of the two identity routes keeps a
        // value.
        notHaveId.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                verificationStep2Data.get().setNotHaveNationalIdentificationNumber(notHaveId.get());
                if(notHaveId.get()) {
                    verificationStep2Data.get().setNationalIdentificationNumber("");
                } else {
                    VerificationCompanyStep2Binding.this.birthDate.set("");
                    verificationStep2Data.get().setBirthDate("");
                    dateTimeBirth = null;
                }
            }
        });
    }

    /**
     * The picker opens on the stored date, or on today in the default zone. Joda months run from 1
     * while Calendar months run from 0, so a stored March (3) opens the picker at 2.
     */
    private DatePickerDialog createDatePickerDialog(Context context) {
        int year, month, dayOfMonth;
        if (dateTimeBirth == null) {
            Calendar now = Calendar.getInstance();
            year = now.get(Calendar.YEAR);
            month = now.get(Calendar.MONTH);
            dayOfMonth = now.get(Calendar.DAY_OF_MONTH);
        } else {
            year = dateTimeBirth.getYear();
            month = dateTimeBirth.getMonthOfYear() - 1;
            dayOfMonth = dateTimeBirth.getDayOfMonth();
        }
        // m + 1 converts the picker's zero-based month back. The day is fixed at 03:00 in Warsaw,
        // and updateDateBirth formats it in the same zone, so the calendar day is kept.
        return new DatePickerDialog(context, (view, y, m, d) -> {
            DateTimeZone zone = DateTimeZone.forID("Europe/Warsaw");
            dateTimeBirth = new DateTime(y, m + 1, d, 3, 0, zone);
            updateDateBirth();
        }, year, month, dayOfMonth);
    }

    /**
     * Does nothing while no date is set. Otherwise it writes the same "yyyy-MM-dd" text to both
     * the display field and the data object.
     */
    private void updateDateBirth() {
        if (dateTimeBirth != null) {
            final String newDate = dateTimeBirth.withZone(DateTimeZone.forID("Europe/Warsaw")).toString("yyyy-MM-dd");
            this.birthDate.set(newDate);
            verificationStep2Data.get().setBirthDate(newDate);
        }
    }

    public final ObservableField<Boolean> notHaveId = new ObservableField<>(false);

    /**
     * A birth date from the API with an empty national ID means the user has no ID. In that case
     * the timestamp is reduced to a Warsaw calendar day and the no-ID flag is set. For example,
     * "1990-01-14T23:30:00+0000" is 00:30 on 15 January in Warsaw, so birthDate becomes
     * "1990-01-15".
     */
    private void updateFields() {

        String birthDate = verificationStep2Data.get().getBirthDate();
        if(!TextUtils.isEmpty(birthDate)) {
            if(TextUtils.isEmpty(verificationStep2Data.get().getNationalIdentificationNumber())) {
                try {
                    DateTimeZone zone = DateTimeZone.forID("Europe/Warsaw");

                    // If the text does not match this pattern, the ParseException is caught and
                    // printed. The raw string then stays as the birth date, dateTimeBirth stays
                    // null and notHaveId stays false.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault());
                    Date date = dateFormat.parse(birthDate);

                    // The calendar uses the Warsaw zone, so the day taken is the parsed
                    // instant's day in that zone.
                    Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Europe/Warsaw"));
                    c.setTimeInMillis(date.getTime());
                    int year = c.get(Calendar.YEAR);
                    int month = c.get(Calendar.MONTH);
                    int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);

                    dateTimeBirth = new DateTime(year, month + 1, dayOfMonth, 3, 0, zone);

                    this.birthDate.set(dateTimeBirth.withZone(DateTimeZone.forID("Europe/Warsaw")).toString("yyyy-MM-dd"));
                    verificationStep2Data.get().setBirthDate(this.birthDate.get());

                    verificationStep2Data.get().setNationalIdentificationNumber("");

                    // Setting the flag here happens before the callback exists, which is why the
                    // data object's no-ID flag is also set on the next line.
                    notHaveId.set(true);
                    verificationStep2Data.get().setNotHaveNationalIdentificationNumber(true);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }

        if(TextUtils.isEmpty(this.verificationStep2Data.get().getCompanyPlace())) {
            checkboxNoAddressChecked.set(true);
            verificationStep2Data.get().setIsOrganization(true);
        } else {
            checkboxNoAddressChecked.set(false);
        }
    }

    @Override
    public int getPageTitle() {
        return R.string.verification_company;
    }

    /**
     * fileRequestListener must be a VerificationFragment, or this cast throws. The storage
     * permission result is handed to a PermissionResultListener built on that fragment.
     */
    public void onAddFileClick(View view) {
        VerificationFragment fragment = (VerificationFragment) fileRequestListener;
        fragment.getPermissionsManager().checkOrRequestPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            new PermissionResultListener(fragment));
    }

    @Override
    public void removeFile(File file) {
        files.remove(file);
    }

    /**
     * The maximum date is the current moment, so future birth dates cannot be picked.
     */
    public void onBirthDateClick(View view) {
        final DatePickerDialog selectionDialog = createDatePickerDialog(view.getContext());
        selectionDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        selectionDialog.show();
    }

    @Override
    public void onPictureClick(String filename) {
        // A null listener makes picture clicks do nothing.
        if (onPictureClickedListener != null) {
            onPictureClickedListener.onPictureClick(filename);
        }
    }

    /**
     * Marks the data as a company submission (1) before sending. The observable field itself, not
     * its current value, is passed to the fragment.
     */
    public void onSendFilesClick(View view) {
        verificationStep2Data.get().setCompany(1);
        ((VerificationFragment) fileRequestListener).sendVerificationData(verificationStep2Data);
    }

    /**
     * Opens the terms address, read from a string resource, in a custom tab.
     */
    public void onTermsClick(View view) {
        ExternalIntents.openCustomTab(view.getContext(), view.getResources().getString(R.string.terms_website));
    }


}
