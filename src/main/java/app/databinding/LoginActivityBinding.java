/*
 * Abstract binding for the login layout. It exposes the login button, the email and password
 * fields and the included toolbar binding, and its static helpers either inflate
 * R.layout.activity_login or bind an existing view to it. Subclasses implement setViewModel to
 * feed a LoginViewModel into the views, and getViewModel returns the stored one.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.login.LoginViewModel;
import pl.dormevia.R;

public abstract class LoginActivityBinding extends ViewDataBinding {
    public final Button loginButton;
    public final EditText emailInput;
    public final EditText passwordInput;
    public final ToolbarOldBinding toolbarLayout;

    public LoginViewModel viewModel;

    public LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button loginButton, EditText emailInput, ImageView playFingerprintAction,
        EditText passwordInput, ToolbarOldBinding toolbarLayout, LinearLayout toolbarContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.toolbarLayout = toolbarLayout;
        // Marks the toolbar binding as contained in this one, so it is treated as a child of this
        // binding.
        setContainedBinding(this.toolbarLayout);
    }

    public abstract void setViewModel(LoginViewModel viewModel);

    public LoginViewModel getViewModel() {
        return viewModel;
    }

    public static LoginActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component to the deprecated overload, which does the actual
        // inflation and adds the view to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static LoginActivityBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static LoginActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        return (LoginActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, so no parent's layout parameters are applied to the root view.
     */
    @Deprecated
    public static LoginActivityBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (LoginActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, bindingComponent);
    }

    /**
     * Use this on a view already inflated from activity_login. The layout id is passed so that the
     * matching binding class is created.
     */
    public static LoginActivityBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static LoginActivityBinding bind(View view, Object bindingComponent) {
        return (LoginActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_login);
    }
}
