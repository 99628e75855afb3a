/*
 * Fills a single header TextView from a ChipinHeaderBinding item. It uses two dirty bits: 0x1 when
 * setItemChipinsHeader stores a new item, and 0x2 for full invalidation. Setting the item marks it
 * dirty and requests a rebind. executeBindings then asks the item for its category text, using the
 * TextView's context, and writes it to the view. No observables are registered, so the view
 * changes only when the item is set again or everything is invalidated.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import pl.dormevia.model.ChipinHeaderBinding;

public class ItemChipinsHeaderBindingImpl extends ItemChipinHeaderBinding  {

    /**
     * Starts as all ones, but the constructor's invalidateAll resets it to 0x2 before the first
     * pass.
     */
    public long mDirtyFlags = -1L;

    public ItemChipinsHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot and no includes or extra ids: the root view is itself the header TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    public ItemChipinsHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observables: changes inside the same item object show up only after
        // setItemChipinsHeader is called again.
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
                );
       this.headerTitle.setTag(null);
       this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItemChipinsHeader(ChipinHeaderBinding ItemChipinsHeader) {
        this.itemChipinsHeader = ItemChipinsHeader;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 38 is the id that setVariable maps to this setter.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (38 == variableId) {
                setItemChipinsHeader((ChipinHeaderBinding) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because nothing was registered, so every notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x2 falls inside the 0x3 mask, so the next
                // pass rewrites the title.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChipinHeaderBinding itemChipinsHeader = this.itemChipinsHeader;
        java.lang.String stringChipinCategoryFromStringResIdUtilGetChipinCategoryTextItemChipinsHeaderHeaderTitleGetContext = null;
        // For example, after setItemChipinsHeader the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // the text is recomputed. With a null item the text stays null and null is passed to
        // setText.
        if ((dirtyFlags & 0x3L) != 0) {

                if (itemChipinsHeader != null) {
                    // The TextView's own context is used, so the resource lookup follows that
                    // view's configuration.
                    stringChipinCategoryFromStringResIdUtilGetChipinCategoryTextItemChipinsHeaderHeaderTitleGetContext = itemChipinsHeader.getChipinCategoryText(this.headerTitle.getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText
                        (this.headerTitle, stringChipinCategoryFromStringResIdUtilGetChipinCategoryTextItemChipinsHeaderHeaderTitleGetContext
                            );
        }
    }

}
