/*
 * Binds a screen with one text input, a submit button, a clickable title and an included toolbar
 * layout to an InputViewModel. Typing in the input writes the text into the view model's
 * observable text field. Changes to that field or to the view model set bits in dirtyFlags, and
 * executeBindings later reads and clears those bits to refresh only the views each bit governs.
 * invalidateAll sets the full-rebind bit, which every refresh group tests, so the first pass after
 * construction also installs the text watcher, the click listeners and the toolbar settings.
 * Clicks on the button and the title go through ClickAdapter instances into
 * _internalCallbackOnClick.
 */
package app.databinding;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import java.util.Objects;

public class ForgotPasswordBinding extends ChangePasswordActivityBinding implements app.ui.callback.ClickAdapter.ClickCallback {
    /**
     * Five binding slots; the root in slot 0 includes the old toolbar layout, whose binding lands
     * in slot 4 and is passed to the superclass as the toolbar.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"item_toolbar_old"}, new int[]{4}, new int[]{pl.dormevia.R.layout.item_toolbar_old});
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView titleText;
    // click callbacks, dispatched to _internalCallbackOnClick by source id
    public final View.OnClickListener submitClickCallback;
    public final View.OnClickListener titleClickCallback;
    // callbacks
    public InverseBindingListener textChangeCallback = new InverseBindingListener() {
        // Inverse binding for the input: reads its current text and stores it in the view model's
        // text field, which in turn marks flag 0x2 through onFieldChange; if the view model or the
        // field is null the typed text is not stored.
        @Override
        public void onChange() {
            String passwordInputText = TextViewBindingAdapter.getTextString(passwordInput);
            /**
             * input variable
             */
            final ObservableField<String> email = (viewModel != null) ? viewModel.getText() : null;
            if ((viewModel != null) && (email != null)) {
                /**
                 * trigger email changed
                 */
                email.set(passwordInputText);
            }
        }
    };

    // bit set of bindings waiting to be refreshed
    public long dirtyFlags = -1L;
    /**
     * mapBindings collects the layout's views into the five slots, with no id-based lookup table,
     * and the other constructor casts each slot.
     */
    public ForgotPasswordBinding(DataBindingComponent bindingComponent, View v) {
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 5, sIncludes, null));
    }
    public ForgotPasswordBinding(DataBindingComponent bindingComponent, View v, Object[] bindings) {
        // The 3 is the number of local observable field ids, matching cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, v, 3
            , (android.widget.EditText) bindings[1]
            , (ToolbarOldBinding) bindings[4]
            , (android.widget.Button) bindings[2]
        );
        // Tags are cleared once the views are mapped into slots.
        this.passwordInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(v);
        // listeners
        titleClickCallback = new app.ui.callback.ClickAdapter(this, 2);
        submitClickCallback = new app.ui.callback.ClickAdapter(this, 1);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: the full-rebind bit 0x8 is part of every mask tested
                // in executeBindings (0xe, 0xc, 0x8), so any other pending bits would be
                // redundant.
                dirtyFlags = 0x8L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar binding also counts as pending for this binding.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 83 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (83 == variableId) {
            setViewModel((textinput.InputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(textinput.InputViewModel ViewModel) {
        // Observes the new view model under local id 2 so its changes come back through
        // onFieldChange case 2; registering null stops observing the previous one.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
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
        // Maps the local field ids registered with updateRegistration to their flag bits; ids
        // outside 0 to 2 are ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((ToolbarOldBinding) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModel((textinput.InputViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(ToolbarOldBinding ToolbarLayout, int fieldId) {
        // Only a fieldId of 0 marks the toolbar dirty; any other field id is reported as not
        // handled.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(ObservableField<String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(textinput.InputViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so changes that arrive during this
            // pass set new bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        textinput.InputViewModel ViewModel = this.viewModel;
        java.lang.String ViewModelEmailGet = null;
        boolean submitEnabled = false;
        ObservableField<java.lang.String> ViewModelEmail = null;

        // 0xe covers the text field (0x2), the view model (0x4) and the full rebind (0x8); a
        // toolbar-only change (0x1) skips reading the view model.
        if ((dirtyFlags & 0xeL) != 0) {

            if (ViewModel != null) {
                    // read viewModel.email
                    ViewModelEmail = ViewModel.getText();
            }
            // Re-registers observation under local id 1 for the current text field, replacing the
            // old registration when the view model now holds a different field instance or none.
            updateRegistration(1, ViewModelEmail);

            if (ViewModelEmail != null) {
                    // read viewModel.email.get()
                    ViewModelEmailGet = ViewModelEmail.get();
            }

            // read !((viewModel.email.get()).isEmpty()); a missing value counts as not empty
            submitEnabled = !(ViewModelEmailGet != null ? ViewModelEmailGet.isEmpty() : false);
        }

        // For example, text "" gives isEmpty true, so the button is disabled; "abc" enables it.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, ViewModelEmailGet);
            this.submitButton.setEnabled(submitEnabled);
        }
        // Wiring done only on a full rebind: the text watcher, both click listeners and the
        // toolbar's back and close settings.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, textChangeCallback);
            this.titleText.setOnClickListener(titleClickCallback);
            this.toolbarLayout.setAllowBack(false);
            this.toolbarLayout.setAllowClose(true);
            this.submitButton.setOnClickListener(submitClickCallback);
        }
        // The toolbar receives the view model when it changes or on a full rebind, not on text
        // edits.
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbarLayout.setViewModel(ViewModel);
        }
        // Runs the toolbar binding's pending work now, after this binding's own views are updated.
        executeBindingsOn(toolbarLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // Source id 1 comes from the submit button and 2 from the title; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                textinput.InputViewModel ViewModel = viewModel;
                // viewModel != null
                boolean viewModelNotNull = (ViewModel) != (null);
                if (viewModelNotNull) {
                    // the view model's click handler does nothing beyond this null check
                    Objects.requireNonNull(ViewModel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                textinput.InputViewModel ViewModel = viewModel;
                // viewModel != null
                boolean viewModelNotNull = (ViewModel) != (null);
                if (viewModelNotNull) {
                    // the view model's click handler does nothing beyond this null check
                    Objects.requireNonNull(ViewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): viewModel.email
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
