/*
 * Binds one row of a checkable list: the row's text is the binding string, and the row shows as
 * checked when that string equals the value held in the shared selected-item field. Setters and
 * the field-change callback only OR a bit into dirtyFlags and ask for a rebind. executeBindings
 * later takes and clears the bits under the lock and updates the view for the bits it finds: 0x1
 * for the selected item, 0x2 for the text and 0x4 for a full refresh.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.databinding.ObservableField;


public class CheckedItemBinding2 extends CountryDropItemBinding {

    public final CheckedTextView checkedItemView;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces it with 0x4
     * before the first bind.
     */
    public long dirtyFlags = -1L;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding has one observed slot (the 1 passed to super), registered in
        // setSelectedItem; any other slot is reported as not handled.
        switch (localFieldId) {
            case 0:
                return onChangeSelectedItem((ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Only a change of the whole value (field id 0) marks 0x1, which rechecks the row.
     */
    private boolean onChangeSelectedItem(ObservableField SelectedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing inside the lock means a change that arrives during this pass sets a
        // fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String binding = this.binding;
        ObservableField selectedItem = this.selectedItem;
        // The text is rewritten only for a new binding string (0x2) or a full refresh (0x4); a
        // change of the selected item alone leaves it untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(checkedItemView, binding);
        }
        // Any of the three bits rechecks the row: checked when binding equals the selected value.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null binding, a null field or a null value inside it leaves the row unchecked.
            checkedItemView.setChecked(binding != null && selectedItem != null && binding.equals(selectedItem.get()));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so pending 0x1 and 0x2 are dropped; 0x4 lies in both masks
            // of executeBindings, so the text and the check are still redone.
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 68 sets the selected-item field and id 9 the text; any other id returns false, so the
        // caller can tell this layout has no such variable.
        if (68 == variableId) {
            setSelectedItem((ObservableField) variable);
        }
        else if (9 == variableId) {
            setBinding((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectedItem(ObservableField SelectedItem) {
        // Observing slot 0 routes changes inside the field to onChangeSelectedItem.
        updateRegistration(0, SelectedItem);
        this.selectedItem = SelectedItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setBinding(String Binding) {
        this.binding = Binding;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public CheckedItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    public CheckedItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.checkedItemView = (CheckedTextView) bindings[0];
        this.checkedItemView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
