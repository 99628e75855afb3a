/*
 * Binding for a layout with a single ConstraintLayout root and a PromoListViewModel variable. Its
 * executeBindings only clears the dirty bits and writes nothing to the view, and setViewModel only
 * stores the reference. The view model is therefore reachable through the binding but drives no
 * view here.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.promote.items.PromoListViewModel;

public class ViewModelLayoutBinding extends PromoteFooterBinding {

    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public ViewModelLayoutBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private boolean onChangeViewModel(PromoListViewModel viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidate; hasPendingBindings reports true until the next
            // executeBindings clears it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model slot, is recognised; any other slot returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((PromoListViewModel) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 83 is accepted; any other id returns false.
        if (83 != variableId) {
            return false;
        }
        setViewModel((PromoListViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(PromoListViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public ViewModelLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 1);
        // -1 marks every bit dirty, then invalidateAll narrows the bits to 2 and requests a
        // rebind.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
