/*
 * Keeps a verification form's views and a VerificationCompanyStep2Binding model in step, in both
 * directions. Model changes reach the form through onFieldChange, setBinding or invalidateAll,
 * which set bits in mDirtyFlags. executeBindings later reads those bits, recomputes only the
 * affected values and pushes them into the views. In the other direction, text watchers and
 * checkbox listeners installed on the first bind copy what the user types or ticks back into the
 * model through the InverseBindingListener fields. Cached click listeners forward taps to
 * whichever model was bound at the last rebind. The next button is enabled only when the files
 * list reports not empty and the selected country is non-empty and not "none".
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.io.File;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.helpers.ViewHelpers;
import pl.dormevia.api.model.verification.VerificationStep2Data;
import pl.dormevia.model.verification.VerificationCompanyStep2Binding;

/**
 * Binding for the step-two company form. Views with binding expressions come from the superclass
 * or from the three final fields declared here. All model access goes through the single binding
 * field set by setBinding.
 */
public class VerificationCompanyStep2BindingImpl extends ItemVerStep2CompanyBinding {

    /**
     * Maps the id of each view that has an id but no binding expression to a slot in the 41-slot
     * array mapBindings fills. These are slots 24 to 40, and the superclass constructor picks
     * those views out of them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The four click listener fields start null and are created lazily in executeBindings, then
     * kept for the life of this binding. Each holds the model it calls and is re-pointed whenever
     * the model changes.
     */
    public OnTermsClickListener termsClickListener;
    public OnSendFilesClickListener sendFilesClickListener;
    public OnBirthDateClickListener birthDateClickListener;
    public OnAddFileClickListener addFileClickListener;
    // Inverse of binding.verificationStep2Data.get().address2
    public InverseBindingListener address2Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads nipEdit's current text and stores it as address2 on the model's
            // VerificationStep2Data. executeBindings installs this as nipEdit's text watcher on
            // the first bind.
            String text = TextViewBindingAdapter.getTextString(nipEdit);
            VerificationCompanyStep2Binding binding = VerificationCompanyStep2BindingImpl.this.binding;
            // Each link in the chain binding, verificationStep2Data, get() may be null. A null
            // anywhere drops the typed text without writing it, so the model does not hold edits
            // made while no data object is set.
            if (binding != null) {
                ObservableField<VerificationStep2Data> verificationStep2Data = binding.verificationStep2Data;
                if (verificationStep2Data != null) {
                    VerificationStep2Data data = verificationStep2Data.get();
                    if (data != null) {
                        data.setAddress2(text);
                    }
                }
            }
        }
    };
    // Inverse of binding.verificationStep2Data.get().address1
    public InverseBindingListener address1Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for regonEdit: its text becomes address1 on the current data object.
            String text = TextViewBindingAdapter.getTextString(regonEdit);
            VerificationCompanyStep2Binding binding = VerificationCompanyStep2BindingImpl.this.binding;
            if (binding != null) {
                ObservableField<VerificationStep2Data> verificationStep2Data = binding.verificationStep2Data;
                if (verificationStep2Data != null) {
                    VerificationStep2Data data = verificationStep2Data.get();
                    if (data != null) {
                        data.setAddress1(text);
                    }
                }
            }
        }
    };
    // Inverse of binding.notHaveId
    public InverseBindingListener notHaveIdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // termsCheckBox's checked state is autoboxed into notHaveId. executeBindings reads
            // that value back to show the address views and to lock descriptionEdit.
            boolean checked = termsCheckBox.isChecked();
            VerificationCompanyStep2Binding binding = VerificationCompanyStep2BindingImpl.this.binding;
            if (binding != null) {
                ObservableField<Boolean> notHaveId = binding.notHaveId;
                if (notHaveId != null) {
                    notHaveId.set(checked);
                }
            }
        }
    };
    // Inverse of binding.verificationStep2Data.get().citizenship
    public InverseBindingListener citizenshipListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // cityEdit's text is stored as citizenship on the current data object.
            String text = TextViewBindingAdapter.getTextString(cityEdit);
            VerificationCompanyStep2Binding binding = VerificationCompanyStep2BindingImpl.this.binding;
            if (binding != null) {
                ObservableField<VerificationStep2Data> verificationStep2Data = binding.verificationStep2Data;
                if (verificationStep2Data != null) {
                    VerificationStep2Data data = verificationStep2Data.get();
                    if (data != null) {
                        data.setCitizenship(text);
                    }
                }
            }
        }
    };
    // Inverse of binding.verificationStep2Data.get().companyName
    public InverseBindingListener companyNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // postalEdit's text is stored as companyName on the current data object.
            String text = TextViewBindingAdapter.getTextString(postalEdit);
            VerificationCompanyStep2Binding binding = VerificationCompanyStep2BindingImpl.this.binding;
            if (binding != null) {
                ObservableField<VerificationStep2Data> verificationStep2Data = binding.verificationStep2Data;
                if (verificationStep2Data != null) {
                    VerificationStep2Data data = verificationStep2Data.get();
                    if (data != null) {
                        data.setCompanyName(text);
                    }
                }
            }
        }
    };
    // Inverse of binding.checkboxNoAddressChecked
    public InverseBindingListener checkboxNoAddressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // privacyCheckBox's checked state goes into the ObservableBoolean
            // checkboxNoAddressChecked. That value decides whether streetEdit is styled as
            // disabled, disabled and cleared.
            boolean checked = privacyCheckBox.isChecked();
            VerificationCompanyStep2Binding binding = VerificationCompanyStep2BindingImpl.this.binding;
            if (binding != null) {
                ObservableBoolean checkboxNoAddressChecked = binding.checkboxNoAddressChecked;
                if (checkboxNoAddressChecked != null) {
                    checkboxNoAddressChecked.set(checked);
                }
            }
        }
    };
    // Inverse of binding.verificationStep2Data.get().companyPlace
    public InverseBindingListener companyPlaceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // streetEdit's text is stored as companyPlace on the current data object.
            String text = TextViewBindingAdapter.getTextString(streetEdit);
            VerificationCompanyStep2Binding binding = VerificationCompanyStep2BindingImpl.this.binding;
            if (binding != null) {
                ObservableField<VerificationStep2Data> verificationStep2Data = binding.verificationStep2Data;
                if (verificationStep2Data != null) {
                    VerificationStep2Data data = verificationStep2Data.get();
                    if (data != null) {
                        data.setCompanyPlace(text);
                    }
                }
            }
        }
    };
    // Inverse of binding.verificationStep2Data.get().identityCardNumber
    public InverseBindingListener identityCardNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // phoneEdit's text is stored as identityCardNumber on the current data object.
            String text = TextViewBindingAdapter.getTextString(phoneEdit);
            VerificationCompanyStep2Binding binding = VerificationCompanyStep2BindingImpl.this.binding;
            if (binding != null) {
                ObservableField<VerificationStep2Data> verificationStep2Data = binding.verificationStep2Data;
                if (verificationStep2Data != null) {
                    VerificationStep2Data data = verificationStep2Data.get();
                    if (data != null) {
                        data.setIdentityCardNumber(text);
                    }
                }
            }
        }
    };
    // Inverse of binding.birthDate
    public InverseBindingListener birthDateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // birthDateView's text goes into the birthDate field, and executeBindings writes
            // birthDate back into the same view. TextViewBindingAdapter.setText leaves the view
            // alone when the text already matches, so the two directions do not keep feeding each
            // other.
            String text = TextViewBindingAdapter.getTextString(birthDateView);
            VerificationCompanyStep2Binding binding = VerificationCompanyStep2BindingImpl.this.binding;
            if (binding != null) {
                ObservableField<String> birthDate = binding.birthDate;
                if (birthDate != null) {
                    birthDate.set(text);
                }
            }
        }
    };
    // Inverse of binding.verificationStep2Data.get().firstName
    public InverseBindingListener firstNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // emailEdit's text is stored as firstName on the current data object.
            String text = TextViewBindingAdapter.getTextString(emailEdit);
            VerificationCompanyStep2Binding binding = VerificationCompanyStep2BindingImpl.this.binding;
            if (binding != null) {
                ObservableField<VerificationStep2Data> verificationStep2Data = binding.verificationStep2Data;
                if (verificationStep2Data != null) {
                    VerificationStep2Data data = verificationStep2Data.get();
                    if (data != null) {
                        data.setFirstName(text);
                    }
                }
            }
        }
    };
    // Inverse of binding.verificationStep2Data.get().companyIdentification
    public InverseBindingListener companyIdentificationListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // nameEdit's text is stored as companyIdentification on the current data object.
            String text = TextViewBindingAdapter.getTextString(nameEdit);
            VerificationCompanyStep2Binding binding = VerificationCompanyStep2BindingImpl.this.binding;
            if (binding != null) {
                ObservableField<VerificationStep2Data> verificationStep2Data = binding.verificationStep2Data;
                if (verificationStep2Data != null) {
                    VerificationStep2Data data = verificationStep2Data.get();
                    if (data != null) {
                        data.setCompanyIdentification(text);
                    }
                }
            }
        }
    };
    // Inverse of binding.verificationStep2Data.get().nationalIdentificationNumber
    public InverseBindingListener nationalIdentificationNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // descriptionEdit's text is stored as nationalIdentificationNumber. The field is
            // disabled and possibly cleared while notHaveId is true.
            String text = TextViewBindingAdapter.getTextString(descriptionEdit);
            VerificationCompanyStep2Binding binding = VerificationCompanyStep2BindingImpl.this.binding;
            if (binding != null) {
                ObservableField<VerificationStep2Data> verificationStep2Data = binding.verificationStep2Data;
                if (verificationStep2Data != null) {
                    VerificationStep2Data data = verificationStep2Data.get();
                    if (data != null) {
                        data.setNationalIdentificationNumber(text);
                    }
                }
            }
        }
    };
    // Inverse of binding.verificationStep2Data.get().lastName
    public InverseBindingListener lastNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // lastNameEdit's text is stored as lastName on the current data object.
            String text = TextViewBindingAdapter.getTextString(lastNameEdit);
            VerificationCompanyStep2Binding binding = VerificationCompanyStep2BindingImpl.this.binding;
            if (binding != null) {
                ObservableField<VerificationStep2Data> verificationStep2Data = binding.verificationStep2Data;
                if (verificationStep2Data != null) {
                    VerificationStep2Data data = verificationStep2Data.get();
                    if (data != null) {
                        data.setLastName(text);
                    }
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x80 mark the eight registered observables (local field ids 0 to 7). Bit 0x100
     * marks the model and 0x200 a full invalidation. The initial -1 is replaced by 0x200 when the
     * constructor calls invalidateAll. Higher bits appear only in executeBindings' local copy and
     * record which side of a condition was taken.
     */
    public long mDirtyFlags = -1L;
    /**
     * These views are held here rather than in the superclass: the root scroll view (slot 0), the
     * birth date text view (slot 14) and the files container (slot 3).
     */
    public final NestedScrollView scrollView;
    public final AppCompatTextView birthDateView;
    public final View filesContainer;

    static {
        // Slots 24 to 40 follow the slots 0 to 23 used by views with binding expressions. All 41
        // slots must stay within the size passed to mapBindings.
        sViewsWithIds.put(pl.dormevia.R.id.step_header, 24);
        sViewsWithIds.put(pl.dormevia.R.id.warning, 25);
        sViewsWithIds.put(pl.dormevia.R.id.file_format_info, 26);
        sViewsWithIds.put(pl.dormevia.R.id.separator, 27);
        sViewsWithIds.put(pl.dormevia.R.id.data_title, 28);
        sViewsWithIds.put(pl.dormevia.R.id.name_label, 29);
        sViewsWithIds.put(pl.dormevia.R.id.surname_label, 30);
        sViewsWithIds.put(pl.dormevia.R.id.citizenship_label, 31);
        sViewsWithIds.put(pl.dormevia.R.id.country_of_birth_label, 32);
        sViewsWithIds.put(pl.dormevia.R.id.pesel_label, 33);
        sViewsWithIds.put(pl.dormevia.R.id.id_series_number_label, 34);
        sViewsWithIds.put(pl.dormevia.R.id.address_label, 35);
        sViewsWithIds.put(pl.dormevia.R.id.address_continuation_label, 36);
        sViewsWithIds.put(pl.dormevia.R.id.company_data, 37);
        sViewsWithIds.put(pl.dormevia.R.id.company_name_label, 38);
        sViewsWithIds.put(pl.dormevia.R.id.nip_regon_label, 39);
        sViewsWithIds.put(pl.dormevia.R.id.company_place_label, 40);
    }

    /**
     * Inflation entry point. mapBindings walks root and fills a 41-slot view array, then hands it
     * to the second constructor.
     */
    public VerificationCompanyStep2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, null, sViewsWithIds));
    }

    public VerificationCompanyStep2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observables that can be registered, matching local field ids 0 to
        // 7 in onFieldChange. The remaining arguments pass view references in the order the
        // superclass constructor declares them, so reordering them would put views in the wrong
        // fields.
        super(bindingComponent, root, 8
              , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[36]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[22]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[37]
            , (android.widget.EditText) bindings[18]
            , (android.widget.TextView) bindings[38]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.EditText) bindings[20]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.EditText) bindings[15]
            , (android.widget.TextView) bindings[34]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (android.widget.EditText) bindings[19]
            , (android.widget.TextView) bindings[39]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[33]
            , (pl.dormevia.core.widget.DormeviaRecyclerView) bindings[4]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[25]
            );
        // Clears the tags mapBindings used to locate the 24 bound views, so those views no longer
        // carry them after inflation.
        this.submitButton.setTag(null);
        this.nipEdit.setTag(null);
        this.regonEdit.setTag(null);
        this.addressLayout.setTag(null);
        this.addressLabel.setTag(null);
        this.nextButton.setTag(null);
        this.termsCheckBox.setTag(null);
        this.cityEdit.setTag(null);
        this.postalEdit.setTag(null);
        this.privacyCheckBox.setTag(null);
        this.streetEdit.setTag(null);
        this.countrySpinner.setTag(null);
        this.countryLabel.setTag(null);
        this.phoneEdit.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.birthDateView = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.birthDateView.setTag(null);
        this.filesContainer = (android.view.View) bindings[3];
        this.filesContainer.setTag(null);
        this.emailEdit.setTag(null);
        this.nameEdit.setTag(null);
        this.descriptionEdit.setTag(null);
        this.documentsList.setTag(null);
        this.errorText.setTag(null);
        this.hintText.setTag(null);
        this.lastNameEdit.setTag(null);
        // Stores this binding on the root so it can later be looked up from the root view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets every value, watcher and
        // adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x200 is in every section mask of executeBindings,
                // so any smaller bits already pending would add nothing.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit is set. executeBindings resets the field to
            // 0 under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted, the same id setBinding passes to notifyPropertyChanged.
        // Any other id returns false and leaves the model unchanged. A value of another type fails
        // the cast with ClassCastException.
        if (9 == variableId) {
            setBinding((pl.dormevia.model.verification.VerificationCompanyStep2Binding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBinding(pl.dormevia.model.verification.VerificationCompanyStep2Binding Binding) {
        // The field is assigned before the dirty bit is set, so the next executeBindings reads the
        // new model.
        this.binding = Binding;
        synchronized(this) {
            // Bit 0x100 appears in every section mask from 0x301 to 0x380. A new model therefore
            // refreshes every value, click listener and registration, but not the first-bind setup
            // guarded by 0x200 alone.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an observable registered under localFieldId (0 to 7, as passed to
        // updateRegistration in executeBindings) to its handler. Unknown ids return false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeBindingCountryItems((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBindingVerificationStep2Data((androidx.databinding.ObservableField<pl.dormevia.api.model.verification.VerificationStep2Data>) object, fieldId);
            case 2 :
                return onChangeBindingNotHaveId((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeBindingCheckboxNoAddressChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeBindingFiles((androidx.databinding.ObservableList<java.io.File>) object, fieldId);
            case 5 :
                return onChangeBindingSelectedCountry((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeBindingBirthDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeBindingDefaultPositionSpinner((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindingCountryItems(androidx.databinding.ObservableList<java.lang.String> BindingCountryItems, int fieldId) {
        // Only fieldId 0, a change to the observable as a whole, sets the bit and returns true so
        // a rebind follows. Other ids are ignored. The seven handlers below follow the same rule,
        // each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingVerificationStep2Data(androidx.databinding.ObservableField<pl.dormevia.api.model.verification.VerificationStep2Data> BindingVerificationStep2Data, int fieldId) {
        // Bit 0x2 makes executeBindings re-read all ten text values of the data object.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingNotHaveId(androidx.databinding.ObservableField<java.lang.Boolean> BindingNotHaveId, int fieldId) {
        // Bit 0x4 drives the address views and the descriptionEdit styling.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingCheckboxNoAddressChecked(androidx.databinding.ObservableBoolean BindingCheckboxNoAddressChecked, int fieldId) {
        // Bit 0x8 drives the streetEdit styling.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingFiles(androidx.databinding.ObservableList<java.io.File> BindingFiles, int fieldId) {
        // Bit 0x10 refreshes the files views and, through mask 0x330, the next button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingSelectedCountry(androidx.databinding.ObservableField<java.lang.String> BindingSelectedCountry, int fieldId) {
        // Bit 0x20 only feeds the next button and countryLabel, through mask 0x330.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingBirthDate(androidx.databinding.ObservableField<java.lang.String> BindingBirthDate, int fieldId) {
        // Bit 0x40 refreshes birthDateView's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingDefaultPositionSpinner(androidx.databinding.ObservableInt BindingDefaultPositionSpinner, int fieldId) {
        // Bit 0x80 re-applies the spinner's default selection.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every section below works on the same object
        // even if setBinding runs meanwhile.
        VerificationCompanyStep2Binding binding = this.binding;
        ObservableList<String> bindingCountryItems = null;
        ItemBinding bindingCountryItemBinding = null;
        String bindingVerificationStep2DataAddress2 = null;
        String bindingVerificationStep2DataAddress1 = null;
        String bindingVerificationStep2DataCitizenship = null;
        String bindingVerificationStep2DataCompanyName = null;
        String bindingVerificationStep2DataCompanyPlace = null;
        String bindingVerificationStep2DataIdentityCardNumber = null;
        String bindingVerificationStep2DataFirstName = null;
        String bindingVerificationStep2DataCompanyIdentification = null;
        String bindingVerificationStep2DataNationalIdentificationNumber = null;
        String bindingVerificationStep2DataLastName = null;
        OnTermsClickListener bindingTermsClickListener = null;
        OnSendFilesClickListener bindingSendFilesClickListener = null;
        OnBirthDateClickListener bindingBirthDateClickListener = null;
        OnAddFileClickListener bindingAddFileClickListener = null;
        boolean bindingNotHaveIdGet = false;
        boolean notBindingNotHaveIdGet = false;
        int bindingNotHaveIdVisibility = 0;
        int descriptionEditTextColor = 0;
        Drawable descriptionEditBackground = null;
        boolean bindingCheckboxNoAddressCheckedGet = false;
        boolean notBindingCheckboxNoAddressCheckedGet = false;
        int streetEditTextColor = 0;
        Drawable streetEditBackground = null;
        ObservableList<File> bindingFiles = null;
        boolean bindingFilesNotEmpty = false;
        int bindingFilesVisibility = 0;
        ItemBinding bindingItemBinding = null;
        String bindingBirthDateGet = null;
        int bindingDefaultPositionSpinnerGet = 0;

        // 0x3ff covers all ten change bits: eight observables, the model and full invalidation.
        // The branch bits set further down are outside it.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Mask 0x301 means the country items changed, the model was replaced, or this is the
            // first bind.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (binding != null) {
                        // read binding.countryItemBinding
                        bindingCountryItemBinding = binding.countryItemBinding;
                        // read binding.countryItems
                        bindingCountryItems = binding.countryItems;
                    }
                    // Re-registering slot 0 moves change tracking to the current list. With null,
                    // no list is tracked in that slot.
                    updateRegistration(0, bindingCountryItems);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    ObservableField<VerificationStep2Data> bindingVerificationStep2Data = null;
                    if (binding != null) {
                        // read binding.verificationStep2Data
                        bindingVerificationStep2Data = binding.verificationStep2Data;
                    }
                    // Registered even when it holds no value, so replacing the data object inside
                    // the field later raises bit 0x2.
                    updateRegistration(1, bindingVerificationStep2Data);


                    VerificationStep2Data bindingVerificationStep2DataGet = null;
                    if (bindingVerificationStep2Data != null) {
                        // read binding.verificationStep2Data.get()
                        bindingVerificationStep2DataGet = bindingVerificationStep2Data.get();
                    }


                    // With no data object, all ten strings stay null, and the ten edits are given
                    // null text below.
                    if (bindingVerificationStep2DataGet != null) {
                        bindingVerificationStep2DataIdentityCardNumber = bindingVerificationStep2DataGet.getIdentityCardNumber();
                        bindingVerificationStep2DataLastName = bindingVerificationStep2DataGet.getLastName();
                        bindingVerificationStep2DataCitizenship = bindingVerificationStep2DataGet.getCitizenship();
                        bindingVerificationStep2DataCompanyName = bindingVerificationStep2DataGet.getCompanyName();
                        bindingVerificationStep2DataCompanyIdentification = bindingVerificationStep2DataGet.getCompanyIdentification();
                        bindingVerificationStep2DataNationalIdentificationNumber = bindingVerificationStep2DataGet.getNationalIdentificationNumber();
                        bindingVerificationStep2DataCompanyPlace = bindingVerificationStep2DataGet.getCompanyPlace();
                        bindingVerificationStep2DataAddress1 = bindingVerificationStep2DataGet.getAddress1();
                        bindingVerificationStep2DataFirstName = bindingVerificationStep2DataGet.getFirstName();
                        bindingVerificationStep2DataAddress2 = bindingVerificationStep2DataGet.getAddress2();
                    }
            }
            // When binding is null, the four locals stay null, so the views below get null click
            // listeners and lose any earlier ones.
            if ((dirtyFlags & 0x300L) != 0 && binding != null) {
                    // click listeners are cached and re-pointed at the current binding
                    if (termsClickListener == null) {
                        termsClickListener = new OnTermsClickListener();
                    }
                    // Each cached listener object stays attached across rebinds. Only the model it
                    // calls is replaced.
                    termsClickListener.value = binding;
                    bindingTermsClickListener = termsClickListener;
                    if (sendFilesClickListener == null) {
                        sendFilesClickListener = new OnSendFilesClickListener();
                    }
                    sendFilesClickListener.value = binding;
                    bindingSendFilesClickListener = sendFilesClickListener;
                    if (birthDateClickListener == null) {
                        birthDateClickListener = new OnBirthDateClickListener();
                    }
                    birthDateClickListener.value = binding;
                    bindingBirthDateClickListener = birthDateClickListener;
                    if (addFileClickListener == null) {
                        addFileClickListener = new OnAddFileClickListener();
                    }
                    addFileClickListener.value = binding;
                    bindingAddFileClickListener = addFileClickListener;
            }
            // Mask 0x304 means notHaveId changed, the model was replaced, or this is the first
            // bind.
            if ((dirtyFlags & 0x304L) != 0) {
                    ObservableField<Boolean> bindingNotHaveId = null;
                    if (binding != null) {
                        // read binding.notHaveId
                        bindingNotHaveId = binding.notHaveId;
                    }
                    // Slot 2 tracks notHaveId. A missing field or a null Boolean inside it is
                    // unboxed to false by safeUnbox, so the address views start hidden and
                    // descriptionEdit editable.
                    updateRegistration(2, bindingNotHaveId);


                    // read binding.notHaveId.get()
                    bindingNotHaveIdGet = ViewDataBinding.safeUnbox(bindingNotHaveId != null ? bindingNotHaveId.get() : null);
                // Records the taken side of the notHaveId condition in the local flag copy: three
                // bits for true, three for false. No later section in this method tests these
                // bits.
                if((dirtyFlags & 0x304L) != 0) {
                    if(bindingNotHaveIdGet) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x4000000L;
                    }
                }


                    // Example for notHaveId true: grey disabled text, the disabled background,
                    // setEnabled(false), address views VISIBLE and the field cleared. For false:
                    // black text, the white background, an enabled field and address views GONE.
                    if (bindingNotHaveIdGet) {
                        descriptionEditTextColor = getColorFromResource(descriptionEdit, pl.dormevia.R.color.dormevia_grey_disabled_txt);
                    } else {
                        descriptionEditTextColor = getColorFromResource(descriptionEdit, pl.dormevia.R.color.dormevia_black);
                    }
                    // read binding.notHaveId.get() ? View.VISIBLE : View.GONE
                    bindingNotHaveIdVisibility = ((bindingNotHaveIdGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    descriptionEditBackground = AppCompatResources.getDrawable(descriptionEdit.getContext(),
                            !bindingNotHaveIdGet ? pl.dormevia.R.drawable.white_edit_text : pl.dormevia.R.drawable.dormevia_disabled_edit_text);
                    // read !binding.notHaveId.get()
                    notBindingNotHaveIdGet = !bindingNotHaveIdGet;
            }
            // Mask 0x308 means the no-address checkbox state changed, the model was replaced, or
            // this is the first bind. This mirrors the notHaveId section but drives streetEdit.
            if ((dirtyFlags & 0x308L) != 0) {
                    ObservableBoolean bindingCheckboxNoAddressChecked = null;
                    if (binding != null) {
                        // read binding.checkboxNoAddressChecked
                        bindingCheckboxNoAddressChecked = binding.checkboxNoAddressChecked;
                    }
                    updateRegistration(3, bindingCheckboxNoAddressChecked);


                    // With no ObservableBoolean, the value stays false, so streetEdit remains
                    // enabled with black text.
                    if (bindingCheckboxNoAddressChecked != null) {
                        // read binding.checkboxNoAddressChecked.get()
                        bindingCheckboxNoAddressCheckedGet = bindingCheckboxNoAddressChecked.get();
                    }
                // Branch bits for the checkbox condition are recorded in the local copy only.
                // Nothing below reads them.
                if((dirtyFlags & 0x308L) != 0) {
                    if(bindingCheckboxNoAddressCheckedGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x100000L;
                    }
                }


                    // Checked gives streetEdit grey disabled text and the disabled background.
                    // Unchecked restores black text and the white background.
                    if (bindingCheckboxNoAddressCheckedGet) {
                        streetEditTextColor = getColorFromResource(streetEdit, pl.dormevia.R.color.dormevia_grey_disabled_txt);
                    } else {
                        streetEditTextColor = getColorFromResource(streetEdit, pl.dormevia.R.color.dormevia_black);
                    }
                    // read binding.checkboxNoAddressChecked.get() ? @drawable/dormevia_disabled_edit_text : @drawable/white_edit_text
                    streetEditBackground = AppCompatResources.getDrawable(streetEdit.getContext(),
                            bindingCheckboxNoAddressCheckedGet ? pl.dormevia.R.drawable.dormevia_disabled_edit_text : pl.dormevia.R.drawable.white_edit_text);
                    // read !binding.checkboxNoAddressChecked.get()
                    notBindingCheckboxNoAddressCheckedGet = !bindingCheckboxNoAddressCheckedGet;
            }
            // Mask 0x330 covers the files list (0x10), the selected country (0x20), the model and
            // the first bind, since both the list and the country feed the next button.
            if ((dirtyFlags & 0x330L) != 0) {
                    if (binding != null) {
                        // read binding.files
                        bindingFiles = binding.files;
                    }
                    // Slot 4 tracks the files list, so changes to that list arrive as field id 0
                    // and set bit 0x10.
                    updateRegistration(4, bindingFiles);


                    // read !binding.files.isEmpty()
                    bindingFilesNotEmpty = !(bindingFiles != null ? bindingFiles.isEmpty() : false);
                // Sets 0x20000 when the list reports not empty. A null list also lands here,
                // because the null case yields isEmpty false. This bit is the only way into the
                // selected-country read below.
                if((dirtyFlags & 0x330L) != 0) {
                    if(bindingFilesNotEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // Visibility is recomputed only under 0x310 (files, model, first bind), so a
                // country change alone leaves it unchanged. Here a null list counts as size 0, so
                // the files views become GONE.
                if ((dirtyFlags & 0x310L) != 0) {
                    // read binding.files.size() > 0
                    boolean bindingFilesSizeGreaterThanZero = (bindingFiles != null ? bindingFiles.size() : 0) > 0;
                    if((dirtyFlags & 0x310L) != 0) {
                        if(bindingFilesSizeGreaterThanZero) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                    bindingFilesVisibility = ((bindingFilesSizeGreaterThanZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // The RecyclerView item binding is re-read together with the files list it renders.
            if ((dirtyFlags & 0x310L) != 0 && binding != null) {
                    // read binding.itemBinding
                    bindingItemBinding = binding.itemBinding;
            }
            // Mask 0x340 covers the birthDate field. The value is null when either the model or
            // the field is null.
            if ((dirtyFlags & 0x340L) != 0) {
                    ObservableField<String> bindingBirthDate = null;
                    if (binding != null) {
                        // read binding.birthDate
                        bindingBirthDate = binding.birthDate;
                    }
                    // Slot 6 tracks birthDate, so updates made through birthDateListener or
                    // elsewhere set bit 0x40.
                    updateRegistration(6, bindingBirthDate);


                    if (bindingBirthDate != null) {
                        // read binding.birthDate.get()
                        bindingBirthDateGet = bindingBirthDate.get();
                    }
            }
            // Mask 0x380 covers the default spinner position. It is 0 when the model or the
            // ObservableInt is absent.
            if ((dirtyFlags & 0x380L) != 0) {
                    ObservableInt bindingDefaultPositionSpinner = null;
                    if (binding != null) {
                        // read binding.defaultPositionSpinner
                        bindingDefaultPositionSpinner = binding.defaultPositionSpinner;
                    }
                    // Slot 7 tracks defaultPositionSpinner, so a later set() re-applies the
                    // selection.
                    updateRegistration(7, bindingDefaultPositionSpinner);


                    if (bindingDefaultPositionSpinner != null) {
                        // read binding.defaultPositionSpinner.get()
                        bindingDefaultPositionSpinnerGet = bindingDefaultPositionSpinner.get();
                    }
            }
        }
        ObservableField<String> bindingSelectedCountry = null;
        String bindingSelectedCountryGet = null;
        boolean bindingSelectedCountryNotEmpty = false;
        // the selected country is only read while files have been added
        if ((dirtyFlags & 0x20000L) != 0) {
            if (binding != null) {
                // read binding.selectedCountry
                bindingSelectedCountry = binding.selectedCountry;
            }
            // Slot 5 is registered only on this path, so the selected country becomes tracked once
            // the files list first reports not empty. When this block is skipped, any earlier
            // registration stays in place.
            updateRegistration(5, bindingSelectedCountry);
            if (bindingSelectedCountry != null) {
                // read binding.selectedCountry.get()
                bindingSelectedCountryGet = bindingSelectedCountry.get();
            }
            // read !TextUtils.isEmpty(binding.selectedCountry.get())
            bindingSelectedCountryNotEmpty = !TextUtils.isEmpty(bindingSelectedCountryGet);
        }
        // Defaults to false, so with no 0x330 change the next button section below is skipped
        // entirely.
        boolean filesAndCountrySelected = false;
        if ((dirtyFlags & 0x330L) != 0) {
            // True only when the files list reports not empty and the selected country text is
            // non-empty. The 0x20000000 bit it sets gates the "none" check below.
            filesAndCountrySelected = bindingFilesNotEmpty ? bindingSelectedCountryNotEmpty : false;
            if((dirtyFlags & 0x330L) != 0) {
                if(filesAndCountrySelected) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        }
        boolean bindingSelectedCountryNotNone = false;
        // Reached only when both earlier checks passed. It reads selectedCountry again and
        // compares it with the literal "none".
        if ((dirtyFlags & 0x20000000L) != 0) {
            if (binding != null) {
                // read binding.selectedCountry
                bindingSelectedCountry = binding.selectedCountry;
            }
            updateRegistration(5, bindingSelectedCountry);
            if (bindingSelectedCountry != null) {
                // read binding.selectedCountry.get()
                bindingSelectedCountryGet = bindingSelectedCountry.get();
            }
            // read !binding.selectedCountry.get().equals("none")
            bindingSelectedCountryNotNone = !(bindingSelectedCountryGet != null ? bindingSelectedCountryGet.equals("none") : false);
        }
        boolean nextButtonEnabled = false;
        int countryLabelVisibility = 0;
        if ((dirtyFlags & 0x330L) != 0) {
            // Example: one file with country "none" gives filesAndCountrySelected true but notNone
            // false, so the button is disabled. One file with any other non-empty country enables
            // it. An empty list disables it whatever the country.
            nextButtonEnabled = filesAndCountrySelected ? bindingSelectedCountryNotNone : false;
            if((dirtyFlags & 0x330L) != 0) {
                if(nextButtonEnabled) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // countryLabel is VISIBLE exactly while the next button is disabled, and GONE once it
            // is enabled.
            countryLabelVisibility = ((nextButtonEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x300 covers a model swap or the first bind. Click listeners are set even when
        // null.
        if ((dirtyFlags & 0x300L) != 0) {
            this.submitButton.setOnClickListener(bindingAddFileClickListener);
            this.nextButton.setOnClickListener(bindingSendFilesClickListener);
            // Spinner selection handling is attached to the current model through the helper, not
            // through an inverse listener. With no model, the helper receives null.
            app.ui.helpers.ViewHelpersKt.bindSpinnerSelectionListener(this.countrySpinner, binding);
            this.birthDateView.setOnClickListener(bindingBirthDateClickListener);
            this.hintText.setOnClickListener(bindingTermsClickListener);
        }
        // Each edit shows the same property its inverse listener above writes. For example,
        // nipEdit shows address2 and also stores typed text into address2.
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.nipEdit, bindingVerificationStep2DataAddress2);
            TextViewBindingAdapter.setText(this.regonEdit, bindingVerificationStep2DataAddress1);
            TextViewBindingAdapter.setText(this.cityEdit, bindingVerificationStep2DataCitizenship);
            TextViewBindingAdapter.setText(this.postalEdit, bindingVerificationStep2DataCompanyName);
            TextViewBindingAdapter.setText(this.streetEdit, bindingVerificationStep2DataCompanyPlace);
            TextViewBindingAdapter.setText(this.phoneEdit, bindingVerificationStep2DataIdentityCardNumber);
            TextViewBindingAdapter.setText(this.emailEdit, bindingVerificationStep2DataFirstName);
            TextViewBindingAdapter.setText(this.nameEdit, bindingVerificationStep2DataCompanyIdentification);
            TextViewBindingAdapter.setText(this.descriptionEdit, bindingVerificationStep2DataNationalIdentificationNumber);
            TextViewBindingAdapter.setText(this.lastNameEdit, bindingVerificationStep2DataLastName);
        }
        // Bit 0x200 is set only by invalidateAll, so this setup runs on the first bind and any
        // later full invalidation, not on a model swap. The watchers look up the model when the
        // text changes, so they follow setBinding without being reattached.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nipEdit, null, null, null, address2Listener);
            TextViewBindingAdapter.setTextWatcher(this.regonEdit, null, null, null, address1Listener);
            CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, null, notHaveIdListener);
            TextViewBindingAdapter.setTextWatcher(this.cityEdit, null, null, null, citizenshipListener);
            TextViewBindingAdapter.setTextWatcher(this.postalEdit, null, null, null, companyNameListener);
            CompoundButtonBindingAdapter.setListeners(this.privacyCheckBox, null, checkboxNoAddressListener);
            TextViewBindingAdapter.setTextWatcher(this.streetEdit, null, null, null, companyPlaceListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, identityCardNumberListener);
            TextViewBindingAdapter.setTextWatcher(this.birthDateView, null, null, null, birthDateListener);
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, firstNameListener);
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, companyIdentificationListener);
            TextViewBindingAdapter.setTextWatcher(this.descriptionEdit, null, null, null, nationalIdentificationNumberListener);
            // The documents list sits inside the NestedScrollView root, and the helper is given
            // FALSE for nested scrolling.
            ViewHelpers.setNestedScrollingIfNotNull(this.documentsList, Boolean.FALSE);
            // Gives the list a vertical LinearLayoutManager before the 0x310 section below sets
            // its adapter in the same pass.
            this.documentsList.setLayoutManager(new LinearLayoutManager(this.documentsList.getContext()));
            // LinkMovementMethod makes link spans in errorText respond to taps.
            this.errorText.setMovementMethod(LinkMovementMethod.getInstance());
            TextViewBindingAdapter.setTextWatcher(this.lastNameEdit, null, null, null, lastNameListener);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // The address layout and label follow notHaveId: VISIBLE when true, GONE when false.
            this.addressLayout.setVisibility(bindingNotHaveIdVisibility);
            this.addressLabel.setVisibility(bindingNotHaveIdVisibility);
            // CompoundButtonBindingAdapter.setChecked skips unchanged states, so mirroring the
            // model does not re-fire notHaveIdListener needlessly.
            CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, bindingNotHaveIdGet);
            this.descriptionEdit.setTextColor(descriptionEditTextColor);
            this.descriptionEdit.setBackground(descriptionEditBackground);
            this.descriptionEdit.setEnabled(notBindingNotHaveIdGet);
            // Clearing runs after the field is disabled. Any text change it causes passes through
            // the descriptionEdit watcher into nationalIdentificationNumber.
            ViewHelpers.clearTextIf(this.descriptionEdit, bindingNotHaveIdGet);
        }
        if ((dirtyFlags & 0x330L) != 0) {
            // Applies the button state and label visibility computed from the files list and the
            // country together.
            this.nextButton.setEnabled(nextButtonEnabled);
            this.countryLabel.setVisibility(countryLabelVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // Same treatment as descriptionEdit, driven by checkboxNoAddressChecked: the checkbox
            // mirrors the model, and when the value is true streetEdit is styled as disabled,
            // disabled and cleared.
            CompoundButtonBindingAdapter.setChecked(this.privacyCheckBox, bindingCheckboxNoAddressCheckedGet);
            this.streetEdit.setBackground(streetEditBackground);
            this.streetEdit.setTextColor(streetEditTextColor);
            this.streetEdit.setEnabled(notBindingCheckboxNoAddressCheckedGet);
            ViewHelpers.clearTextIf(this.streetEdit, bindingCheckboxNoAddressCheckedGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // Applies defaultPositionSpinner through the helper, using 0 when no model is set.
            ViewHelpers.setSpinnerSelection(this.countrySpinner, bindingDefaultPositionSpinnerGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Binds countryItems to the spinner, using countryItemBinding for each entry and a
            // separate dropdown item layout. Null items or a null item binding are passed through
            // as they are.
            BindingCollectionAdapters.setAdapter(this.countrySpinner, bindingCountryItemBinding, null, bindingCountryItems, null,
                    pl.dormevia.R.layout.item_donation_drop, null, null);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // Shows birthDate in birthDateView. Without a model or field, the text is null.
            TextViewBindingAdapter.setText(this.birthDateView, bindingBirthDateGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // The container and the list share one visibility. The adapter receives the current
            // files list and itemBinding, both null without a model.
            this.filesContainer.setVisibility(bindingFilesVisibility);
            this.documentsList.setVisibility(bindingFilesVisibility);
            BindingRecyclerViewAdapters.setAdapter(this.documentsList, bindingItemBinding, bindingFiles, null, null, null, null);
        }
    }
    /**
     * Forwards taps on hintText to the model's onTermsClick. The value is assigned in
     * executeBindings before the listener is attached to the view.
     */
    public static class OnTermsClickListener implements android.view.View.OnClickListener{
        public pl.dormevia.model.verification.VerificationCompanyStep2Binding value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTermsClick(arg0); 
        }
    }
    /**
     * Forwards taps on submitButton to the model's onAddFileClick, using the model from the last
     * model change.
     */
    public static class OnAddFileClickListener implements android.view.View.OnClickListener{
        public pl.dormevia.model.verification.VerificationCompanyStep2Binding value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddFileClick(arg0); 
        }
    }
    /**
     * Forwards taps on birthDateView to the model's onBirthDateClick. The chosen date reaches the
     * view through the birthDate field.
     */
    public static class OnBirthDateClickListener implements android.view.View.OnClickListener{
        public pl.dormevia.model.verification.VerificationCompanyStep2Binding value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBirthDateClick(arg0); 
        }
    }
    /**
     * Forwards taps on nextButton to the model's onSendFilesClick. The button is disabled unless
     * the files and country checks passed.
     */
    public static class OnSendFilesClickListener implements android.view.View.OnClickListener{
        public pl.dormevia.model.verification.VerificationCompanyStep2Binding value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSendFilesClick(arg0); 
        }
    }
}
