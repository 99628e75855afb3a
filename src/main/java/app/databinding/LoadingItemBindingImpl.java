/*
 * Concrete binding for a layout whose root is a RelativeLayout holding one SpinKitView, located
 * through VIEW_IDS. It has no variables and no observed fields, so its binding work is only the
 * bookkeeping of a single dirty bit. invalidateAll sets that bit and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.github.ybq.android.spinkit.SpinKitView;

import pl.dormevia.R;

public class LoadingItemBindingImpl extends LoadMoreItemBinding2 {

    public static final SparseIntArray VIEW_IDS;

    static {
        // Maps the spin_kit view id to slot 1 of the array mapBindings fills; slot 0 is the root,
        // which is why the constructor asks for 2 slots.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.spin_kit, 1);
    }

    @NonNull
    public final RelativeLayout root;

    /**
     * Starts at -1 with every bit set; the constructor's invalidateAll narrows it to 0x1, so
     * hasPendingBindings stays true until the first executeBindings.
     */
    public long mDirtyFlags = -1;

    public LoadingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }
    public LoadingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SpinKitView) bindings[1]
            );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
