/*
 * Binds one withdraw row to a WithdrawItemBinding: the item's name, its maxAmountLabel prefixed
 * with "z ", and its amount text, whose emptiness picks the status color. Setting the item, or a
 * change in either observable, ORs a bit into mDirtyFlags and requests a rebind; executeBindings
 * then takes and clears the bits and updates only the matching views. Typing flows back through
 * amountWatcher into item.amount. A tap on inputField goes to item.deleteEnteredValue through a
 * reused WithdrawClickListener, and a tap on withdrawLabel calls item.setMaxAmount.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import app.form.FocusClearListener;
import app.ui.callback.ClickAdapter;

import pl.dormevia.R;
import pl.dormevia.model.WithdrawItemBinding;

public class WithdrawItemBinding2 extends WithdrawRowBinding implements ClickAdapter.ClickCallback {
    /**
     * Slots 6 to 9 hold id-only views, after slots 0 to 5 used for bound views.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.tv_withdraw_label, 6);
        sViewIds.put(R.id.chipin_amount_bar, 7);
        sViewIds.put(R.id.chipin_amount_edit, 8);
        sViewIds.put(R.id.separator_bottom, 9);
    }

    // views
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    @NonNull
    public final android.widget.TextView withdrawLabel;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clearClickListener;
    /**
     * Created lazily in executeBindings and kept across passes; only its value field is repointed
     * to the current item.
     */
    public WithdrawClickListener itemDeleteEnteredValueListener;
    // writes the amount typed into the input back to the item
    public InverseBindingListener amountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Nothing is written when no item is set or its amount field is null.
            String value = TextViewBindingAdapter.getTextString(inputField);
            WithdrawItemBinding item = WithdrawItemBinding2.this.item;
            if (item != null && item != null) {
                ObservableField<String> amount = item.amount;
                if (amount != null) {
                    amount.set(value);
                }
            }
        }
    };

    // Dirty Flags
    public long mDirtyFlags = -1;

    public WithdrawItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps views into a 10-slot array, with sViewIds covering slots 6 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewIds));
    }

    public WithdrawItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches local field ids 0 and 1, used for maxAmountLabel and amount; the array
        // positions must line up with the parent constructor's parameters.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.EditText) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[9]
                , (android.widget.TextView) bindings[6]
        );
        this.titleText.setTag(null);
        this.amountText.setTag(null);
        this.inputField.setTag(null);
        this.statusText.setTag(null);
        // rootFrame and withdrawLabel are declared in this class, so they are cast from slots 0
        // and 5 here.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.withdrawLabel = (android.widget.TextView) bindings[5];
        this.withdrawLabel.setTag(null);
        setRootTag(root);
        // listeners
        clearClickListener = new ClickAdapter(this, 1);
        // Replaces the initial -1 with 0x8 so the first pass fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 36 matches the id that setItem sends to notifyPropertyChanged; other ids return false.
        if (36 == variableId) {
            setItem((WithdrawItemBinding) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable WithdrawItemBinding Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x4 is in the 0xc, 0xd and 0xe masks, so a new item refreshes the name, label
            // and amount together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock so bits set during this pass survive for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WithdrawItemBinding item = this.item;
        ObservableField<String> itemMaxAmountLabel = null;

        // case "z " + item.maxAmountLabel.get()
        String itemMaxAmountLabelStringZItemMaxAmountLabelGet = null;
        // case item.getName()
        String itemGetName = null;
        // case item.amount.get().length() > 0
        boolean itemAmountGetLengthGreaterThanZero = false;
        // case item.amount.get().length() > 0 ? full pink : half transparent pink
        int itemAmountGetLengthGreaterThanZeroStatusTextColor = 0;
        // case item.amount
        ObservableField<String> itemAmount = null;
        // case item.amount.get()
        String itemAmountGet = null;
        WithdrawClickListener itemGetDeleteEnteredValueViewEx = null;

        // Bits are 0x1 for the label, 0x2 for the amount, 0x4 for the item and 0x8 for a full
        // invalidate; 0xc means item or all, 0xd adds the label and 0xe adds the amount.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {

                // With a null item the listener stays null, so the setOnClickListener call below
                // detaches any earlier click listener from inputField, and the name text becomes
                // null.
                if (item != null) {
                    itemGetDeleteEnteredValueViewEx = itemDeleteEnteredValueListener;
                    if (itemGetDeleteEnteredValueViewEx == null) {
                        itemGetDeleteEnteredValueViewEx = new WithdrawClickListener();
                        itemDeleteEnteredValueListener = itemGetDeleteEnteredValueViewEx;
                    }
                    // Repointing value on each item change keeps the single listener instance in
                    // step with the bound item.
                    itemGetDeleteEnteredValueViewEx.value = item;
                    // read item.getName()
                    itemGetName = item.getName();
                }


            }
            if ((dirtyFlags & 0xdL) != 0) {


                // read item.maxAmountLabel
                itemMaxAmountLabel = (item != null) ? item.maxAmountLabel : null;
                // Registers the label as local field 0 so its changes reach
                // onChangeItemMaxAmountLabel; Java string concatenation turns a missing item,
                // field or value into "z null".
                updateRegistration(0, itemMaxAmountLabel);


                // read "z " + item.maxAmountLabel.get()
                itemMaxAmountLabelStringZItemMaxAmountLabelGet = "z " + (itemMaxAmountLabel != null ? itemMaxAmountLabel.get() : null);


            }
            if ((dirtyFlags & 0xeL) != 0) {


                // read item.amount
                itemAmount = (item != null) ?
                        item.amount
                        : null;
                // Re-registers amount as local field 1 on every pass, so the field of a new item
                // is the one observed.
                updateRegistration(1, itemAmount);


                // read item.amount.get()
                if (itemAmount != null) {
                    // A null field or value counts as length 0: null or "" gives the half-alpha
                    // pink, while "12" has length 2 and gives full pink.
                    itemAmountGet = itemAmount.get();
                }


                // read item.amount.get().length() > 0
                itemAmountGetLengthGreaterThanZero = (itemAmountGet != null ? itemAmountGet.length() : 0) > 0;
                if ((dirtyFlags & 0xeL) != 0) {
                    if (itemAmountGetLengthGreaterThanZero) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // read item.amount.get().length() > 0 ? full pink : half transparent pink
                itemAmountGetLengthGreaterThanZeroStatusTextColor = getColorFromResource(this.statusText, itemAmountGetLengthGreaterThanZero ? R.color.dormevia_pink : R.color.dormevia_pink_50_alpha);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemMaxAmountLabelStringZItemMaxAmountLabelGet);
        }
        // inputField gets the item's delete listener here, while its focus and text-watch behavior
        // are set only on a full invalidate below.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.amountText, itemGetName);
            this.inputField.setOnClickListener(itemGetDeleteEnteredValueViewEx);
        }
        // Only an amount, item or full change rewrites the input text and the status color.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.inputField, itemAmountGet);
            this.statusText.setTextColor(itemAmountGetLengthGreaterThanZeroStatusTextColor);
        }
        // Runs only on 0x8, so a new FocusClearListener with the delete_enter_value text, the text
        // watcher and the label's click listener are attached once per full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            String deleteEnterValueText = this.inputField.getResources().getString(R.string.delete_enter_value);
            this.inputField.setOnFocusChangeListener(new FocusClearListener(deleteEnterValueText));
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, amountWatcher);
            this.withdrawLabel.setOnClickListener(clearClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemMaxAmountLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeItemAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets bit 0x1 and returns true; other ids are reported as not handled.
     */
    private boolean onChangeItemMaxAmountLabel(ObservableField<String> ItemMaxAmountLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Follows the same pattern with bit 0x2 for the amount field.
     */
    private boolean onChangeItemAmount(ObservableField<String> ItemAmount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        WithdrawItemBinding item = this.item;


        // The item is read at tap time; with no item the tap does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.setMaxAmount();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone passes every mask used in executeBindings: 0xf, 0xc, 0xd, 0xe and 0x8.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * One instance is shared across rebinds; it is attached only when an item exists, after value
     * has been set to that item.
     */
    public static class WithdrawClickListener implements android.view.View.OnClickListener {
        public WithdrawItemBinding value;

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view on to the bound item's deleteEnteredValue.
            value.deleteEnteredValue(arg0);
        }
    }
}
