/*
 * Concrete SingleLoadingItemBinding that shows the loading container only when the state's
 * singleItemLoadingId equals this row's itemId. setItemId and setState record dirty bits under the
 * instance lock and request a rebind. The state is also observed, so its property changes set bits
 * through onFieldChange. executeBindings takes and clears the bits and, when any of the low four
 * is set, compares the ids and makes the container visible or gone. The constructor calls
 * invalidateAll, so the first pass runs before any variable is set and leaves the container gone.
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

public class SingleLoadingItemBindingImpl extends SingleLoadingItemBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // spin_kit goes to binding slot 1; the constructor reads slot 0 as the root container.
        sViewsWithIds.put(R.id.spin_kit, 1);
    }
    // views
    @NonNull
    public final FrameLayout loadingContainer;
    // state
    public long mDirtyFlags = -1L;
    public SingleLoadingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the container and spin_kit.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    public SingleLoadingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the state, at id 0.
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
                // 0x8 falls inside the 0xf mask, so the next pass recomputes the visibility even
                // when nothing else is dirty.
                mDirtyFlags = 0x8L;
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
        // 43 routes to setItemId and 74 to setState; any other id returns false.
        if (43 == variableId) {
            setItemId((String) variable);
        }
        else if (74 == variableId) {
            setState((CommonState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemId(@Nullable String ItemId) {
        // itemId is not observed; only another call to setItemId refreshes the comparison for it.
        this.mItemId = ItemId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable CommonState State) {
        // Observes the new state at local field 0, replacing the observer on any previous state.
        updateRegistration(0, State);
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Field 0 reports that the whole state changed and marks the same bit that setState marks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 73) {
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags together under the lock keeps changes that arrive
            // during the pass for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // state.singleItemLoadingId
        String stateSingleItemLoadingId = null;
        // itemId
        String itemId = mItemId;
        // state
        CommonState state = mState;
        // state.singleItemLoadingId.equals(itemId)
        boolean stateSingleItemLoadingIdEqualsItemId = false;

        int stateLoadingViewVISIBLEViewGONE = 0;

        // 0xf covers the state, itemId, loading id and initial bits; for example, setItemId alone
        // gives 0x2, which passes the test.
        if ((dirtyFlags & 0xfL) != 0) {

                if (state != null) {
                    // read state.singleItemLoadingId
                    stateSingleItemLoadingId = state.getSingleItemLoadingId();
                }

                // A null loading id leaves the comparison false, so the row hides its spinner; a
                // null itemId also fails, since equals(null) is false.
                if (stateSingleItemLoadingId != null) {
                    // read state.singleItemLoadingId.equals(itemId)
                    stateSingleItemLoadingIdEqualsItemId = stateSingleItemLoadingId.equals(itemId);
                }
                if((dirtyFlags & 0xfL) != 0) {
                    if(stateSingleItemLoadingIdEqualsItemId) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            // Example: loading id "a" with itemId "a" gives VISIBLE, while "a" with "b" gives
            // GONE.
            stateLoadingViewVISIBLEViewGONE = ((stateSingleItemLoadingIdEqualsItemId) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {
            // The visibility is written whenever any of the four bits was set, including when it
            // is unchanged.
            this.loadingContainer.setVisibility(stateLoadingViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): itemId
        flag 2 (0x4L): state.singleItemLoadingId
        flag 3 (0x8L): null
        flag 4 (0x10L): state.singleItemLoadingId.equals(itemId) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): state.singleItemLoadingId.equals(itemId) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
