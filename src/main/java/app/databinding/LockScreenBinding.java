/*
 * Binds the lock screen layout to a LockScreenViewModel and to four included layouts: a toolbar
 * and three items placed inside a ViewFlipper. Two ObservableBoolean fields of the view model,
 * recoveryVisible and pinSetupVisible, decide whether a header image or the toolbar is shown. Each
 * change source sets its own dirty bit: 1, 2, 4 and 8 for the included bindings, 16 for
 * pinSetupVisible, 32 for the view model, 64 for recoveryVisible and 128 for a full invalidate.
 * executeBindings reads and clears these bits, updates visibility, passes the view model into the
 * included bindings and then runs their pending bindings.
 */
package app.databinding;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.changepassword.LockScreenViewModel;
import pl.dormevia.R;

public class LockScreenBinding extends LockscreenBinding {

    /**
     * Describes 8 view slots and where layouts are included. The toolbar sits under slot 1 in slot
     * 4, and the fingerprint, password and PIN items sit under slot 3 (the ViewFlipper) in slots 5
     * to 7.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);

    static {
        includes.setIncludes(1, new String[]{"item_toolbar_old"}, new int[]{4}, new int[]{R.layout.item_toolbar_old});
        
        includes.setIncludes(3, new String[]{"item_lockscreen_fingerprint", "item_lockscreen_password", "item_lockscreen_pin"}, new int[]{5, 6, 7}, new int[]{R.layout.item_lockscreen_fingerprint, R.layout.item_lockscreen_password, R.layout.item_lockscreen_pin});
    }

    public final ConstraintLayout rootLayout;
    public final AppCompatImageView headerImage;
    /**
     * Dirty bits, guarded by synchronized(this). Bits 256 and above are used only as working
     * values inside executeBindings.
     */
    public long dirtyFlags;

    public LockScreenBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, includes, null));
    }

    /**
     * Each onChange handler reacts only to fieldId 0, a whole-object change, and sets the bit for
     * its slot. Bits 1 to 8 from the included bindings select no update here, because those
     * bindings refresh themselves through executeBindingsOn.
     */
    private boolean onChangeViewModel(LockScreenViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPinInitialSetup(ObservableBoolean pinInitialSetup, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowEnterPassword(ObservableBoolean showEnterPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFingerprintContainer(LockscreenFingerprintItemBinding includedHeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePasswordContainer(ItemLockscreenPasswordBinding includedContentBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePinContainer(PinBindingBase includedSummaryBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarLayout(ToolbarOldBinding toolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LockScreenViewModel viewModel = this.mViewModel;
        ObservableBoolean pinInitialSetup = null;
        // Mask 240 covers the view model, both observables and full invalidation, any of which can
        // change which header is visible.
        long viewModelFlags = flags & 240;
        boolean passwordHidden;
        if (viewModelFlags != 0) {
            ObservableBoolean showEnterPassword;
            if (viewModel != null) {
                showEnterPassword = viewModel.recoveryVisible;
            } else {
                showEnterPassword = null;
            }
            // Slot 6 subscribes to recoveryVisible, so toggling it calls
            // onChangeViewModelShowEnterPassword. A null view model clears the slot and counts as
            // false.
            updateRegistration(6, showEnterPassword);
            passwordHidden = !(showEnterPassword != null ? showEnterPassword.get() : false);
            if (viewModelFlags != 0) {
                if (passwordHidden) {
                    flags |= 8192;
                } else {
                    flags |= 4096;
                }
            }
        } else {
            passwordHidden = false;
        }
        boolean showHeaderImage;
        // pinSetupVisible is read and registered in slot 4 only when recoveryVisible is false;
        // otherwise the header image stays hidden whatever its value.
        if ((flags & 8192) != 0) {
            if (viewModel != null) {
                pinInitialSetup = viewModel.pinSetupVisible;
            }
            updateRegistration(4, pinInitialSetup);
            showHeaderImage = !(pinInitialSetup != null ? pinInitialSetup.get() : false);
        } else {
            showHeaderImage = false;
        }
        long visibilityFlags = flags & 240;
        int toolbarVisibility;
        int headerImageVisibility;
        if (visibilityFlags != 0) {
            // The header image replaces the toolbar while neither password entry nor initial PIN setup is shown.
            if (!passwordHidden) {
                showHeaderImage = false;
            }
            if (visibilityFlags != 0) {
                long withHeaderFlag;
                long toolbarFlag;
                if (showHeaderImage) {
                    withHeaderFlag = flags | 512;
                    toolbarFlag = 2048;
                } else {
                    withHeaderFlag = flags | 256;
                    toolbarFlag = 1024;
                }
                flags = withHeaderFlag | toolbarFlag;
            }
            // Example: recoveryVisible false and pinSetupVisible false give showHeaderImage true,
            // so the header image is 0 (VISIBLE) and the toolbar 8 (GONE). If either is true, the
            // header image is GONE and the toolbar VISIBLE.
            toolbarVisibility = 8;
            headerImageVisibility = showHeaderImage ? 0 : 8;
            if (!showHeaderImage) {
                toolbarVisibility = 0;
            }
        } else {
            toolbarVisibility = 0;
            headerImageVisibility = 0;
        }
        // Mask 160 means the view model changed (32) or everything was invalidated (128); only
        // then is the view model handed to the four included bindings. Observable toggles alone
        // skip this step.
        if ((flags & 160) != 0) {
            this.headerView.setViewModel(viewModel);
            this.newPassword.setViewModel(viewModel);
            this.passwordSummary.setViewModel(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        if ((240 & flags) != 0) {
            this.headerImage.setVisibility(headerImageVisibility);
            this.toolbar.getRoot().setVisibility(toolbarVisibility);
        }
        // Bit 128 comes only from invalidateAll, so the toolbar's fixed title and its disabled
        // back and close actions are set at construction and on full invalidation, not on every
        // change.
        if ((flags & 128) != 0) {
            this.toolbar.setTitleBig(getRoot().getResources().getString(R.string.enter_password));
            this.toolbar.setAllowBack(false);
            this.toolbar.setAllowClose(false);
        }
        // The included bindings run their pending updates here, after the parent has pushed new
        // values into them.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.headerView);
        ViewDataBinding.executeBindingsOn(this.newPassword);
        ViewDataBinding.executeBindingsOn(this.passwordSummary);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending for the whole screen.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.headerView.hasPendingBindings()) {
            return true;
        }
        if (this.newPassword.hasPendingBindings()) {
            return true;
        }
        if (this.passwordSummary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 128 rather than ORing, then invalidates each included binding so the whole tree
            // is refreshed on the next pass.
            this.dirtyFlags = 128;
        }
        this.toolbar.invalidateAll();
        this.headerView.invalidateAll();
        this.newPassword.invalidateAll();
        this.passwordSummary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are the included bindings, 4 and 6 are the observables registered in
        // executeBindings, and 5 is the view model registered in setViewModel.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((ToolbarOldBinding) object, fieldId);
            case 1:
                return onChangePasswordContainer((ItemLockscreenPasswordBinding) object, fieldId);
            case 2:
                return onChangeFingerprintContainer((LockscreenFingerprintItemBinding) object, fieldId);
            case 3:
                return onChangePinContainer((PinBindingBase) object, fieldId);
            case 4:
                return onChangeViewModelPinInitialSetup((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModel((LockScreenViewModel) object, fieldId);
            case 6:
                return onChangeViewModelShowEnterPassword((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.headerView.setLifecycleOwner(lifecycleOwner);
        this.newPassword.setLifecycleOwner(lifecycleOwner);
        this.passwordSummary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 83, the view model, is accepted.
        if (83 != variableId) {
            return false;
        }
        setViewModel((LockScreenViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(LockScreenViewModel viewModel) {
        updateRegistration(5, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    public LockScreenBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Local field count 7 matches slots 0 to 6 handled by onFieldChange. The array indices
        // follow the includes table, with the included bindings at 4 to 7.
        super(bindingComponent, view, 7, (RelativeLayout) objArr[1], (LockscreenFingerprintItemBinding) objArr[5], (ItemLockscreenPasswordBinding) objArr[6], (PinBindingBase) objArr[7], (ToolbarOldBinding) objArr[4], (ViewFlipper) objArr[3]);
        this.dirtyFlags = -1;
        this.root.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag((Object) null);
        this.headerImage = (AppCompatImageView) objArr[2];
        this.headerImage.setTag((Object) null);
        this.viewFlipper.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
