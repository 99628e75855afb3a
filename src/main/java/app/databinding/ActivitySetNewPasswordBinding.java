/*
 * Ties the set-new-password screen layout to a SetPasswordViewModel and exposes its two password
 * inputs, its submit button and its included toolbar binding as final fields. Each static bind and
 * inflate overload ends in the data binding library looking up or inflating
 * R.layout.activity_set_new_password, and the result is cast to this type. The overloads without a
 * component argument pass DataBindingUtil's default component. A concrete subclass implements
 * setViewModel, while getViewModel reads the shared viewModel field directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.password.reset.SetPasswordViewModel;
import pl.dormevia.R;

public abstract class ActivitySetNewPasswordBinding extends ViewDataBinding {
    public final EditText confirmPasswordInput;
    public final ToolbarOldBinding includedBinding;
    public final EditText passwordInput;
    public final Button submitButton;
    /**
     * Null until something stores a view model here, so getViewModel on a freshly inflated binding
     * returns null.
     */
    public SetPasswordViewModel viewModel;

    public ActivitySetNewPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText confirmPasswordInput, EditText passwordInput, ToolbarOldBinding includedBinding,
            Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmPasswordInput = confirmPasswordInput;
        this.passwordInput = passwordInput;
        this.includedBinding = includedBinding;
        // Marks the toolbar binding as contained in this one, so rebinds it requests are forwarded
        // to this binding. It reads the field, so it must come after the assignment above.
        setContainedBinding(this.includedBinding);
        this.submitButton = submitButton;
    }

    /**
     * The view must be the root of activity_set_new_password, because the lookup below is keyed by
     * that layout id.
     */
    public static ActivitySetNewPasswordBinding bind(View view) {
        return ActivitySetNewPasswordBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetNewPasswordBinding bind(View view, Object obj) {
        return (ActivitySetNewPasswordBinding) bind(obj, view, R.layout.activity_set_new_password);
    }

    /**
     * z is LayoutInflater's attachToParent flag. With true the root is added to viewGroup; with
     * false viewGroup only supplies layout parameters.
     */
    public static ActivitySetNewPasswordBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        return ActivitySetNewPasswordBinding.inflate(layoutInflater, viewGroup, z,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetNewPasswordBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z, Object obj) {
        return (ActivitySetNewPasswordBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.activity_set_new_password, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place the root view
     * itself, for example with setContentView.
     */
    public static ActivitySetNewPasswordBinding inflate(LayoutInflater layoutInflater) {
        return ActivitySetNewPasswordBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetNewPasswordBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ActivitySetNewPasswordBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.activity_set_new_password, null, false, obj);
    }

    public abstract void setViewModel(SetPasswordViewModel setPasswordViewModel);

    public SetPasswordViewModel getViewModel() {
        return this.viewModel;
    }
}
