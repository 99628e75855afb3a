/*
 * Holds the activity_phone_verification layout's twelve EditText fields, code1 to code12, plus an
 * included toolbar binding and a bindable PhoneVerificationViewModel. The constructor copies each
 * EditText argument, in order, into the field of the same name. It then links the toolbar as a
 * contained binding. The inflate and bind overloads resolve to ViewDataBinding calls with that
 * layout id, and setViewModel is abstract.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.auth.phoneverification.PhoneVerificationViewModel;
import pl.dormevia.R;

public abstract class PhoneVerificationBinding extends ViewDataBinding {
    /**
     * Read unchanged by getViewModel; null until a setter implementation assigns it.
     */
    @Bindable
    public PhoneVerificationViewModel viewModel;
    /**
     * These are twelve separate final fields, not an array, so code that walks them in order has
     * to list each one, starting with code1.
     */
    public final EditText code1;
    public final EditText code2;
    public final EditText code3;
    public final EditText code4;
    public final EditText code5;
    public final EditText code6;
    public final EditText code7;
    public final EditText code8;
    public final EditText code9;
    public final EditText code10;
    public final EditText code11;
    public final EditText code12;
    public final ToolbarOldBinding toolbarBinding;

    /**
     * Arguments are positional: code1 through code12 come first, then the toolbar binding, and
     * each lands in the field of the same name.
     */
    public PhoneVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText code1, EditText code2, EditText code3, EditText code4, EditText code5, EditText code6, EditText code7, EditText code8, EditText code9, EditText code10, EditText code11, EditText code12, ToolbarOldBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.code1 = code1;
        this.code2 = code2;
        this.code3 = code3;
        this.code4 = code4;
        this.code5 = code5;
        this.code6 = code6;
        this.code7 = code7;
        this.code8 = code8;
        this.code9 = code9;
        this.code10 = code10;
        this.code11 = code11;
        this.code12 = code12;
        this.toolbarBinding = toolbarBinding;
        // Must follow the assignment above because it reads the field. It makes the toolbar
        // binding route its rebind requests through this binding.
        setContainedBinding(this.toolbarBinding);
    }

    public abstract void setViewModel(@Nullable PhoneVerificationViewModel viewModel);

    @Nullable
    public PhoneVerificationViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static PhoneVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // value unused; null is passed on as the binding component
        androidx.databinding.DataBindingComponent defaults = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // A null component goes to the four-argument overload. root gains the view only if
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static PhoneVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PhoneVerificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_phone_verification, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent defaults = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Selects the Object overload, so no parent is used and nothing is attached.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static PhoneVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (PhoneVerificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_phone_verification, null, false, bindingComponent);
    }

    public static PhoneVerificationBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingComponent defaults = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static PhoneVerificationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when view is the root of an inflated activity_phone_verification.
        return (PhoneVerificationBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_phone_verification);
    }
}
