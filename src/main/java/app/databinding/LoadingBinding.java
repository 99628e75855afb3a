/*
 * Binds a loading overlay: a frame holding a spinner is VISIBLE while the view model's loading
 * flag is true and GONE otherwise. Changes reach the view through mDirtyFlags. setViewModel and
 * the two change handlers OR in bits, and invalidateAll sets the full-refresh bit. executeBindings
 * then takes and clears the bits under a lock before it applies the visibility. The view model is
 * watched in slot 1 and its loading observable in slot 0, so a change to either calls back into
 * onFieldChange.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import app.base.BaseViewModel;

import pl.dormevia.R;

public class LoadingBinding extends LoadingItemBinding {

    /**
     * Maps the spinner's view id to index 1 of the bindings array, which the constructor passes to
     * the superclass as the spinner view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spin_kit, 1);
    }

    /**
     * Bit 0x1 marks a loading-flag change, 0x2 a new view model and 0x4 a full refresh. Starting
     * at -1 keeps every bit set until the constructor's invalidateAll replaces the value.
     */
    public long mDirtyFlags = -1L;
    // views
    public final FrameLayout spinKitContainer;

    public LoadingBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 2 views: the root frame goes to slot 0 and the id-tagged spinner to
        // slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    public LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[1]
                );
        this.spinKitContainer = (android.widget.FrameLayout) bindings[0];
        this.spinKitContainer.setTag(null);
        setRootTag(root);
        // Forces the first pass to apply visibility even before any view model is set; with no
        // model, the loading flag reads false and the container is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only 0x4 remains; that bit is inside the 0x7 mask,
                // so the next executeBindings recomputes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 83 is the only variable id this binding accepts; any other id returns false, so the
        // caller can tell the variable was not used.
        if (83 == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        // Moves slot 1's listener onto the new model and drops the old one, so onFieldChange case
        // 1 reacts only to the current model.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((BaseViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole observable changed, which is what ObservableBoolean.set reports;
     * any other id is ignored and returns false.
     */
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(BaseViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a change that arrives while bindings run sets fresh
            // bits and triggers another pass, instead of being lost.
            mDirtyFlags = 0;
        }
        int viewModelLoadingViewModelLoadingVISIBLEGONE = 0;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        BaseViewModel viewModel = this.viewModel;
        boolean viewModelLoadingViewModelLoading = false;

        if ((dirtyFlags & (0x7L))  != 0) {


                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Registering again on each pass tracks the model's current loading observable; a
                // null value unregisters slot 0.
                updateRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read the value of viewModel.loading
                    viewModelLoadingViewModelLoading = viewModelLoading.get();
                }
            // The 0x10 and 0x8 branch bits are set only on the local copy of the flags.
            if((dirtyFlags & (0x7L)) != 0) {
                if(viewModelLoadingViewModelLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // loading ? View.VISIBLE : View.GONE
                viewModelLoadingViewModelLoadingVISIBLEGONE = ((viewModelLoadingViewModelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & (0x7L)) != 0) {

            // Example: loading.set(true) fires slot 0, which sets 0x1; the next pass reads true
            // and shows the container. A null model or a null observable leaves the flag false, so
            // the container is GONE.
            this.spinKitContainer.setVisibility(viewModelLoadingViewModelLoadingVISIBLEGONE);
        }
    }
}
