/*
 * Binds the login screen to a LoginViewModel: email and password inputs, a login button, a
 * change-password link, a register area and an included toolbar. Text typed in either input is
 * written back into the view model's email or password field, and changes to those fields or to
 * the view model set bits in dirtyFlags that executeBindings reads and clears to refresh only the
 * affected views. The login button is enabled unless the email or the password is empty, and its
 * click listener validates every registered field before sending a login request through the view
 * model. The three click listeners are nested classes, created once and handed the current view
 * model on each rebind that involves it.
 */
package app.databinding;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.login.AccessTokenListener;
import app.login.LoginErrorListener;
import app.login.LoginViewModel;
import app.validation.EditTextRules;
import app.validation.ValidationRule;
import pl.dormevia.api.Api;
import pl.dormevia.feature.changepassword.ChangePasswordActivity;
import pl.dormevia.feature.login.LoginActivity;
import pl.dormevia.feature.register.RegisterActivity;

public class LoginBinding extends LoginActivityBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Nine binding slots: the toolbar include goes to slot 6 and the two views found by id go
        // to slots 7 and 8; these indexes must match the casts in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"item_toolbar_old"}, new int[]{6}, new int[]{pl.dormevia.R.layout.item_toolbar_old});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(pl.dormevia.R.id.iv_bottom, 7);
        VIEWS_WITH_IDS.put(pl.dormevia.R.id.upper, 8);
    }

    public final RelativeLayout rootLayout;
    public final TextView changePasswordLink;
    public final LinearLayout registerLayout;
    /**
     * Created lazily in executeBindings and then reused; each rebind only swaps the view model
     * they hold.
     */
    public LoginClickListener loginListener;
    public RegisterClickListener registerListener;
    public ChangePasswordClickListener changePasswordListener;
    public InverseBindingListener emailChangeCallback = new InverseBindingListener() {
        // Inverse binding from emailInput into viewModel.email, which then marks flag 0x2; nothing
        // is stored when the view model or the field is null.
        @Override
        public void onChange() {
            String emailInputText = TextViewBindingAdapter.getTextString(emailInput);
            /**
             * input variable
             */
            final ObservableField<String> email = (viewModel != null) ? viewModel.email : null;
            if ((viewModel != null) && (email != null)) {
                /**
                 * trigger email changed
                 */
                email.set(emailInputText);
            }
        }
    };
    public InverseBindingListener passwordChangeCallback = new InverseBindingListener() {
        // Inverse binding from passwordInput into viewModel.password, which then marks flag 0x8;
        // nothing is stored when the view model or the field is null.
        @Override
        public void onChange() {
            String passwordInputText = TextViewBindingAdapter.getTextString(passwordInput);
            /**
             * input variable
             */
            final ObservableField<String> password = (viewModel != null) ? viewModel.password : null;
            if ((viewModel != null) && (password != null)) {
                /**
                 * trigger password changed
                 */
                password.set(passwordInputText);
            }
        }
    };
    // bit set of bindings waiting to be refreshed
    public long dirtyFlags = -1L;

    public LoginBinding(DataBindingComponent bindingComponent, View v) {
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 9, sIncludes, VIEWS_WITH_IDS));
    }

    public LoginBinding(DataBindingComponent bindingComponent, View v, Object[] bindings) {
        // The 4 is the number of local observable field ids, matching cases 0 to 3 in
        // onFieldChange.
        super(bindingComponent, v, 4
                , (android.widget.Button) bindings[4]
                , (android.widget.EditText) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.EditText) bindings[2]
                , (ToolbarOldBinding) bindings[6]
                , (android.widget.LinearLayout) bindings[8]);
        this.loginButton.setTag(null);
        this.emailInput.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.changePasswordLink = (android.widget.TextView) bindings[3];
        this.changePasswordLink.setTag(null);
        this.registerLayout = (android.widget.LinearLayout) bindings[5];
        this.registerLayout.setTag(null);
        this.passwordInput.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit 0x10 is included in every mask executeBindings tests, so it
            // replaces any other pending bits.
            dirtyFlags = 0x10L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 83 is accepted; any other id returns false without changing the
        // binding.
        if (83 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(LoginViewModel ViewModel) {
        // Observes the view model under local id 2 so its changes return through onFieldChange
        // case 2.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local field ids to flag bits: toolbar 0x1, email 0x2, view model 0x4, password 0x8;
        // other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((ToolbarOldBinding) object, fieldId);
            case 1:
                return onChangeViewModelEmail((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModel((LoginViewModel) object, fieldId);
            case 3:
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarLayout(ToolbarOldBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmail(ObservableField<String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(LoginViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset under the lock so changes arriving during this pass are kept for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginViewModel ViewModel = this.viewModel;
        java.lang.String ViewModelEmailGet = null;
        boolean viewModelEmailGetEmpty = false;
        boolean viewModelPasswordGetEmpty = false;
        java.lang.String ViewModelPasswordGet = null;
        ObservableField<java.lang.String> ViewModelEmail = null;
        ObservableField<java.lang.String> ViewModelPassword = null;
        LoginClickListener loginClick = null;
        RegisterClickListener registerClick = null;
        ChangePasswordClickListener changePasswordClick = null;

        // 0x1e covers email, view model, password and full rebind; a toolbar-only change skips all
        // view-model reads.
        if ((dirtyFlags & 0x1eL) != 0) {
            // 0x14 means the view model changed or a full rebind; with a null view model the
            // listeners stay null, so the later setOnClickListener calls clear the views' click
            // handlers.
            if ((dirtyFlags & 0x14L) != 0 && ViewModel != null) {
                loginClick = this.loginListener;
                // Each listener is created once; overwriting its viewModel field lets a new view
                // model reuse the same instances.
                if (loginClick == null) {
                    loginClick = (this.loginListener = new LoginClickListener());
                }
                loginClick.viewModel = ViewModel;
                registerClick = this.registerListener;
                if (registerClick == null) {
                    registerClick = (this.registerListener = new RegisterClickListener());
                }
                registerClick.viewModel = ViewModel;
                changePasswordClick = this.changePasswordListener;
                if (changePasswordClick == null) {
                    changePasswordClick = (this.changePasswordListener = new ChangePasswordClickListener());
                }
                changePasswordClick.viewModel = ViewModel;
            }

            if (ViewModel != null) {
                // read viewModel.email
                ViewModelEmail = ViewModel.email;
            }
            // Observation of the email field is re-registered under local id 1, following the
            // current view model's field.
            updateRegistration(1, ViewModelEmail);
            if (ViewModelEmail != null) {
                // read viewModel.email.get()
                ViewModelEmailGet = ViewModelEmail.get();
            }

            // read (viewModel.email.get()).isEmpty()
            if (ViewModelEmailGet != null) {
                viewModelEmailGetEmpty = ViewModelEmailGet.isEmpty();
            }
            // Bits 0x40 and 0x20 exist only in this local copy as branch markers: 0x20 means the
            // email is not empty, so the password's emptiness must still be checked; a null email
            // counts as not empty.
            if (viewModelEmailGetEmpty) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }

            // 0x1c covers view model, password and full rebind; the password is read here for its
            // text box.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (ViewModel != null) {
                    // read viewModel.password
                    ViewModelPassword = ViewModel.password;
                }
                updateRegistration(3, ViewModelPassword);
                if (ViewModelPassword != null) {
                    // read viewModel.password.get()
                    ViewModelPasswordGet = ViewModelPassword.get();
                }
            }
        }

        // the password is only checked while the email is not empty
        if ((dirtyFlags & 0x20L) != 0) {
            // The password is read again here because an email-only change (0x2) is outside 0x1c,
            // yet the enabled state still needs the password.
            if (ViewModel != null) {
                // read viewModel.password
                ViewModelPassword = ViewModel.password;
            }
            updateRegistration(3, ViewModelPassword);
            if (ViewModelPassword != null) {
                // read viewModel.password.get()
                ViewModelPasswordGet = ViewModelPassword.get();
            }

            // read (viewModel.password.get()).isEmpty()
            if (ViewModelPasswordGet != null) {
                viewModelPasswordGetEmpty = ViewModelPasswordGet.isEmpty();
            }
        }

        boolean loginButtonEnabled = ((dirtyFlags & 0x1eL) != 0) ? !(viewModelEmailGetEmpty || viewModelPasswordGetEmpty) : false;
        if ((dirtyFlags & 0x1eL) != 0) {
            this.loginButton.setEnabled(loginButtonEnabled);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.loginButton.setOnClickListener(loginClick);
            this.changePasswordLink.setOnClickListener(changePasswordClick);
            this.registerLayout.setOnClickListener(registerClick);
            this.toolbarLayout.setViewModel(ViewModel);
        }
        // 0x16 covers email, view model and full rebind, so a password-only change leaves the
        // email text alone.
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, ViewModelEmailGet);
        }
        // Wiring done only on a full rebind: both text watchers, the toolbar title from resources,
        // and hiding back and close.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailChangeCallback);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordChangeCallback);
            this.toolbarLayout.setTitleBig(getRoot().getResources().getString(pl.dormevia.R.string.please_login));
            this.toolbarLayout.setAllowBack(false);
            this.toolbarLayout.setAllowClose(false);
        }
        // The password text is pushed on view model, password or full-rebind changes; an
        // email-only change does not rewrite it.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, ViewModelPasswordGet);
        }
        // Runs the included toolbar binding's pending work after this binding's own updates.
        executeBindingsOn(toolbarLayout);
    }

    // Listener Stub Implementations
    public static class LoginClickListener implements android.view.View.OnClickListener {
        public LoginViewModel viewModel;

        @Override
        public void onClick(android.view.View view) {
            // viewModel is assigned in executeBindings before this listener is attached, so it is
            // set when a click arrives.
            LoginViewModel model = this.viewModel;
            EditTextRules validator = model.validator;
            boolean allValid = true;
            // Every field in validator.fieldRules is checked even after one fails, so all invalid
            // fields show their errors at once.
            for (EditText text : validator.fieldRules.keySet()) {
                // errors are shown on the surrounding TextInputLayout when there is one
                TextInputLayout parent;
                // The error goes on the nearest TextInputLayout among the parent and grandparent;
                // old errors are cleared first so a field that now passes loses its previous
                // message.
                if (text.getParent() instanceof TextInputLayout) {
                    parent = (TextInputLayout) text.getParent();
                    parent.setErrorEnabled(false);
                } else if (text.getParent().getParent() instanceof TextInputLayout) {
                    parent = (TextInputLayout) text.getParent().getParent();
                    parent.setErrorEnabled(false);
                } else {
                    parent = null;
                }
                text.setError(null);
                ValidationRule[] rules = validator.fieldRules.get(text);
                boolean fieldValid = true;
                if (rules != null) {
                    // Rules run in array order and stop at the first whose pattern does not match
                    // the whole text, so a field failing two rules shows only the first rule's
                    // message.
                    for (ValidationRule rule : rules) {
                        if (!rule.getPattern().matcher(text.getText()).matches()) {
                            if (parent != null) {
                                parent.setError(text.getContext().getString(rule.getErrorMessageRes()));
                            } else {
                                text.setError(text.getContext().getString(rule.getErrorMessageRes()));
                            }
                            fieldValid = false;
                            break;
                        }
                    }
                }
                allValid &= fieldValid;
            }
            // Only when every field passes: the activity, which must be a LoginActivity for this
            // cast, shows its loading dialog, then the login request is sent with the current
            // email and password and its outcomes go to the listeners built around the model.
            if (allValid) {
                ((LoginActivity) model.getActivity()).showLoadingDialog();
                model.getData(Api.endpoints().login("YOUR_CLIENT_ID", model.email.get(), model.password.get()),
                        new AccessTokenListener(model), new LoginErrorListener(model));
            }
        }
    }

    public static class RegisterClickListener implements android.view.View.OnClickListener {
        public LoginViewModel viewModel;

        @Override
        public void onClick(android.view.View view) {
            // Opens the registration screen using the view model's context and an intent with no
            // extras.
            Context context = this.viewModel.getContext();
            int companion = RegisterActivity.NO_FLAGS;
            context.startActivity(new Intent(context, RegisterActivity.class));
        }
    }

    public static class ChangePasswordClickListener implements android.view.View.OnClickListener {
        public LoginViewModel viewModel;

        @Override
        public void onClick(android.view.View view) {
            // Opens the change-password screen using the view model's context and an intent with
            // no extras.
            Context context = this.viewModel.getContext();
            int companion = ChangePasswordActivity.INITIAL_STATE;
            context.startActivity(new Intent(context, ChangePasswordActivity.class));
        }
    }
}
