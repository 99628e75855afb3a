/*
 * Drives one checkable text row from two inputs: mBinding, the row's own label, and mSelectedItem,
 * an observable holding the currently selected label. The row shows its label and is checked
 * exactly when the label equals the selected value. Setters and observable callbacks set dirty
 * bits (1 for the selected item, 2 for the label, 4 for a full invalidate). executeBindings reads
 * and clears them to decide which view properties to refresh.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.databinding.ObservableField;

public class CheckedItemBinding extends DonationDropBinding {

    public final CheckedTextView checkedTextView;
    public long dirtyFlags;

    public CheckedItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a single slot, the root CheckedTextView, so no id map is needed.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private boolean onChangeSelectedItem(ObservableField<String> observableField, int fieldId) {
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
        boolean checked;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> observableField = this.mSelectedItem;
        String binding = this.mBinding;
        // Mask 7 means a change to either input or a full invalidate re-evaluates the check state.
        // Example: label "A" with selected "A" gives checked true; a null label or a null
        // observable gives false.
        long checkedFlags = flags & 7;
        if (checkedFlags != 0) {
            String selected = observableField != null ? (String) observableField.get() : null;
            checked = binding != null ? binding.equals(selected) : false;
        } else {
            checked = false;
        }
        // The text depends only on the label, so a selection change (bit 1) alone leaves the text
        // untouched.
        if ((6 & flags) != 0) {
            TextViewBindingAdapter.setText(this.checkedTextView, binding);
        }
        if (checkedFlags != 0) {
            this.checkedTextView.setChecked(checked);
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
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeSelectedItem((ObservableField) object, fieldId);
    }

    @Override
    public void setBinding(String binding) {
        // A String is not observable, so unlike setSelectedItem no registration is made here; the
        // setter only sets bit 2 and requests a rebind.
        this.mBinding = binding;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setSelectedItem(ObservableField<String> observableField) {
        // Slot 0 subscribes to the ObservableField, so a later set() on it calls
        // onChangeSelectedItem and re-evaluates the check mark.
        updateRegistration(0, observableField);
        this.mSelectedItem = observableField;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 68 is the selected item and 9 the label; any other id is rejected.
        if (68 == variableId) {
            setSelectedItem((ObservableField<String>) (ObservableField) variable);
        } else if (9 != variableId) {
            return false;
        } else {
            setBinding((String) variable);
        }
        return true;
    }

    public CheckedItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 1);
        this.dirtyFlags = -1;
        this.checkedTextView = (CheckedTextView) objArr[0];
        this.checkedTextView.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
