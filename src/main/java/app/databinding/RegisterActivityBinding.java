/*
 * Base binding for the registration screen. It keeps the name and password inputs, an expandable
 * description text, the register button, the terms and newsletter check boxes and an included
 * toolbar binding. Its static inflate and bind helpers attach a concrete subclass to
 * R.layout.activity_register. setViewModel is left to subclasses, and getViewModel returns the
 * viewModel field.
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
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import at.blogc.android.views.ExpandableTextView;

import app.main.feature.register.RegisterViewModel;
import pl.dormevia.R;

public abstract class RegisterActivityBinding extends ViewDataBinding {

    public RegisterViewModel viewModel;

    public final ExpandableTextView descriptionText;

    public final EditText nameInput;

    public final CheckBox newsletterCheckBox;

    public final EditText passwordInput;

    public final Button registerButton;

    public final CheckBox termsCheckBox;

    /**
     * Binding object for the included toolbar, linked to this one in the constructor.
     */
    public final ToolbarOldBinding innerBinding;

    /**
     * Views arrive as separate arguments; the LinearLayout is not kept as a field.
     */
    public RegisterActivityBinding(Object bindingComponent, View root, int localFieldCount
        , EditText nameInput
        , EditText passwordInput
        , ExpandableTextView descriptionText
        , Button registerButton
        , LinearLayout layout
        , CheckBox termsCheckBox
        , CheckBox newsletterCheckBox
        , ToolbarOldBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameInput = nameInput;
        this.passwordInput = passwordInput;
        this.descriptionText = descriptionText;
        this.registerButton = registerButton;
        this.termsCheckBox = termsCheckBox;
        this.newsletterCheckBox = newsletterCheckBox;
        this.innerBinding = toolbar;
        // Linking the toolbar binding after the field is set makes its rebind requests go through
        // this binding, so both update together.
        setContainedBinding(this.innerBinding);
    }

    public abstract void setViewModel(RegisterViewModel viewModel);

    public RegisterViewModel getViewModel() {
        // Returns whatever the subclass last stored, null before any view model is set.
        return viewModel;
    }

    public static RegisterActivityBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // The short overloads pass a null binding component on to the deprecated overloads.
        return inflate(inflater, null);
    }

    public static RegisterActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static RegisterActivityBinding inflate(
        LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching; the caller must add the returned root
        // view itself.
        return (RegisterActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_register, null, false, bindingComponent);
    }

    @Deprecated
    public static RegisterActivityBinding inflate(
        LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        // Uses the given parent for layout parameters and attaches to it only when attachToRoot is
        // true.
        return (RegisterActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps a view already inflated from R.layout.activity_register instead of inflating a new
     * one.
     */
    public static RegisterActivityBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static RegisterActivityBinding bind(View view, Object bindingComponent) {
        // The cast relies on the binding mapper returning a subclass of this type for this layout.
        return (RegisterActivityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_register);
    }
}
