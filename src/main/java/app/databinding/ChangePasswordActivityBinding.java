/*
 * Abstract binding for the change-password layout. It holds the password field, the submit button
 * and the included toolbar binding, and its static inflate and bind helpers create or attach the
 * concrete binding for R.layout.activity_safety_change_password. Subclasses implement setViewModel
 * to push an InputViewModel into the views, and getViewModel returns the field they store it in.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import textinput.InputViewModel;
import pl.dormevia.R;

public abstract class ChangePasswordActivityBinding extends ViewDataBinding {
    public final EditText passwordInput;
    public final ToolbarOldBinding toolbarLayout;
    public final Button submitButton;


    public InputViewModel viewModel;

    public ChangePasswordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText passwordInput, ToolbarOldBinding toolbarLayout, Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordInput = passwordInput;
        this.toolbarLayout = toolbarLayout;
        // Marks the included toolbar binding as contained in this one, so its rebinds are driven
        // by this parent binding.
        setContainedBinding(this.toolbarLayout);
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(InputViewModel viewModel);

    public InputViewModel getViewModel() {
        return viewModel;
    }

    public static ChangePasswordActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Passes a null component to the deprecated overload, which does the inflation and adds
        // the view to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ChangePasswordActivityBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * The component-taking overloads are deprecated but still do the actual inflating; the plain
     * overloads delegate to them.
     */
    @Deprecated
    public static ChangePasswordActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        return (ChangePasswordActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_safety_change_password, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static ChangePasswordActivityBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ChangePasswordActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_safety_change_password, null, false, bindingComponent);
    }

    /**
     * Attaches a binding to a view already inflated from this layout instead of inflating a new
     * one.
     */
    public static ChangePasswordActivityBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ChangePasswordActivityBinding bind(View view, Object bindingComponent) {
        return (ChangePasswordActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_safety_change_password);
    }
}
