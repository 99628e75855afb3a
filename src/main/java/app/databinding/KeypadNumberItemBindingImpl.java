/*
 * Turns a keypad key's KeypadNumber into view state. setItem and changes to the item's
 * ObservableInt number set bits in mDirtyFlags, and requestRebind schedules executeBindings.
 * executeBindings snapshots and clears the flags under the lock, then sets the visibility of the
 * image, title and value views and the value text. The observable is registered in local slot 0
 * during each pass, so its later changes come back through onFieldChange.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;

import pl.dormevia.widget.zrzutkakeypad.KeypadNumber;

public class KeypadNumberItemBindingImpl extends KeypadNumberItemBinding {
    /**
     * Bit 1 means the observed number changed, bit 2 means the item was replaced, and bit 4 means
     * a full invalidation. Any of these three bits makes executeBindings refresh all four view
     * properties.
     */
    public long mDirtyFlags;
    public final RelativeLayout container;
    public final AppCompatImageView mboundView2;

    public KeypadNumberItemBindingImpl(DataBindingComponent component, View root) {
        // mapBindings collects four views: 0 is the container, 1 the value text, 2 the image and 3
        // the title.
        this(component, root, mapBindings(component, root, 4, null, null));
    }

    public KeypadNumberItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the item's ObservableInt.
        super(bindingComponent, root, 1, (TextView) bindings[3], (TextView) bindings[1]);
        // All bits set until invalidateAll narrows the value to 4 and schedules the first pass.
        this.mDirtyFlags = -1L;
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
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
        // Only id 36 is routed to setItem; any other id is reported as not handled.
        if (36 != variableId) {
            return false;
        }
        setItem((KeypadNumber) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local slot 0 is the only registration, the one made by updateRegistration(0,
                // ...) in executeBindings.
                return onChangeItemNumber((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItemNumber(ObservableInt itemNumber, int fieldId) {
        // Only fieldId 0 marks the number dirty. Other field ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setItem(KeypadNumber item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Uses the same id 36 that setVariable accepts, then schedules a pass for bit 2.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String str;
        int i2;
        int i3;
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a change that arrives during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int i4 = 0;
        KeypadNumber item = this.item;
        if ((7 & dirtyFlags) != 0) {
            ObservableInt itemNumber = item != null ? item.getNumber() : null;
            // Moves the observer in slot 0 to the current item's number, so later set calls on it
            // trigger onFieldChange.
            updateRegistration(0, itemNumber);
            // A null item or a null observable falls back to 0, which shows the value text "0".
            int number = itemNumber != null ? itemNumber.get() : 0;
            // -2 shows the title, -1 the image, non-negative numbers the value text
            boolean equals = number == -2;
            boolean z = number >= 0;
            String valueOf = String.valueOf(number);
            boolean isEmpty = number == -1;
            if ((dirtyFlags & 7) != 0) {
                // These higher bits only record which branch was taken. The update block below
                // tests only the low three bits.
                dirtyFlags = equals ? dirtyFlags | 64 : dirtyFlags | 32;
            }
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags = z ? dirtyFlags | 256 : dirtyFlags | 128;
            }
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags = isEmpty ? dirtyFlags | 16 : dirtyFlags | 8;
            }
            // 0 is View.VISIBLE and 8 is View.GONE. For example, number 7 gives title 8, value 0,
            // image 8 and text "7".
            int i5 = equals ? 0 : 8;
            i3 = z ? 0 : 8;
            if (isEmpty) {
                str = valueOf;
                i2 = i5;
            } else {
                // The image stays visible (0) only for -1. Every other number hides it.
                i4 = 8;
                str = valueOf;
                i2 = i5;
            }
        } else {
            // Only reached when none of the low bits were set, and in that case the update block
            // below is skipped.
            i2 = 0;
            str = null;
            i3 = 0;
        }
        if ((7 & dirtyFlags) != 0) {
            this.mboundView2.setVisibility(i4);
            this.titleText.setVisibility(i2);
            // The text is written even when the view is hidden. For example, -2 puts "-2" into the
            // gone value view.
            TextViewBindingAdapter.setText(this.valueText, str);
            this.valueText.setVisibility(i3);
        }
    }
}
