/*
 * Concrete binding for one withdrawal history row. It fills the row's text views from a
 * WithdrawHistoryItemBinding and switches between a data container and an empty container. The
 * constructor maps eleven views from the inflated tree and passes eight of them to the superclass;
 * it then installs a ClickAdapter and marks everything dirty. setItem or invalidateAll set bits in
 * pendingFlags and request a rebind. executeBindings then reads and clears those bits under a lock
 * and applies the item's WithdrawalData to the views. A click on the empty container comes back
 * through _internalCallbackOnClick, which enables the filter on the item's view model and reloads
 * withdrawals.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.callback.ClickAdapter;
import app.withdrawhistory.WithdrawHistoryViewModel;
import pl.dormevia.R;
import pl.dormevia.api.model.withdrawal.WithdrawalData;
import pl.dormevia.model.WithdrawHistoryItemBinding;

public class WithdrawHistoryItemLayoutBinding extends ItemWithdrawHistoryBinding implements ClickAdapter.ClickCallback {

    /**
     * Maps the ids timer_icon and separator_bottom to array slots 9 and 10. mapBindings also fills
     * slots found by binding tags, which is how the constructor can read objects[0] through
     * objects[10].
     */
    public static final SparseIntArray VIEW_ID_INDEXES;

    public final LinearLayout rootLayout;
    public final RelativeLayout dataContainer;
    public final RelativeLayout emptyContainer;
    /**
     * Created once in the constructor with source id 1. It is the listener executeBindings
     * attaches to emptyContainer.
     */
    public final View.OnClickListener clickListener;

    // 0x1: item changed, 0x2: full rebind
    public long pendingFlags = -1;

    /**
     * Passes 11 as the number of views to collect and no included-layout info. The resulting array
     * is indexed by the slot numbers that the three-argument constructor reads.
     */
    public WithdrawHistoryItemLayoutBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 11,
                null, VIEW_ID_INDEXES));
    }

    /**
     * Passes 0 local fields to the superclass because this binding observes no fields. Slots 9 and
     * 10 supply the separator and timer views found by id.
     */
    public WithdrawHistoryItemLayoutBinding(DataBindingComponent bindingComponent, View rootView, Object[] objects) {
        super(bindingComponent, rootView, 0,
                (TextView) objects[4],
                (TextView) objects[7],
                (TextView) objects[6],
                (TextView) objects[2],
                (TextView) objects[5],
                (View) objects[10], // separator
                (ImageView) objects[9], // timer
                (TextView) objects[3]);

        // Clearing the tags removes the binding markers that mapBindings relied on, now that each
        // view is held in a field.
        titleText.setTag(null);
        dateText.setTag(null);
        amountText.setTag(null);
        statusText.setTag(null);
        detailsText.setTag(null);

        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);

        dataContainer = (RelativeLayout) objects[1];
        dataContainer.setTag(null);

        emptyContainer = (RelativeLayout) objects[8];
        emptyContainer.setTag(null);

        idText.setTag(null);

        // Tags the root view with this binding so a later bind or getBinding call on that view
        // finds this instance instead of creating another.
        setRootTag(rootView);
        // Builds the listener before invalidateAll, because the first executeBindings attaches it
        // and would otherwise attach null.
        clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    /**
     * Replaces every pending bit with the full-rebind bit 0x2, which makes the next
     * executeBindings refresh all texts and reattach the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit remains in pendingFlags; executeBindings clears them
     * all at once.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (36 == variableId) {
            setItem((WithdrawHistoryItemBinding) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(WithdrawHistoryItemBinding item) {
        // Stores the item before setting the flag, so a rebind triggered right after sees the new
        // value. Bit 0x1 marks only the item as changed, not a full rebind.
        this.mItem = item;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags in one locked step. A setItem arriving during this pass then
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }

        // Reads mItem once into a local, so the whole pass works on one item even if setItem runs
        // in between.
        WithdrawHistoryItemBinding itemItem = mItem;
        String itemItemWithdrawalDataDateFormatted = null;
        WithdrawalData itemItemWithdrawalData = null;
        int dataContainerVISIBLE = 0;
        int emptyContainerVISIBLE = 0;
        int amountTextVISIBLE = 0;
        String itemItemWithdrawalDataChipSubject = null;
        Double itemItemWithdrawalDataCommision = null;
        String itemItemWithdrawalDataCommisionFormatted = null;
        String itemItemWithdrawalDataTitle = null;
        String itemItemWithdrawalDataAmountFormatted = null;
        String itemItemWithdrawalDataBankNumber = null;

        // Either the item-changed bit 0x1 or the full-rebind bit 0x2 causes all values to be
        // recomputed from the current item.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves the withdrawal data null. Every text then becomes null and the
            // row shows only the empty container.
            if (itemItem != null) {
                itemItemWithdrawalData = itemItem.getWithdrawalData();
            }
            if (itemItemWithdrawalData != null) {
                itemItemWithdrawalDataDateFormatted = itemItemWithdrawalData.getDateFormatted();
                itemItemWithdrawalDataChipSubject = itemItemWithdrawalData.getChipSubject();
                itemItemWithdrawalDataTitle = itemItemWithdrawalData.getTitle();
                itemItemWithdrawalDataBankNumber = itemItemWithdrawalData.getBankNumber();
                itemItemWithdrawalDataCommisionFormatted = itemItemWithdrawalData.getCommisionFormatted();
                itemItemWithdrawalDataCommision = itemItemWithdrawalData.getCommision();
                itemItemWithdrawalDataAmountFormatted = itemItemWithdrawalData.getAmountFormatted();
            }

            boolean itemItemWithdrawalDataNull = itemItemWithdrawalData == null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemItemWithdrawalDataNull) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }

            // safeUnbox turns a null commission into 0.0. For example, a commission of 2.5 gives
            // true and shows amountText, while null or 0.0 gives false and hides it.
            boolean itemItemWithdrawalDataCommisionJavaLangDoubleUnboxedIsGreaterThan0 = safeUnbox(itemItemWithdrawalDataCommision) > 0.0;
            // The two containers always take opposite states: when the data is null, dataContainer
            // is GONE and emptyContainer is VISIBLE, and the reverse when data is present.
            dataContainerVISIBLE = (itemItemWithdrawalDataNull) ? View.GONE : View.VISIBLE;
            emptyContainerVISIBLE = (itemItemWithdrawalDataNull) ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemItemWithdrawalDataCommisionJavaLangDoubleUnboxedIsGreaterThan0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            amountTextVISIBLE = itemItemWithdrawalDataCommisionJavaLangDoubleUnboxedIsGreaterThan0 ? View.VISIBLE : View.GONE;
        }

        // Writes the values onto views whose names do not match the fields they show. titleText
        // gets the bank number, dateText the formatted amount, amountText the formatted
        // commission, statusText the chip subject, detailsText the formatted date and idText the
        // title.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemItemWithdrawalDataBankNumber);
            TextViewBindingAdapter.setText(this.dateText, itemItemWithdrawalDataAmountFormatted);
            TextViewBindingAdapter.setText(this.amountText, itemItemWithdrawalDataCommisionFormatted);
            this.amountText.setVisibility(amountTextVISIBLE);
            TextViewBindingAdapter.setText(this.statusText, itemItemWithdrawalDataChipSubject);
            TextViewBindingAdapter.setText(this.detailsText, itemItemWithdrawalDataDateFormatted);
            dataContainer.setVisibility(dataContainerVISIBLE);
            emptyContainer.setVisibility(emptyContainerVISIBLE);
            TextViewBindingAdapter.setText(this.idText, itemItemWithdrawalDataTitle);
        }

        // Attaches the click listener only on a full rebind, since the listener never changes; an
        // item-only update with bit 0x1 skips this.
        if ((dirtyFlags & 0x2L) != 0) {
            emptyContainer.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        WithdrawHistoryViewModel withdrawHistoryViewModel = null;

        WithdrawHistoryItemBinding itemItem = mItem;
        if (itemItem != null) {
            withdrawHistoryViewModel = itemItem.viewModel;
        }
        if (withdrawHistoryViewModel != null) {
            // Sets filterEnabled before loadWithdrawals, so the reload runs with the filter
            // already turned on.
            withdrawHistoryViewModel.filterEnabled.set(true);
            withdrawHistoryViewModel.loadWithdrawals();
        }
    }

    static {
        // Fills the id-to-slot map once, when the class loads, before any instance calls
        // mapBindings with it.
        VIEW_ID_INDEXES = new SparseIntArray();
        VIEW_ID_INDEXES.put(R.id.timer_icon, 9);
        VIEW_ID_INDEXES.put(R.id.separator_bottom, 10);
    }

}
