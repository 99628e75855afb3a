/*
 * Concrete LoadingItemBinding that shows the loading container only while the bound CommonState
 * reports isLoading. Setters and observable callbacks set bits in mDirtyFlags under the instance
 * lock and ask for a rebind. executeBindings later takes and clears those bits in one step and, if
 * any of the low three bits is set, reads state.isLoading and makes the container visible or gone.
 * The constructor ends with invalidateAll, so the first pass always runs, and a null state leaves
 * the container gone.
 */
package app.settlements.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import pl.dormevia.R;
import pl.dormevia.core.base.CommonState;

public class LoadingItemBindingImpl extends LoadingItemBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts spin_kit in slot 1 of the bindings array that mapBindings fills; the second
        // constructor reads slot 0 as the root container.
        sViewsWithIds.put(R.id.spin_kit, 1);
    }
    // views
    @NonNull
    public final FrameLayout loadingContainer;
    // state
    public long mDirtyFlags = -1L;
    public LoadingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of binding slots: the container at 0 and spin_kit at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    public LoadingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields; field 0 is the CommonState registered in
        // setState.
        super(bindingComponent, root, 1
            , (SpinKitView) bindings[1]
            );
        this.loadingContainer = (android.widget.FrameLayout) bindings[0];
        this.loadingContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed; since 0x4 lies inside the 0x7 mask, the
                // next pass still recomputes the visibility.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 74 is the only variable id this binding accepts; any other id returns false, so the
        // caller can tell that the variable does not belong to this layout.
        if (74 == variableId) {
            setState((CommonState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable CommonState State) {
        // Registers the new state under local field 0 so that its property changes reach
        // onFieldChange; this also replaces the observer on any previous state.
        updateRegistration(0, State);
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 74 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeState((CommonState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(CommonState State, int fieldId) {
        // Field id 0 reports that the whole state changed; it marks the same bit that setState
        // marks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 49) {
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
            // Copying and clearing under the lock means that a change arriving during the pass
            // sets bits for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // state
        CommonState state = mState;
        // state.isLoading
        boolean isLoading = false;

        int stateLoadingViewVISIBLEViewGONE = 0;

        // Any of the bits 0x1, 0x2 or 0x4 means the visibility must be recomputed; for example,
        // after setState dirtyFlags is 0x1, and 0x1 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {

                if (state != null) {
                    // read state.isLoading
                    isLoading = state.isLoading();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(isLoading) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            stateLoadingViewVISIBLEViewGONE = ((isLoading) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            this.loadingContainer.setVisibility(stateLoadingViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): state.isLoading
        flag 2 (0x4L): null
        flag 3 (0x8L): state.isLoading ? View.VISIBLE : View.GONE
        flag 4 (0x10L): state.isLoading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
