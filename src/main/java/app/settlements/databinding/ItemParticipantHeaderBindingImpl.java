/*
 * Shows a participant header by writing its name into nameText. setItemHeader stores the header,
 * sets bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings clears the
 * flags under the lock and, if either bit was set, passes getName() to the text view, or null when
 * no header is set. Nothing inside the header is observed, so a renamed header shows only after
 * setItemHeader is called again or the binding is invalidated.
 */
package app.settlements.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.dormevia.settlements.data.model.participant.ParticipantHeader;

public class ItemParticipantHeaderBindingImpl extends ItemParticipantHeaderBinding {

    // views
    public final LinearLayout rootLayout;
    public final TextView nameText;

    public ItemParticipantHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two binding entries: the root LinearLayout at index 0 and nameText at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    public ItemParticipantHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local slots, matching the absence of any registration in executeBindings.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; mask 0x3 in executeBindings treats it the same as a
                // new header.
                mDirtyFlags = 2L;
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
        // Variable id 42 is the id setItemHeader reports; any other id returns false.
        if (42 == variableId) {
            setItemHeader((pl.dormevia.settlements.data.model.participant.ParticipantHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemHeader(pl.dormevia.settlements.data.model.participant.ParticipantHeader ItemHeader) {
        this.mItemHeader = ItemHeader;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParticipantHeader itemHeader = mItemHeader;
        // Example: after setItemHeader(null), the adapter receives null for nameText instead of a
        // name.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, itemHeader != null ? itemHeader.getName() : null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
