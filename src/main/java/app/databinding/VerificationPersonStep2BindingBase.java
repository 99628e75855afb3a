/*
 * Backs the item_ver_step2_person layout with typed view fields for a person-verification form and
 * a bindable VerificationPersonStep2Binding model. The constructor takes the views by position
 * under parameter names that differ from the fields they fill, and it keeps only some of them. A
 * concrete subclass implements setBinding, while getBinding reads personBinding. Static inflate
 * and bind overloads create the binding or attach it to an existing view.
 */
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
 * and personBinding is the only bindable variable.
 */
public abstract class VerificationPersonStep2BindingBase extends ViewDataBinding {

    @NonNull
    public final Button addFileButton;

    @NonNull
    public final EditText firstNameInput;

    @NonNull
    public final EditText lastNameInput;

    @NonNull
    public final RelativeLayout termsLayout;

    @NonNull
    public final TextView idHintText;

    @NonNull
    public final Button sendFilesButton;

    @NonNull
    public final CheckBox notHaveIdCheckBox;

    @NonNull
    public final EditText citizenshipInput;

    @NonNull
    public final AppCompatSpinner countrySpinner;

    @NonNull
    public final TextView termsButton;

    @NonNull
    public final EditText address1Input;

    @NonNull
    public final EditText address2Input;

    @NonNull
    public final RelativeLayout pepYesLayout;

    @NonNull
    public final AppCompatRadioButton pepYesRadio;

    @NonNull
    public final EditText nationalIdInput;

    @NonNull
    public final DormeviaRecyclerView mboundView3;

    @NonNull
    public final TextView idHintSubtext;

    @NonNull
    public final EditText identityCardNumberInput;

    @NonNull
    public final RelativeLayout pepNoLayout;

    @NonNull
    public final AppCompatRadioButton pepNoRadio;

    /**
     * Declared with its full package name, but it is the same type as the imported
     * VerificationPersonStep2Binding that setBinding and getBinding use.
     */
    @Bindable
    public pl.dormevia.model.verification.VerificationPersonStep2Binding personBinding;

    /**
     * Only position matters here: submitButton fills addFileButton, titleText fills idHintText and
     * nextButton fills sendFilesButton. Reordering arguments of matching types would put views in
     * the wrong fields without any compile error. The error-text views, the gender labels, the
     * spacers and several other parameters are not stored.
     */
    public VerificationPersonStep2BindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                                 Button submitButton, EditText firstNameInput, TextView firstNameErrorText, EditText lastNameInput, TextView lastNameErrorText, RelativeLayout firstNameLayout, TextView titleText, Button nextButton, CheckBox agreeCheckBox, EditText middleNameInput, TextView middleNameErrorText, TextView emailErrorText, AppCompatSpinner countrySpinner, TextView countryInputError, TextView countryLabel, TextView cityErrorText, EditText cityInput, TextView streetErrorText, EditText streetInput, TextView addressErrorText, RelativeLayout addressLayout, AppCompatRadioButton maleRadio, EditText phoneInput, TextView phoneErrorText, DormeviaRecyclerView recyclerView, View spacerViewEnd, View spacerViewStart, TextView addressTitleText, TextView detailsTitleText, TextView emailInput, EditText postalInput, TextView postalErrorText, TextView maleLabel, TextView femaleLabel, RelativeLayout postalLayout, AppCompatRadioButton femaleRadio
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addFileButton = submitButton;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.termsLayout = firstNameLayout;
        this.idHintText = titleText;
        this.sendFilesButton = nextButton;
        this.notHaveIdCheckBox = agreeCheckBox;
        this.citizenshipInput = middleNameInput;
        this.countrySpinner = countrySpinner;
        // termsButton is a TextView, filled from the countryLabel argument.
        this.termsButton = countryLabel;
        this.address1Input = cityInput;
        this.address2Input = streetInput;
        this.pepYesLayout = addressLayout;
        this.pepYesRadio = maleRadio;
        this.nationalIdInput = phoneInput;
        // mboundView3 keeps its name as given and holds the DormeviaRecyclerView argument.
        this.mboundView3 = recyclerView;
        // idHintSubtext is filled from the emailInput argument, which is a TextView rather than an
        // EditText.
        this.idHintSubtext = emailInput;
        this.identityCardNumberInput = postalInput;
        this.pepNoLayout = postalLayout;
        this.pepNoRadio = femaleRadio;
    }

    /**
     * The setter is abstract and left to the concrete binding, while the getter reads
     * personBinding directly; the field starts null.
     */
    public abstract void setBinding(@Nullable VerificationPersonStep2Binding binding);

    @Nullable
    public VerificationPersonStep2Binding getBinding() {
        return personBinding;
    }

    @NonNull
    public static VerificationPersonStep2BindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VerificationPersonStep2BindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_ver_step2_person; the cast throws ClassCastException if the binding
        // created for it does not extend this class.
        return (VerificationPersonStep2BindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_ver_step2_person, root, attachToRoot, component);
    }

    @NonNull
    public static VerificationPersonStep2BindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VerificationPersonStep2BindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent given, the inflated root is returned unattached.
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
        // Returns the binding for an existing item_ver_step2_person view, under the same cast rule
        // as inflate.
        return (VerificationPersonStep2BindingBase)ViewDataBinding.bind(component, view, R.layout.item_ver_step2_person);
    }
}
