/*
 * Base binding for the donation reminder screen. It keeps the check box, submit button, spinner,
 * text input and an included toolbar binding, and its static inflate and bind helpers attach a
 * concrete subclass to R.layout.activity_donation_remind. Subclasses implement setViewModel, and
 * getViewModel returns the mViewModel field.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import pl.dormevia.R;
import pl.dormevia.feature.donation.DonationRemindViewModel;

public abstract class DonationRemindActivityBinding extends ViewDataBinding {

    /**
     * Read back unchanged by getViewModel.
     */
    public DonationRemindViewModel mViewModel;

    public final CheckBox checkBox;

    public final Button submitButton;

    public final Spinner spinner;

    /**
     * The toolbar included in the layout has a binding object of its own, kept here and linked to
     * this one.
     */
    public final ToolbarOldBinding innerBinding;

    public final EditText textInput;

    /**
     * The views arrive as separate arguments; the FrameLayout is not kept as a field.
     */
    public DonationRemindActivityBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout layout
        , EditText textInput
        , CheckBox checkBox
        , Button submitButton
        , Spinner spinner
        , ToolbarOldBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.submitButton = submitButton;
        this.spinner = spinner;
        this.innerBinding = toolbar;
        // Linking the toolbar binding makes its rebind requests go through this binding, so both
        // update in the same pass; it must follow the assignment above, which sets the field it
        // passes.
        setContainedBinding(this.innerBinding);
        this.textInput = textInput;
    }

    public abstract void setViewModel(DonationRemindViewModel viewModel);

    public DonationRemindViewModel getViewModel() {
        return mViewModel;
    }

    public static DonationRemindActivityBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Both short overloads pass a null binding component, which the deprecated overloads
        // forward to inflateInternal.
        return inflate(inflater, null);
    }

    public static DonationRemindActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static DonationRemindActivityBinding inflate(
        LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the returned root view
        // itself.
        return (DonationRemindActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_donation_remind, null, false, bindingComponent);
    }

    @Deprecated
    public static DonationRemindActivityBinding inflate(
        LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        return (DonationRemindActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_donation_remind, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static DonationRemindActivityBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static DonationRemindActivityBinding bind(View view, Object bindingComponent) {
        // The cast relies on the binding mapper returning a subclass of this type for
        // R.layout.activity_donation_remind.
        return (DonationRemindActivityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_donation_remind);
    }
}
