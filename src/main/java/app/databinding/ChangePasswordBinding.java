/*
 * Binds the change-password screen to a ChangePasswordViewModel in both directions. Text typed
 * into the input field is written into viewModel.email. Changes to email or to the view model set
 * bits in mDirtyFlags, and executeBindings uses those bits to refresh the field text, the submit
 * button's enabled state and its click listener. The included toolbar binding gets the same view
 * model plus a fixed title on a full refresh. A submit click shows a progress dialog and sends the
 * reset-password request for the current email.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.password.ChangePasswordViewModel;
import app.password.ChangePasswordSuccessListener;

import pl.dormevia.R;
import pl.dormevia.api.Api;
import pl.dormevia.core.util.DialogHelper;

public class ChangePasswordBinding extends ActivityChangePasswordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work: 0x1 header binding changed, 0x2 viewModel.email changed, 0x4 view
     * model set or changed, 0x8 full refresh with one-time setup. It starts as all ones, and the
     * constructor's invalidateAll narrows it to 0x8. It is only read or written inside
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Kept across passes so executeBindings reuses one instance rather than allocating a listener
     * per view model change; created on the first pass that has a non-null view model.
     */
    public ResetPasswordClickListener mViewModelOnSubmitButtonClickAndroidViewViewOnClickListener;
    // writes the edited text back into viewModel.email
    public InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Fired by the text watcher attached in the 0x8 branch of executeBindings; with no
            // view model or no email field the edit is dropped.
            String text = TextViewBindingAdapter.getTextString(inputField);
            ChangePasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelEmail = viewModel.email;
                if (viewModelEmail != null) {
                    viewModelEmail.set(text);
                }
            }
        }
    };

    static {
        // Five binding slots are reserved. Slot 0, the root, includes the item_toolbar_old layout,
        // whose binding lands in slot 3, and the view with id title goes to slot 4. With the input
        // field in slot 1 and the submit button in slot 2, these are the indices the second
        // constructor casts.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"item_toolbar_old"}, new int[] {3}, new int[] {R.layout.item_toolbar_old});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
    }

    /**
     * Maps the inflated tree into the five slots set up by the static block, then passes the array
     * to the second constructor.
     */
    public ChangePasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings
                (bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, one slot for each observable id 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[2]
                , (android.widget.EditText) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (app.databinding.ToolbarOldBinding) bindings[3]
                );
        // Clears the tags mapBindings used to locate these views.
        this.submitButton.setTag(null);
        this.inputField.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts the first pass with only bit 0x8, which every mask in executeBindings includes,
        // so all views are filled and the watcher is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 alone already satisfies every branch of
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The included toolbar keeps its own flags, so it must be invalidated separately.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts as pending for this binding.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 83 is recognised; any other id returns false and leaves state
        // unchanged.
        if (83 == variableId) {
            setViewModel((app.password.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.password.ChangePasswordViewModel ViewModel) {
        // Registers the new view model under local id 2, so its whole-object changes reach
        // onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in both the 0xe and 0xc masks, so email text, button state, click
            // listener and the header's view model are all refreshed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids: 0 toolbar, 1 the email field registered in executeBindings, 2 the view model
        // registered in setViewModel; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((app.databinding.ToolbarOldBinding) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModel((app.password.ChangePasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(app.databinding.ToolbarOldBinding HeaderBinding, int fieldId) {
        // Only fieldId 0, a whole-object change, sets a bit. Bit 0x1 makes hasPendingBindings
        // true, while executeBindings handles the header through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(ObservableField<String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(app.password.ChangePasswordViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a change arriving mid-pass sets fresh bits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelEmailGet = null;
        ResetPasswordClickListener viewModelOnSubmitButtonClickAndroidViewViewOnClickListener = null;
        ObservableField<String> viewModelEmail = null;
        boolean viewModelEmailIsEmptyBox0 = false;
        ChangePasswordViewModel viewModel = mViewModel;

        // 0xe is email (0x2), view model (0x4) or full refresh (0x8). Example: typing that only
        // changes email leaves flags at 0x2. This block and the text/enabled update then run,
        // while the 0xc and 0x8 blocks are skipped.
        if ((dirtyFlags & 0xeL) != 0) {

                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // reuse one click listener and point it at the current view model
                    viewModelOnSubmitButtonClickAndroidViewViewOnClickListener = mViewModelOnSubmitButtonClickAndroidViewViewOnClickListener;
                    if (viewModelOnSubmitButtonClickAndroidViewViewOnClickListener == null) {
                        viewModelOnSubmitButtonClickAndroidViewViewOnClickListener = new ResetPasswordClickListener();
                        mViewModelOnSubmitButtonClickAndroidViewViewOnClickListener = viewModelOnSubmitButtonClickAndroidViewViewOnClickListener;
                    }
                    viewModelOnSubmitButtonClickAndroidViewViewOnClickListener.value = viewModel;
                }
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.email;
                }
            // Keeps local id 1 tied to whatever email field the current view model exposes; called
            // even when viewModel is null.
            updateRegistration(1, viewModelEmail);


                if (viewModelEmail != null) {
                    // read viewModel.email.get()
                    viewModelEmailGet = viewModelEmail.get();
                }


                // read !viewModel.email.get().isEmpty()
                viewModelEmailIsEmptyBox0 = !((viewModelEmailGet != null) ? viewModelEmailGet.isEmpty() : false);
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // Enabled unless the email is an empty string: "abc" enables and "" disables. A null
            // email, such as with no view model, also enables.
            this.submitButton.setEnabled(viewModelEmailIsEmptyBox0);
            TextViewBindingAdapter.setText(this.inputField, viewModelEmailGet);
        }
        // With a null view model the listener local stays null, so the button's click listener is
        // cleared.
        if ((dirtyFlags & 0xcL) != 0) {
            this.submitButton.setOnClickListener(viewModelOnSubmitButtonClickAndroidViewViewOnClickListener);
            this.headerBinding.setViewModel(viewModel);
        }
        // Only a full refresh reaches this block, so the text watcher and the header's fixed title
        // and back/close flags are set once per invalidateAll, not on every change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, emailListener);
            this.headerBinding.setTitleBig(getRoot().getResources().getString(R.string.change_password_title));
            this.headerBinding.setAllowBack(false);
            this.headerBinding.setAllowClose(false);
        }
        // Runs the included header's pending bindings in this same pass, after its view model and
        // title were set above.
        executeBindingsOn(headerBinding);
    }
    /**
     * One instance serves any view model because executeBindings reassigns value each time the
     * view model changes.
     */
    public static class ResetPasswordClickListener implements android.view.View.OnClickListener{
        public app.password.ChangePasswordViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            ChangePasswordViewModel viewModel = this.value;
            // Shows the progress dialog first, then requests the reset-password endpoint with the
            // current email text and hands the response to ChangePasswordSuccessListener.
            DialogHelper.getInstance().showProgressDialog(viewModel.getContext(), R.string.sending);
            viewModel.getData(Api.endpoints().resetPassword(viewModel.email.get()), new ChangePasswordSuccessListener(viewModel));
        }
    }
}
