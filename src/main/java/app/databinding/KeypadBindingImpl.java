/*
 * Concrete keypad binding with a single dirty bit and no variables, so each binding pass only
 * clears that bit and updates no views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.gridlayout.widget.GridLayout;

public class KeypadBindingImpl extends KeypadBinding {
    public final GridLayout mboundView0;
    /**
     * Starts with all bits set. The constructor's invalidateAll then replaces this with 1.
     */
    public long mDirtyFlags = -1;

    public KeypadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects one view into the array, with index 0 being the root GridLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    public KeypadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (GridLayout) bindings[0];
        // Clears the layout's binding tag on the root grid, and setRootTag then tags the root with
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first pass. executeBindings only resets the
        // flag.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing anything, so callers never see an id
        // rejected.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no field change asks for a rebind.
        return false;
    }
}
