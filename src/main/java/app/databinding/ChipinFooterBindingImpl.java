/*
 * Binds a chip-in footer row whose single button reports clicks to an ItemClickHandler, together
 * with the current ChipinFooterBinding item. Setting either variable marks a dirty bit and asks
 * for a rebind. executeBindings attaches the ClickAdapter to the button only on a full
 * invalidation. Because the click callback reads both variables at click time, a handler or item
 * set later takes effect without re-attaching the listener.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.ItemClickHandler;
import app.ui.callback.ClickAdapter;
import androidx.databinding.DataBindingComponent;
import pl.dormevia.model.ChipinFooterBinding;

public class ChipinFooterBindingImpl extends ChipinFooterItemBinding implements ClickAdapter.ClickCallback {
    @NonNull
    public final LinearLayout footerLayout;
    @Nullable
    public final View.OnClickListener clickListener;
    /**
     * Dirty bits: 1 = click handler set, 2 = footer item set, 4 = full invalidation; every read
     * and write synchronizes on this.
     */
    public long dirtyFlags;

    public ChipinFooterBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        // mapBindings collects the layout's two views into the array the next constructor unpacks:
        // the root at index 0 and the button at index 1.
        this(component, view, mapBindings(component, view, 2, null, null));
    }

    public ChipinFooterBindingImpl(@NonNull DataBindingComponent component, @NonNull View view, @NonNull Object[] objects) {
        super(component, view, 0, (Button) objects[1]);
        // Starts with all bits set, but invalidateAll at the end of this constructor replaces the
        // value with 4.
        dirtyFlags = -1L;
        LinearLayout layout = (LinearLayout) objects[0];
        footerLayout = layout;
        layout.setTag(null);
        footerButton.setTag(null);
        setRootTag(view);
        // One adapter for the one button; the id 1 comes back as index in
        // _internalCallbackOnClick, which does not look at it.
        clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int index, View view) {
        ChipinFooterBinding footer = mItemChipinsFooter;
        ItemClickHandler handler = mChipinClickListener;
        boolean isHandlerPresent = handler != null;

        // With no handler the click is dropped; a null footer item is still passed to a present
        // handler.
        if (isHandlerPresent) {
            handler.onItemClick(footer);
        }
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;

        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Only bit 4 reattaches the listener. For example, after setChipinClickListener alone the
        // flags are 1, and 1 & 4 is 0, so the button keeps the adapter it already has.
        if ((localDirtyFlags & 4) != 0) {
            footerButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, @Nullable Object value, int index) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean processed = true;

        // Only ids 15 and 37 are accepted; any other id returns false so the caller knows the
        // variable was not taken.
        if (15 == variableId) {
            setChipinClickListener((ItemClickHandler) value);
        } else if (37 == variableId) {
            setItemChipinsFooter((ChipinFooterBinding) value);
        } else {
            processed = false;
        }

        return processed;
    }

    @Override
    public void setChipinClickListener(@Nullable ItemClickHandler handler) {
        mChipinClickListener = handler;

        synchronized (this) {
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setItemChipinsFooter(@Nullable ChipinFooterBinding footer) {
        mItemChipinsFooter = footer;

        synchronized (this) {
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(37);
        super.requestRebind();
    }
}
