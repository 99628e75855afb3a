/*
 * Shows or hides a loading spinner row according to the isRefreshing flag of a ChipinItemBinding.
 * setBinding and changes to the observed flag only set dirty bits and request a rebind.
 * executeBindings then reads the flag and sets the container to VISIBLE when it is true and GONE
 * otherwise.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import pl.dormevia.R;
import pl.dormevia.model.ChipinItemBinding;

public class ItemChipinItemLoadingBinding extends ChipinAmountBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        // Maps the spinner id to binding slot 1; slot 0 is the root container.
        sViewsWithIds.put(R.id.spin_kit, 1);
    }

    @NonNull
    public final FrameLayout spinKitContainer;
    /**
     * Dirty bits are 0x1 when isRefreshing changed, 0x2 when the binding variable is set and 0x4
     * for a full invalidate. The initial -1 marks everything.
     */
    public long dirtyFlags = -1;

    public ItemChipinItemLoadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    public ItemChipinItemLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the one observed local field: the isRefreshing flag, registered as id 0.
        super(bindingComponent, root, 1
                , (SpinKitView) bindings[1]
        );
        this.spinKitContainer = (FrameLayout) bindings[0];
        this.spinKitContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies within the 0x7 mask, so a full invalidate refreshes the visibility.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBindingIsRefreshing((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBindingIsRefreshing(ObservableBoolean BindingIsRefreshing, int fieldId) {
        // Only a change reported with id 0 counts; any other property id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setBinding(@Nullable ChipinItemBinding Binding) {
        // Variable id 9 matches the case handled in setVariable.
        this.mBinding = Binding;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are copied and cleared under the lock, so changes during binding wait for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChipinItemBinding Binding = this.mBinding;


        int bindingIsRefreshingGetBooleanFalse1RoidGoneVisible = 0;
        long bindingJavalangObjectNullIsRefreshing = (dirtyFlags & 0x7L);
        if (bindingJavalangObjectNullIsRefreshing != 0) {


            ObservableBoolean bindingIsRefreshing = null;
            if (Binding != null) {

                bindingIsRefreshing = Binding.isRefreshing;
            }
            // Re-registers on the current binding's flag on each pass, so replacing the binding
            // stops updates from the old flag. A null binding unregisters.
            updateRegistration(0, bindingIsRefreshing);


            boolean bindingIsRefreshingGetBooleanFalse1 = false;
            if (bindingIsRefreshing != null) {

                bindingIsRefreshingGetBooleanFalse1 = bindingIsRefreshing.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= bindingIsRefreshingGetBooleanFalse1 ? 0x10 : 0x8;
            }


            // A null binding or a null flag counts as false. For example, isRefreshing true gives
            // VISIBLE, while false or a missing flag gives GONE.
            bindingIsRefreshingGetBooleanFalse1RoidGoneVisible = (bindingIsRefreshingGetBooleanFalse1) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.spinKitContainer.setVisibility(bindingIsRefreshingGetBooleanFalse1RoidGoneVisible);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 9 returns false, telling the caller the variable is not used by this
        // layout.
        boolean variableSet = true;
        switch (variableId) {
            case 9:
                setBinding((ChipinItemBinding) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
