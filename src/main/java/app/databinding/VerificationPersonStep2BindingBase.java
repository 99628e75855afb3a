package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.dormevia.R;
import pl.dormevia.core.widget.DormeviaRecyclerView;
import pl.dormevia.model.verification.VerificationPersonStep2Binding;

/**
 * Base binding for item_ver_step2_person. Its final view fields are set once in the constructor,
 * and mBinding is the only bindable variable.
 */
public abstract class VerificationPersonStep2BindingBase extends ViewDataBinding {

    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText firstNameInput;

    @NonNull
    public final EditText lastNameInput;

    @NonNull
    public final RelativeLayout firstNameLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final CheckBox agreeCheckBox;

    @NonNull
    public final EditText middleNameInput;

    @NonNull
    public final AppCompatSpinner countrySpinner;

    @NonNull
    public final TextView countryLabel;

    @NonNull
    public final EditText cityInput;

    @NonNull
    public final EditText streetInput;

    @NonNull
    public final RelativeLayout addressLayout;

    @NonNull
    public final AppCompatRadioButton maleRadio;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final DormeviaRecyclerView recyclerView;

    @NonNull
    public final TextView emailInput;

    @NonNull
    public final EditText postalInput;

    @NonNull
    public final RelativeLayout postalLayout;

    @NonNull
    public final AppCompatRadioButton femaleRadio;

    /**
     * Read by getBinding. Changed only through the abstract setBinding.
     */
    @Bindable
    public pl.dormevia.model.verification.VerificationPersonStep2Binding mBinding;

    /**
     * The arguments are positional and many share a type: EditText, TextView, RelativeLayout,
     * Button and both radio buttons. A swapped pair compiles and wires the wrong view, so order
     * must match the caller's exactly.
     */
    public VerificationPersonStep2BindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                                 Button submitButton, EditText firstNameInput, TextView firstNameErrorText, EditText lastNameInput, TextView lastNameErrorText, RelativeLayout firstNameLayout, TextView titleText, Button nextButton, CheckBox agreeCheckBox, EditText middleNameInput, TextView middleNameErrorText, TextView emailErrorText, AppCompatSpinner countrySpinner, TextView countryInputError, TextView countryLabel, TextView cityErrorText, EditText cityInput, TextView streetErrorText, EditText streetInput, TextView addressErrorText, RelativeLayout addressLayout, AppCompatRadioButton maleRadio, EditText phoneInput, TextView phoneErrorText, DormeviaRecyclerView recyclerView, View spacerViewEnd, View spacerViewStart, TextView addressTitleText, TextView detailsTitleText, TextView emailInput, EditText postalInput, TextView postalErrorText, TextView maleLabel, TextView femaleLabel, RelativeLayout postalLayout, AppCompatRadioButton femaleRadio
    ) {
        // The local field count is handed to ViewDataBinding, which sizes its observer
        // registrations from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.firstNameLayout = firstNameLayout;
        this.titleText = titleText;
        this.nextButton = nextButton;
        this.agreeCheckBox = agreeCheckBox;
        this.middleNameInput = middleNameInput;
        this.countrySpinner = countrySpinner;
        this.countryLabel = countryLabel;
        this.cityInput = cityInput;
        this.streetInput = streetInput;
        this.addressLayout = addressLayout;
        this.maleRadio = maleRadio;
        this.phoneInput = phoneInput;
        this.recyclerView = recyclerView;
        this.emailInput = emailInput;
        this.postalInput = postalInput;
        this.postalLayout = postalLayout;
        this.femaleRadio = femaleRadio;
    }

    /**
     * Abstract so the layout-specific subclass controls rebinding. The getter below does not
     * trigger any update.
     */
    public abstract void setBinding(@Nullable VerificationPersonStep2Binding binding);

    @Nullable
    public VerificationPersonStep2Binding getBinding() {
        return mBinding;
    }

    @NonNull
    public static VerificationPersonStep2BindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the DataBindingUtil default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VerificationPersonStep2BindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding generated for item_ver_step2_person extends this
        // class.
        return (VerificationPersonStep2BindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_ver_step2_person, root, attachToRoot, component);
    }

    @NonNull
    public static VerificationPersonStep2BindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VerificationPersonStep2BindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and no attach, the root's layout_* attributes are not applied against a
        // parent.
        return (VerificationPersonStep2BindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_ver_step2_person, null, false, component);
    }

    public static VerificationPersonStep2BindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param view
     * The view to bind to
     * @return
     * A new binding object bound to the layout
     */
    @Nullable
    @Deprecated
    public static VerificationPersonStep2BindingBase bind(@NonNull View view, @Nullable Object component) {
        // Marked @Nullable, so callers must handle a null binding.
        return (VerificationPersonStep2BindingBase)ViewDataBinding.bind(component, view, R.layout.item_ver_step2_person);
    }
}
