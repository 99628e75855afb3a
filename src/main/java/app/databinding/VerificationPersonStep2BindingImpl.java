/*
 * Keeps the second identity-verification form screen in sync with a VerificationPersonStep2Binding
 * model in both directions. Model observables are registered under local slots 0–7. Their change
 * callbacks set bits in dirtyFlags and request a rebind, and executeBindings then reads the model
 * once, derives view state, and writes only the dirty parts to the views. Derived state includes
 * the national-id field's look and whether sending files is allowed. User edits flow back through
 * the InverseBindingListener fields into the model, and clicks reach the model's handler methods
 * through small forwarding listener classes and ClickAdapter ids 1 and 2. Until setBinding
 * supplies a model, a pass fills views with nulls or defaults and leaves clicks unhandled.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.callback.ClickAdapter;
import app.ui.helpers.ViewHelpers;

import java.io.File;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import pl.dormevia.R;
import pl.dormevia.api.model.verification.VerificationStep2Data;
import pl.dormevia.core.widget.DormeviaRecyclerView;
import pl.dormevia.model.verification.VerificationPersonStep2Binding;

public class VerificationPersonStep2BindingImpl extends VerificationPersonStep2BindingBase implements ClickAdapter.ClickCallback {

    /**
     * Maps the ids of views that carry no bound expression to fixed slots in the bindings array,
     * so mapBindings can still find the headers, labels and separators. These take slots 23–38.
     * The array size of 39 passed in the first constructor has to stay one larger than the highest
     * slot used here or in the constructor's casts.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.step_header, 23);
        sViewsWithIds.put(R.id.step_description, 24);
        sViewsWithIds.put(R.id.warning, 25);
        sViewsWithIds.put(R.id.file_format_info, 26);
        sViewsWithIds.put(R.id.separator_pep, 27);
        sViewsWithIds.put(R.id.title_pep, 28);
        sViewsWithIds.put(R.id.separator_data, 29);
        sViewsWithIds.put(R.id.data_title, 30);
        sViewsWithIds.put(R.id.name_label, 31);
        sViewsWithIds.put(R.id.surname_label, 32);
        sViewsWithIds.put(R.id.citizenship_label, 33);
        sViewsWithIds.put(R.id.country_of_birth_label, 34);
        sViewsWithIds.put(R.id.pesel_label, 35);
        sViewsWithIds.put(R.id.id_series_number_label, 36);
        sViewsWithIds.put(R.id.address_label, 37);
        sViewsWithIds.put(R.id.address_continuation_label, 38);
    }
    // variables
    public app.databinding.VerificationPersonStep2BindingImpl.TermsClickListener termsClickListener;
    /**
     * These four listener objects are created lazily in executeBindings and then reused. Each pass
     * with a non-null model only repoints their binding field, so the views keep the same listener
     * instances when the model is swapped.
     */
    public app.databinding.VerificationPersonStep2BindingImpl.SendFilesClickListener sendFilesClickListener;
    public app.databinding.VerificationPersonStep2BindingImpl.BirthDateClickListener birthDateClickListener;
    public app.databinding.VerificationPersonStep2BindingImpl.AddFileClickListener addFileClickListener;
    /**
     * Runs when address2Input's text changes and copies the text into the model's
     * VerificationStep2Data. Each link of personBinding, then verificationStep2Data, then its
     * value is null-checked, so an edit made before a model or data object exists is dropped
     * rather than stored.
     */
    public androidx.databinding.InverseBindingListener address2Listener = new androidx.databinding.InverseBindingListener(){

        @Override
        public void onChange() {

            // getTextString turns the view's CharSequence into the String the model setter takes.
            String callbackArg_0= TextViewBindingAdapter.getTextString(address2Input);

            // Copied into a local once so the null check and the write below see the same model
            // even if setBinding runs in between.
            VerificationPersonStep2Binding personBindingJavaLangObjectNull = personBinding;
            boolean personBindingJavaLangObjectNullPersonBindingJavaLangObjectNull = (personBindingJavaLangObjectNull) != (null);

            if (personBindingJavaLangObjectNullPersonBindingJavaLangObjectNull) {
                ObservableField<VerificationStep2Data> verificationStep2Data = personBindingJavaLangObjectNull.verificationStep2Data;

                boolean verificationStep2DataPersonBindingJavaLangObjectNullVerificationStep2DataPersonBindingJavaLangObjectNull = (verificationStep2Data) != (null);
                if (verificationStep2DataPersonBindingJavaLangObjectNullVerificationStep2DataPersonBindingJavaLangObjectNull) {


                    // The ObservableField itself is not reassigned; the value object it holds is
                    // changed in place.
                    VerificationStep2Data verificationStep2DataGet = verificationStep2Data.get();

                    boolean verificationStep2DataGetVerificationStep2DataGet = (verificationStep2DataGet) != (null);
                    if (verificationStep2DataGetVerificationStep2DataGet) {


                        verificationStep2DataGet.setAddress2(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same path as address2Listener, for address1Input and setAddress1, with the same silent drop
     * when any link is null.
     */
    public androidx.databinding.InverseBindingListener address1Listener = new androidx.databinding.InverseBindingListener(){

        @Override
        public void onChange() {

            String callbackArg_0= TextViewBindingAdapter.getTextString(address1Input);

            VerificationPersonStep2Binding personBindingJavaLangObjectNull = personBinding;
            boolean personBindingJavaLangObjectNullPersonBindingJavaLangObjectNull = (personBindingJavaLangObjectNull) != (null);

            if (personBindingJavaLangObjectNullPersonBindingJavaLangObjectNull) {
                ObservableField<VerificationStep2Data> verificationStep2Data = personBindingJavaLangObjectNull.verificationStep2Data;

                boolean verificationStep2DataPersonBindingJavaLangObjectNullVerificationStep2DataPersonBindingJavaLangObjectNull = (verificationStep2Data) != (null);
                if (verificationStep2DataPersonBindingJavaLangObjectNullVerificationStep2DataPersonBindingJavaLangObjectNull) {


                    VerificationStep2Data verificationStep2DataGet = verificationStep2Data.get();

                    boolean verificationStep2DataGetVerificationStep2DataGet = (verificationStep2DataGet) != (null);
                    if (verificationStep2DataGetVerificationStep2DataGet) {


                        verificationStep2DataGet.setAddress1(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Writes the checkbox state into personBinding.notHaveId. Unlike the text listeners, it sets
     * the ObservableField itself, so the change returns through onChangeBindingNotHaveId as bit
     * 0x4, and the next pass restyles the national-id input and toggles the id hints.
     */
    public androidx.databinding.InverseBindingListener notHaveIdListener = new androidx.databinding.InverseBindingListener(){

        @Override
        public void onChange() {

            boolean callbackArg_0= notHaveIdCheckBox.isChecked();

            VerificationPersonStep2Binding personBindingJavaLangObjectNull = personBinding;
            boolean personBindingJavaLangObjectNullPersonBindingJavaLangObjectNull = (personBindingJavaLangObjectNull) != (null);

            if (personBindingJavaLangObjectNullPersonBindingJavaLangObjectNull) {
                ObservableField<Boolean> notHaveId = personBindingJavaLangObjectNull.notHaveId;

                boolean notHaveIdPersonBindingJavaLangObjectNullNotHaveIdPersonBindingJavaLangObjectNull = (notHaveId) != (null);
                if (notHaveIdPersonBindingJavaLangObjectNullNotHaveIdPersonBindingJavaLangObjectNull) {


                    // ObservableField.set only notifies when the stored reference changes, and
                    // autoboxed booleans reuse the same Boolean objects. Re-applying an unchanged
                    // checked state from executeBindings therefore does not start another round.
                    notHaveId.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same null-checked path as the address listeners, writing citizenshipInput's text through
     * setCitizenship.
     */
    public androidx.databinding.InverseBindingListener citizenshipListener = new androidx.databinding.InverseBindingListener(){

        @Override
        public void onChange() {

            String callbackArg_0= TextViewBindingAdapter.getTextString(citizenshipInput);

            VerificationPersonStep2Binding personBindingJavaLangObjectNull = personBinding;
            boolean personBindingJavaLangObjectNullPersonBindingJavaLangObjectNull = (personBindingJavaLangObjectNull) != (null);

            if (personBindingJavaLangObjectNullPersonBindingJavaLangObjectNull) {
                ObservableField<VerificationStep2Data> verificationStep2Data = personBindingJavaLangObjectNull.verificationStep2Data;

                boolean verificationStep2DataPersonBindingJavaLangObjectNullVerificationStep2DataPersonBindingJavaLangObjectNull = (verificationStep2Data) != (null);
                if (verificationStep2DataPersonBindingJavaLangObjectNullVerificationStep2DataPersonBindingJavaLangObjectNull) {


                    VerificationStep2Data verificationStep2DataGet = verificationStep2Data.get();

                    boolean verificationStep2DataGetVerificationStep2DataGet = (verificationStep2DataGet) != (null);
                    if (verificationStep2DataGetVerificationStep2DataGet) {


                        verificationStep2DataGet.setCitizenship(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same null-checked path, writing identityCardNumberInput's text through
     * setIdentityCardNumber.
     */
    public androidx.databinding.InverseBindingListener identityCardNumberListener = new androidx.databinding.InverseBindingListener(){

        @Override
        public void onChange() {

            String callbackArg_0= TextViewBindingAdapter.getTextString(identityCardNumberInput);

            VerificationPersonStep2Binding personBindingJavaLangObjectNull = personBinding;
            boolean personBindingJavaLangObjectNullPersonBindingJavaLangObjectNull = (personBindingJavaLangObjectNull) != (null);

            if (personBindingJavaLangObjectNullPersonBindingJavaLangObjectNull) {
                ObservableField<VerificationStep2Data> verificationStep2Data = personBindingJavaLangObjectNull.verificationStep2Data;

                boolean verificationStep2DataPersonBindingJavaLangObjectNullVerificationStep2DataPersonBindingJavaLangObjectNull = (verificationStep2Data) != (null);
                if (verificationStep2DataPersonBindingJavaLangObjectNullVerificationStep2DataPersonBindingJavaLangObjectNull) {


                    VerificationStep2Data verificationStep2DataGet = verificationStep2Data.get();

                    boolean verificationStep2DataGetVerificationStep2DataGet = (verificationStep2DataGet) != (null);
                    if (verificationStep2DataGetVerificationStep2DataGet) {


                        verificationStep2DataGet.setIdentityCardNumber(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Watches the birth-date text view mboundView17 rather than an edit field, and sets the
     * model's birthDate ObservableField directly. That raises bit 0x40 and sends the value back
     * through the setText call near the end of executeBindings, where the text adapter leaves
     * equal text untouched.
     */
    public androidx.databinding.InverseBindingListener birthDateListener = new androidx.databinding.InverseBindingListener(){

        @Override
        public void onChange() {

            String callbackArg_0= TextViewBindingAdapter.getTextString(mboundView17);

            VerificationPersonStep2Binding personBindingJavaLangObjectNull = personBinding;
            boolean personBindingJavaLangObjectNullPersonBindingJavaLangObjectNull = (personBindingJavaLangObjectNull) != (null);

            if (personBindingJavaLangObjectNullPersonBindingJavaLangObjectNull) {
                ObservableField<String> birthDate = personBindingJavaLangObjectNull.birthDate;

                boolean birthDatePersonBindingJavaLangObjectNullBirthDatePersonBindingJavaLangObjectNull = (birthDate) != (null);
                if (birthDatePersonBindingJavaLangObjectNullBirthDatePersonBindingJavaLangObjectNull) {


                    birthDate.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same null-checked path, writing firstNameInput's text through setFirstName.
     */
    public androidx.databinding.InverseBindingListener firstNameListener = new androidx.databinding.InverseBindingListener(){

        @Override
        public void onChange() {

            String callbackArg_0= TextViewBindingAdapter.getTextString(firstNameInput);

            VerificationPersonStep2Binding personBindingJavaLangObjectNull = personBinding;
            boolean personBindingJavaLangObjectNullPersonBindingJavaLangObjectNull = (personBindingJavaLangObjectNull) != (null);

            if (personBindingJavaLangObjectNullPersonBindingJavaLangObjectNull) {
                ObservableField<VerificationStep2Data> verificationStep2Data = personBindingJavaLangObjectNull.verificationStep2Data;

                boolean verificationStep2DataPersonBindingJavaLangObjectNullVerificationStep2DataPersonBindingJavaLangObjectNull = (verificationStep2Data) != (null);
                if (verificationStep2DataPersonBindingJavaLangObjectNullVerificationStep2DataPersonBindingJavaLangObjectNull) {


                    VerificationStep2Data verificationStep2DataGet = verificationStep2Data.get();

                    boolean verificationStep2DataGetVerificationStep2DataGet = (verificationStep2DataGet) != (null);
                    if (verificationStep2DataGetVerificationStep2DataGet) {


                        verificationStep2DataGet.setFirstName(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same null-checked path, writing nationalIdInput's text through
     * setNationalIdentificationNumber. While notHaveId is checked the input is disabled, so edits
     * normally arrive only while it is unchecked.
     */
    public androidx.databinding.InverseBindingListener nationalIdListener = new androidx.databinding.InverseBindingListener(){

        @Override
        public void onChange() {

            String callbackArg_0= TextViewBindingAdapter.getTextString(nationalIdInput);

            VerificationPersonStep2Binding personBindingJavaLangObjectNull = personBinding;
            boolean personBindingJavaLangObjectNullPersonBindingJavaLangObjectNull = (personBindingJavaLangObjectNull) != (null);

            if (personBindingJavaLangObjectNullPersonBindingJavaLangObjectNull) {
                ObservableField<VerificationStep2Data> verificationStep2Data = personBindingJavaLangObjectNull.verificationStep2Data;

                boolean verificationStep2DataPersonBindingJavaLangObjectNullVerificationStep2DataPersonBindingJavaLangObjectNull = (verificationStep2Data) != (null);
                if (verificationStep2DataPersonBindingJavaLangObjectNullVerificationStep2DataPersonBindingJavaLangObjectNull) {


                    VerificationStep2Data verificationStep2DataGet = verificationStep2Data.get();

                    boolean verificationStep2DataGetVerificationStep2DataGet = (verificationStep2DataGet) != (null);
                    if (verificationStep2DataGetVerificationStep2DataGet) {


                        verificationStep2DataGet.setNationalIdentificationNumber(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same null-checked path, writing lastNameInput's text through setLastName.
     */
    public androidx.databinding.InverseBindingListener lastNameListener = new androidx.databinding.InverseBindingListener(){

        @Override
        public void onChange() {

            String callbackArg_0= TextViewBindingAdapter.getTextString(lastNameInput);

            VerificationPersonStep2Binding personBindingJavaLangObjectNull = personBinding;
            boolean personBindingJavaLangObjectNullPersonBindingJavaLangObjectNull = (personBindingJavaLangObjectNull) != (null);

            if (personBindingJavaLangObjectNullPersonBindingJavaLangObjectNull) {
                ObservableField<VerificationStep2Data> verificationStep2Data = personBindingJavaLangObjectNull.verificationStep2Data;

                boolean verificationStep2DataPersonBindingJavaLangObjectNullVerificationStep2DataPersonBindingJavaLangObjectNull = (verificationStep2Data) != (null);
                if (verificationStep2DataPersonBindingJavaLangObjectNullVerificationStep2DataPersonBindingJavaLangObjectNull) {


                    VerificationStep2Data verificationStep2DataGet = verificationStep2Data.get();

                    boolean verificationStep2DataGetVerificationStep2DataGet = (verificationStep2DataGet) != (null);
                    if (verificationStep2DataGetVerificationStep2DataGet) {


                        verificationStep2DataGet.setLastName(callbackArg_0);
                    }
                }
            }
        }
    };

    // Bits 0x1-0x80 mark changed observables, 0x100 a new binding variable, 0x200 a full rebind
    public long dirtyFlags = -1L;
    // views
    public final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Shows the birth date. Its clicks go to BirthDateClickListener, and text changes go back to
     * the model through birthDateListener.
     */
    public final androidx.appcompat.widget.AppCompatTextView mboundView17;
    /**
     * Shares filesVisibility with the file list, so it is hidden and shown together with the list.
     */
    public final android.view.View mboundView2;
    // listeners
    public final View.OnClickListener mCallback2;
    /**
     * Click handlers for the two PEP answer rows. The ids 1 and 2 given to ClickAdapter in the
     * constructor are the source ids that _internalCallbackOnClick switches on.
     */
    public final View.OnClickListener mCallback1;

    /**
     * Collects every view under root into a 39-slot array, tagged views by their tags and the rest
     * through sViewsWithIds, and hands the array to the main constructor.
     */
    public VerificationPersonStep2BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, null, sViewsWithIds));
    }
    /**
     * The 8 passed to the superclass is the number of observable slots, matching the local field
     * ids 0–7 used by updateRegistration and onFieldChange. Each bindings index cast below has to
     * match the view that mapBindings stored in that slot, so moving a view means updating both
     * this list and sViewsWithIds together.
     */
    public VerificationPersonStep2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[20]
            , (android.widget.TextView) bindings[38]
            , (android.widget.EditText) bindings[19]
            , (android.widget.TextView) bindings[37]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[21]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.EditText) bindings[18]
            , (android.widget.TextView) bindings[36]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[35]
            , (pl.dormevia.core.widget.DormeviaRecyclerView) bindings[3]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            );
        // Clears the binding tags from each located view so those view tags no longer hold binding
        // markers.
        this.addFileButton.setTag(null);
        this.address2Input.setTag(null);
        this.address1Input.setTag(null);
        this.idHintText.setTag(null);
        this.idHintSubtext.setTag(null);
        this.sendFilesButton.setTag(null);
        this.notHaveIdCheckBox.setTag(null);
        this.citizenshipInput.setTag(null);
        this.countrySpinner.setTag(null);
        this.termsLayout.setTag(null);
        this.identityCardNumberInput.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (androidx.appcompat.widget.AppCompatTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.firstNameInput.setTag(null);
        this.pepNoLayout.setTag(null);
        this.pepNoRadio.setTag(null);
        this.nationalIdInput.setTag(null);
        this.mboundView3.setTag(null);
        this.termsButton.setTag(null);
        this.lastNameInput.setTag(null);
        this.pepYesLayout.setTag(null);
        this.pepYesRadio.setTag(null);
        // Links the root view back to this binding so the binding can later be found from the
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new app.ui.callback.ClickAdapter(this, 2);
        mCallback1 = new app.ui.callback.ClickAdapter(this, 1);
        // Schedules the first full pass; the views stay unfilled until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setBinding((pl.dormevia.model.verification.VerificationPersonStep2Binding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBinding(pl.dormevia.model.verification.VerificationPersonStep2Binding Binding) {
        this.personBinding = Binding;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBindingCountryItems((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBindingVerificationStep2Data((androidx.databinding.ObservableField<pl.dormevia.api.model.verification.VerificationStep2Data>) object, fieldId);
            case 2 :
                return onChangeBindingNotHaveId((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeBindingPepValue((androidx.databinding.ObservableInt) object, fieldId);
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
    /**
     * Each helper below reacts only to fieldId 0, the id that whole-value changes of
     * ObservableField, ObservableInt and observed lists report. It ORs in its own bit under the
     * lock: countryItems 0x1, verificationStep2Data 0x2, notHaveId 0x4, pepValue 0x8, files 0x10,
     * selectedCountry 0x20, birthDate 0x40 and defaultPositionSpinner 0x80. Any other fieldId is
     * ignored and returns false.
     */
    private boolean onChangeBindingCountryItems(androidx.databinding.ObservableList<java.lang.String> BindingCountryItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingVerificationStep2Data(androidx.databinding.ObservableField<pl.dormevia.api.model.verification.VerificationStep2Data> BindingVerificationStep2Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingNotHaveId(androidx.databinding.ObservableField<java.lang.Boolean> BindingNotHaveId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the radio buttons and also the send-files chain, because mask 0x338 includes
     * it.
     */
    private boolean onChangeBindingPepValue(androidx.databinding.ObservableInt BindingPepValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingFiles(androidx.databinding.ObservableList<java.io.File> BindingFiles, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 has no block of its own. selectedCountry is read only inside the send-files
     * derivation, which runs under mask 0x338.
     */
    private boolean onChangeBindingSelectedCountry(androidx.databinding.ObservableField<java.lang.String> BindingSelectedCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingBirthDate(androidx.databinding.ObservableField<java.lang.String> BindingBirthDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingDefaultPositionSpinner(androidx.databinding.ObservableInt BindingDefaultPositionSpinner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving mid-pass sets fresh
        // bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so every step of this pass uses the same model even if setBinding runs
        // meanwhile.
        VerificationPersonStep2Binding personBinding = this.personBinding;
        ObservableList<File> personBindingFiles;
        boolean filesNotEmpty;
        ObservableList<String> personBindingCountryItems;
        ItemBinding personBindingCountryItemBinding;
        ItemBinding personBindingItemBinding;
        String address1;
        String address2;
        String citizenship;
        String identityCardNumber;
        String firstName;
        String lastName;
        String nationalId;
        String birthDate;
        int defaultPosition;
        boolean pepNoChecked;
        boolean pepYesChecked;
        int pepValue;
        ObservableInt personBindingPepValue;
        int nationalIdTextColor;
        Drawable nationalIdBackground;
        boolean nationalIdEnabled;
        boolean notHaveId;
        int idHintVisibility;
        int filesVisibility;
        app.databinding.VerificationPersonStep2BindingImpl.TermsClickListener termsClickListener;
        app.databinding.VerificationPersonStep2BindingImpl.SendFilesClickListener sendFilesClickListener;
        app.databinding.VerificationPersonStep2BindingImpl.BirthDateClickListener birthDateClickListener;
        app.databinding.VerificationPersonStep2BindingImpl.AddFileClickListener addFileClickListener;

        // 0x3ff covers every incoming bit. When none is set, all locals take defaults and no apply
        // block below passes its mask.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Re-reads the country list and its item binding when the list or the model changed.
            // updateRegistration with a null list removes the old observer at slot 0.
            if ((dirtyFlags & 0x301L) != 0) {
                if (personBinding != null) {
                    // read personBinding.countryItemBinding
                    personBindingCountryItemBinding = personBinding.countryItemBinding;
                    // read personBinding.countryItems
                    personBindingCountryItems = personBinding.countryItems;
                } else {
                    personBindingCountryItemBinding = null;
                    personBindingCountryItems = null;
                }
                updateRegistration(0, personBindingCountryItems);
            } else {
                personBindingCountryItemBinding = null;
                personBindingCountryItems = null;
            }

            VerificationStep2Data verificationStep2Data = null;
            // The field is re-registered under slot 1 for each model change, so replacing the data
            // object inside the field raises 0x2 and all seven text inputs are refilled.
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<VerificationStep2Data> personBindingVerificationStep2Data = null;
                if (personBinding != null) {
                    // read personBinding.verificationStep2Data
                    personBindingVerificationStep2Data = personBinding.verificationStep2Data;
                }
                updateRegistration(1, personBindingVerificationStep2Data);

                if (personBindingVerificationStep2Data != null) {
                    // read personBinding.verificationStep2Data.get()
                    verificationStep2Data = personBindingVerificationStep2Data.get();
                }
            }
            // A null field or value leaves all seven texts null, and the inputs then show empty
            // text. Outside mask 0x302 these values are computed but never applied.
            if (verificationStep2Data != null) {
                identityCardNumber = verificationStep2Data.getIdentityCardNumber();
                lastName = verificationStep2Data.getLastName();
                citizenship = verificationStep2Data.getCitizenship();
                nationalId = verificationStep2Data.getNationalIdentificationNumber();
                address1 = verificationStep2Data.getAddress1();
                firstName = verificationStep2Data.getFirstName();
                address2 = verificationStep2Data.getAddress2();
            } else {
                address2 = null;
                identityCardNumber = null;
                lastName = null;
                citizenship = null;
                nationalId = null;
                address1 = null;
                firstName = null;
            }

            // The four click listeners are refreshed only for a new model or a full rebind, and
            // only when the model is non-null. With a null model they stay null and are set that
            // way on the add-file button, send-files button, terms button and birth-date view,
            // leaving them with no click handler.
            if ((dirtyFlags & 0x300L) != 0 && personBinding != null) {
                termsClickListener = this.termsClickListener;
                if (termsClickListener == null) {
                    termsClickListener = new app.databinding.VerificationPersonStep2BindingImpl.TermsClickListener();
                    this.termsClickListener = termsClickListener;
                }
                termsClickListener.binding = personBinding;
                sendFilesClickListener = this.sendFilesClickListener;
                if (sendFilesClickListener == null) {
                    sendFilesClickListener = new app.databinding.VerificationPersonStep2BindingImpl.SendFilesClickListener();
                    this.sendFilesClickListener = sendFilesClickListener;
                }
                sendFilesClickListener.binding = personBinding;
                birthDateClickListener = this.birthDateClickListener;
                if (birthDateClickListener == null) {
                    birthDateClickListener = new app.databinding.VerificationPersonStep2BindingImpl.BirthDateClickListener();
                    this.birthDateClickListener = birthDateClickListener;
                }
                birthDateClickListener.binding = personBinding;
                addFileClickListener = this.addFileClickListener;
                if (addFileClickListener == null) {
                    addFileClickListener = new app.databinding.VerificationPersonStep2BindingImpl.AddFileClickListener();
                    this.addFileClickListener = addFileClickListener;
                }
                addFileClickListener.binding = personBinding;
            } else {
                addFileClickListener = null;
                termsClickListener = null;
                sendFilesClickListener = null;
                birthDateClickListener = null;
            }

            // Derives the national-id field's look from notHaveId; a null field or value unboxes
            // to false. When checked, it gets the grey disabled text colour, the disabled
            // background, enabled false, and both id hints VISIBLE. When unchecked, it gets black
            // text, the white background, enabled true, and hints GONE.
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableField<Boolean> personBindingNotHaveId = null;
                if (personBinding != null) {
                    // read personBinding.notHaveId
                    personBindingNotHaveId = personBinding.notHaveId;
                }
                updateRegistration(2, personBindingNotHaveId);
                // read personBinding.notHaveId.get()
                notHaveId = ViewDataBinding.safeUnbox(personBindingNotHaveId != null ? personBindingNotHaveId.get() : null);

                if (notHaveId) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x10000000L;
                }

                nationalIdTextColor = notHaveId ? ViewDataBinding.getColorFromResource(nationalIdInput, R.color.dormevia_grey_disabled_txt)
                        : ViewDataBinding.getColorFromResource(nationalIdInput, R.color.dormevia_black);
                idHintVisibility = notHaveId ? View.VISIBLE : View.GONE;
                nationalIdBackground = AppCompatResources.getDrawable(nationalIdInput.getContext(),
                        notHaveId ? R.drawable.dormevia_disabled_edit_text : R.drawable.white_edit_text);
                nationalIdEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!notHaveId));
            } else {
                nationalIdBackground = null;
                nationalIdEnabled = false;
                nationalIdTextColor = 0;
                notHaveId = false;
                idHintVisibility = 0;
            }

            // pepValue 1 checks Yes and 0 checks No. Any other value, such as -1, leaves both
            // radios unchecked. A null ObservableInt reads as 0, so No is shown checked.
            if ((dirtyFlags & 0x308L) != 0) {
                if (personBinding != null) {
                    // read personBinding.pepValue
                    personBindingPepValue = personBinding.pepValue;
                } else {
                    personBindingPepValue = null;
                }
                updateRegistration(3, personBindingPepValue);
                // read personBinding.pepValue.get()
                pepValue = personBindingPepValue != null ? personBindingPepValue.get() : 0;
                pepYesChecked = pepValue == 1;
                pepNoChecked = pepValue == 0;

                dirtyFlags |= pepYesChecked ? 0x2000L : 0x1000L;
                if ((dirtyFlags & 0x308L) != 0) {
                    dirtyFlags |= pepNoChecked ? 0x2000000L : 0x1000000L;
                }
            } else {
                personBindingPepValue = null;
                pepYesChecked = false;
                pepValue = 0;
                pepNoChecked = false;
            }

            // Mask 0x338 pulls in pep, files, selectedCountry and model changes, because the
            // send-files result below depends on all of them, not only on files.
            if ((dirtyFlags & 0x338L) != 0) {
                if (personBinding != null) {
                    // read personBinding.files
                    personBindingFiles = personBinding.files;
                } else {
                    personBindingFiles = null;
                }
                updateRegistration(4, personBindingFiles);
                // The 0x8000 or 0x4000 bit chosen from this result decides whether the PEP check
                // after this block runs at all.
                filesNotEmpty = !(personBindingFiles != null ? personBindingFiles.isEmpty() : false);
                dirtyFlags |= filesNotEmpty ? 0x8000L : 0x4000L;

                // List visibility only needs recomputing when files or the model changed. For
                // example, 2 files gives 2 > 0, so both the list and mboundView2 become VISIBLE; 0
                // files or a null list gives GONE.
                if ((dirtyFlags & 0x310L) != 0) {
                    boolean hasFiles = (personBindingFiles != null ? personBindingFiles.size() : 0) > 0;
                    dirtyFlags |= hasFiles ? 0x8000000L : 0x4000000L;
                    filesVisibility = hasFiles ? View.VISIBLE : View.GONE;
                } else {
                    filesVisibility = 0;
                }
            } else {
                personBindingFiles = null;
                filesNotEmpty = false;
                filesVisibility = 0;
            }

            // itemBinding picks each file row's layout and is re-read together with the list under
            // the same mask.
            if ((dirtyFlags & 0x310L) != 0 && personBinding != null) {
                // read personBinding.itemBinding
                personBindingItemBinding = personBinding.itemBinding;
            } else {
                personBindingItemBinding = null;
            }

            // Re-registers birthDate under slot 6; a null field leaves the text null.
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableField<String> personBindingBirthDate = null;
                if (personBinding != null) {
                    // read personBinding.birthDate
                    personBindingBirthDate = personBinding.birthDate;
                }
                updateRegistration(6, personBindingBirthDate);
                // read personBinding.birthDate.get()
                birthDate = personBindingBirthDate != null ? personBindingBirthDate.get() : null;
            } else {
                birthDate = null;
            }

            // Re-registers the spinner's default position under slot 7; a null ObservableInt
            // selects position 0.
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableInt personBindingDefaultPositionSpinner = null;
                if (personBinding != null) {
                    // read personBinding.defaultPositionSpinner
                    personBindingDefaultPositionSpinner = personBinding.defaultPositionSpinner;
                }
                updateRegistration(7, personBindingDefaultPositionSpinner);
                // read personBinding.defaultPositionSpinner.get()
                defaultPosition = personBindingDefaultPositionSpinner != null ? personBindingDefaultPositionSpinner.get() : 0;
            } else {
                defaultPosition = 0;
            }
        } else {
            citizenship = null;
            address1 = null;
            lastName = null;
            nationalId = null;
            identityCardNumber = null;
            firstName = null;
            addFileClickListener = null;
            address2 = null;
            termsClickListener = null;
            birthDateClickListener = null;
            idHintVisibility = 0;
            sendFilesClickListener = null;
            pepValue = 0;
            pepYesChecked = false;
            personBindingItemBinding = null;
            birthDate = null;
            defaultPosition = 0;
            nationalIdEnabled = false;
            nationalIdBackground = null;
            nationalIdTextColor = 0;
            notHaveId = false;
            personBindingPepValue = null;
            personBindingFiles = null;
            filesNotEmpty = false;
            personBindingCountryItemBinding = null;
            personBindingCountryItems = null;
            filesVisibility = 0;
            pepNoChecked = false;
        }

        // files present and a PEP answer given
        boolean pepAnswered;
        // Runs only when the files list was found non-empty. pepValue is registered again under
        // slot 3 and compared with -1, the value that leaves both radios unchecked, so 0 or 1
        // count as answered. If the ObservableInt is null, the earlier local pepValue of 0 is used
        // and also counts as answered.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (personBinding != null) {
                personBindingPepValue = personBinding.pepValue;
            }
            updateRegistration(3, personBindingPepValue);
            pepAnswered = (personBindingPepValue != null ? personBindingPepValue.get() : pepValue) != -1;
        } else {
            pepAnswered = false;
        }
        // Second chain step: pepAnswered survives only if files are non-empty, and its result sets
        // 0x200000 or 0x100000, which gates the country read that follows.
        if ((dirtyFlags & 0x338L) != 0) {
            if (!filesNotEmpty) {
                pepAnswered = false;
            }
            if (pepAnswered) {
                dirtyFlags |= 0x200000L;
            } else {
                dirtyFlags |= 0x100000L;
            }
        } else {
            pepAnswered = false;
        }

        ObservableField<String> personBindingSelectedCountry;
        String selectedCountry;
        boolean countrySelected;
        // selectedCountry is read only when files exist and PEP is answered. A null or empty
        // string counts as no country selected.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (personBinding != null) {
                // read personBinding.selectedCountry
                personBindingSelectedCountry = personBinding.selectedCountry;
            } else {
                personBindingSelectedCountry = null;
            }
            updateRegistration(5, personBindingSelectedCountry);
            selectedCountry = personBindingSelectedCountry != null ? personBindingSelectedCountry.get() : null;
            countrySelected = !TextUtils.isEmpty(selectedCountry);
        } else {
            selectedCountry = null;
            personBindingSelectedCountry = null;
            countrySelected = false;
        }
        // Third chain step: countrySelected holds only if the earlier steps passed, and it sets
        // 0x800 to allow the final check.
        if ((dirtyFlags & 0x338L) != 0) {
            if (!pepAnswered) {
                countrySelected = false;
            }
            if (countrySelected) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        } else {
            countrySelected = false;
        }

        boolean sendFilesEnabled;
        // Final step: the selected country must not be the literal "none". For example, 2 files,
        // pepValue 0 and selectedCountry "none" pass the first three steps but give
        // sendFilesEnabled false.
        if ((dirtyFlags & 0x800L) != 0) {
            if (personBinding != null) {
                personBindingSelectedCountry = personBinding.selectedCountry;
            }
            updateRegistration(5, personBindingSelectedCountry);
            if (personBindingSelectedCountry != null) {
                selectedCountry = personBindingSelectedCountry.get();
            }
            sendFilesEnabled = !(selectedCountry != null ? selectedCountry.equals("none") : false);
        } else {
            sendFilesEnabled = false;
        }
        int termsVisibility;
        if ((dirtyFlags & 0x338L) != 0) {
            if (!countrySelected) {
                sendFilesEnabled = false;
            }
            dirtyFlags |= sendFilesEnabled ? 0x20000L : 0x10000L;
            // termsLayout is the inverse of the send button: it is GONE once sending is allowed
            // and VISIBLE otherwise, as in the "none" example above.
            termsVisibility = sendFilesEnabled ? View.GONE : View.VISIBLE;
        } else {
            sendFilesEnabled = false;
            termsVisibility = 0;
        }

        // Apply phase. Each block writes only the views whose mask matches the local flags,
        // including bits added during the derivation above. This block installs the four click
        // listeners, or nulls for a missing model, and the spinner selection listener.
        if ((dirtyFlags & 0x300L) != 0) {
            this.addFileButton.setOnClickListener(addFileClickListener);
            this.sendFilesButton.setOnClickListener(sendFilesClickListener);
            app.ui.helpers.ViewHelpersKt.bindSpinnerSelectionListener(this.countrySpinner, personBinding);
            this.mboundView17.setOnClickListener(birthDateClickListener);
            this.termsButton.setOnClickListener(termsClickListener);
        }
        // Writes the model's text into the seven inputs. The setText adapter skips text equal to
        // what the view already shows, so a value an inverse listener just wrote does not reset
        // the view's text.
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.address2Input, address2);
            TextViewBindingAdapter.setText(this.address1Input, address1);
            TextViewBindingAdapter.setText(this.citizenshipInput, citizenship);
            TextViewBindingAdapter.setText(this.identityCardNumberInput, identityCardNumber);
            TextViewBindingAdapter.setText(this.firstNameInput, firstName);
            TextViewBindingAdapter.setText(this.nationalIdInput, nationalId);
            TextViewBindingAdapter.setText(this.lastNameInput, lastName);
        }
        // The text watchers, the checkbox listener and the two PEP click adapters read
        // personBinding when an event fires, so they are attached only on a full rebind, not on
        // each model change. The file list's nested scrolling is turned off and its vertical
        // layout manager is set here once.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.address2Input, null, null, null, address2Listener);
            TextViewBindingAdapter.setTextWatcher(this.address1Input, null, null, null, address1Listener);
            CompoundButtonBindingAdapter.setListeners(this.notHaveIdCheckBox, null, notHaveIdListener);
            TextViewBindingAdapter.setTextWatcher(this.citizenshipInput, null, null, null, citizenshipListener);
            TextViewBindingAdapter.setTextWatcher(this.identityCardNumberInput, null, null, null, identityCardNumberListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView17, null, null, null, birthDateListener);
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, firstNameListener);
            this.pepNoLayout.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.nationalIdInput, null, null, null, nationalIdListener);
            app.ui.helpers.ViewHelpers.setNestedScrollingEnabled(this.mboundView3, Boolean.FALSE);
            this.mboundView3.setLayoutManager(new LinearLayoutManager(this.mboundView3.getContext()));
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, lastNameListener);
            this.pepYesLayout.setOnClickListener(mCallback2);
        }
        // Applies the national-id styling and the id-hint visibility derived from notHaveId, and
        // syncs the checkbox with the model.
        if ((dirtyFlags & 0x304L) != 0) {
            this.idHintText.setVisibility(idHintVisibility);
            this.idHintSubtext.setVisibility(idHintVisibility);
            CompoundButtonBindingAdapter.setChecked(this.notHaveIdCheckBox, notHaveId);
            this.nationalIdInput.setTextColor(nationalIdTextColor);
            this.nationalIdInput.setBackground(nationalIdBackground);
            this.nationalIdInput.setEnabled(nationalIdEnabled);
            app.ui.helpers.ViewHelpers.clearTextIf(this.nationalIdInput, notHaveId);
        }
        // sendFilesEnabled and termsVisibility are meaningful only when 0x338 was dirty; otherwise
        // they keep defaults and this block is skipped.
        if ((dirtyFlags & 0x338L) != 0) {
            this.sendFilesButton.setEnabled(sendFilesEnabled);
            this.termsLayout.setVisibility(termsVisibility);
        }
        // The spinner position and the spinner adapter have separate masks, 0x80 and 0x1, so
        // changing the default position does not rebuild the adapter and vice versa.
        if ((dirtyFlags & 0x380L) != 0) {
            app.ui.helpers.ViewHelpers.setSpinnerSelection(this.countrySpinner, defaultPosition);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Rebinds the spinner's items with the model's item binding and a fixed item layout
            // whenever the list or the model changes.
            BindingCollectionAdapters.setAdapter(this.countrySpinner, personBindingCountryItemBinding, null, personBindingCountryItems, null,
                    R.layout.item_donation_drop, null, null);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView17, birthDate);
        }
        // mboundView2 and the file list share filesVisibility. The adapter is rebound with the
        // current itemBinding and files list, so a new list object replaces the old one.
        if ((dirtyFlags & 0x310L) != 0) {
            this.mboundView2.setVisibility(filesVisibility);
            this.mboundView3.setVisibility(filesVisibility);
            BindingRecyclerViewAdapters.setAdapter(this.mboundView3, personBindingItemBinding, personBindingFiles, null, null, null, null);
        }
        // Radio states follow the pepValue mapping above; both can be unchecked at once.
        if ((dirtyFlags & 0x308L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.pepNoRadio, pepNoChecked);
            CompoundButtonBindingAdapter.setChecked(this.pepYesRadio, pepYesChecked);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean personBindingPersonBindingNull = false;
        // Receives clicks from the two ClickAdapters. Source 2, pepYesLayout, calls
        // onPepClick(true); source 1, pepNoLayout, calls onPepClick(false). A null model or an
        // unknown source id does nothing.
        pl.dormevia.model.verification.VerificationPersonStep2Binding personBinding = this.personBinding;

        switch(sourceId) {
            case 2: {
                personBindingPersonBindingNull = (personBinding) != (null);
                if (personBindingPersonBindingNull) {
                    personBinding.onPepClick(true);
                }
                break;
            }
            case 1: {
                personBindingPersonBindingNull = (personBinding) != (null);
                if (personBindingPersonBindingNull) {
                    personBinding.onPepClick(false);
                }
                break;
            }
        }
    }

    /**
     * Forwards add-file clicks to the model. executeBindings assigns binding before attaching this
     * listener to a view, and the field keeps the last non-null model after the view's listener is
     * cleared.
     */
    public static class AddFileClickListener implements View.OnClickListener {
        public VerificationPersonStep2Binding binding;

        @Override
        public void onClick(View view) {
            binding.onAddFileClick(view);
        }
    }

    /**
     * Forwards clicks on the birth-date view to the model's onBirthDateClick, using the binding
     * assigned during the last pass with a non-null model.
     */
    public static class BirthDateClickListener implements View.OnClickListener {
        public VerificationPersonStep2Binding binding;

        @Override
        public void onClick(View view) {
            binding.onBirthDateClick(view);
        }
    }

    /**
     * Forwards send-files clicks to the model. The button is only enabled when the four-step chain
     * in executeBindings passes.
     */
    public static class SendFilesClickListener implements View.OnClickListener {
        public VerificationPersonStep2Binding binding;

        @Override
        public void onClick(View view) {
            binding.onSendFilesClick(view);
        }
    }

    /**
     * Forwards terms-button clicks to the model's onTermsClick, using the binding assigned during
     * the last pass with a non-null model.
     */
    public static class TermsClickListener implements View.OnClickListener {
        public VerificationPersonStep2Binding binding;

        @Override
        public void onClick(View view) {
            binding.onTermsClick(view);
        }
    }
}
