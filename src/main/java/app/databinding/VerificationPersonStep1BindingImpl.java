/*
 * Fills the first verification step with the transfer details of a VerificationData held in an
 * ObservableField on a VerificationPersonStep1Binding, and wires five copy icons to that binding's
 * copy handlers. setBinding and changes to the observable field each set a dirty bit and request a
 * rebind. executeBindings then reads the field, re-registers it in slot 0 and writes five texts.
 * When the binding itself changed, it also re-points five cached listener objects and attaches
 * them. The nested listener classes only forward a click to the binding they point at, so each
 * needs a binding before it is attached.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ObservableField;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import pl.dormevia.R;
import pl.dormevia.api.model.verification.VerificationData;
import pl.dormevia.model.verification.VerificationPersonStep1Binding;

public class VerificationPersonStep1BindingImpl extends VerificationPersonStep1ItemBinding {

    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Listener caches, created on first need and reused across rebinds; only their binding field
     * changes from one rebind to the next.
     */
    @Nullable
    public AddressCopyListener addressCopyListener;
    @Nullable
    public AmountCopyListener amountCopyListener;
    @Nullable
    public BankNumberCopyListener bankNumberCopyListener;
    @Nullable
    public ReceiverCopyListener receiverCopyListener;
    @Nullable
    public TitleCopyListener titleCopyListener;
    /**
     * Dirty bits: 1 = the data field changed, 2 = binding set, 4 = full invalidation. Mask 7 means
     * any change; mask 6 means the binding or everything changed.
     */
    public long dirtyFlags;
    @NonNull
    public final RelativeLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        // Views reached by id only, at slots 11 to 22 of the mapBindings array; the bound views
        // sit at 1 to 10 and the root at 0.
        viewsWithIds.put(R.id.step_header, 11);
        viewsWithIds.put(R.id.step_description, 12);
        viewsWithIds.put(R.id.warning, 13);
        viewsWithIds.put(R.id.tv_account_number_header, 14);
        viewsWithIds.put(R.id.separator1, 15);
        viewsWithIds.put(R.id.tv_header_title, 16);
        viewsWithIds.put(R.id.separator2, 17);
        viewsWithIds.put(R.id.tv_receiver_header, 18);
        viewsWithIds.put(R.id.separator3, 19);
        viewsWithIds.put(R.id.tv_address_header, 20);
        viewsWithIds.put(R.id.separator4, 21);
        viewsWithIds.put(R.id.tv_amount_header, 22);
    }

    public VerificationPersonStep1BindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 23, null, viewsWithIds));
    }

    public VerificationPersonStep1BindingImpl(@NonNull DataBindingComponent component, @NonNull View view, @NonNull Object[] objects) {
        // Passes views to the base class in its parameter order, which is not slot order, so each
        // cast must match the base constructor parameter it fills.
        super(component, view, 1, (TextView) objects[8], (TextView) objects[1], (AppCompatImageView) objects[7], (AppCompatImageView) objects[9],
                (AppCompatImageView) objects[2], (AppCompatImageView) objects[5], (AppCompatImageView) objects[3], (TextView) objects[6],
                (View) objects[15], (View) objects[17], (View) objects[19], (View) objects[21], (TextView) objects[12], (TextView) objects[11],
                (TextView) objects[4], (TextView) objects[14], (TextView) objects[20], (TextView) objects[10], (TextView) objects[22],
                (TextView) objects[16], (TextView) objects[18], (TextView) objects[13]);
        // Overwritten by invalidateAll at the end of this constructor, which sets the flags to 4.
        dirtyFlags = -1L;
        titleText.setTag(null);
        subtitleText.setTag(null);
        imageIcon1.setTag(null);
        imageIcon2.setTag(null);
        imageIcon3.setTag(null);
        imageIcon4.setTag(null);
        imageIcon5.setTag(null);
        RelativeLayout layout = (RelativeLayout) objects[0];
        rootLayout = layout;
        layout.setTag(null);
        label1.setTag(null);
        label2.setTag(null);
        label3.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;

        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        VerificationPersonStep1Binding currentBinding = binding;
        // Only address has a null default here; the other locals are assigned in every branch
        // below.
        String address = null;
        String bankNumber;
        String receiver;
        String title;
        String amount;
        TitleCopyListener titleListener;
        AmountCopyListener amountListener;
        BankNumberCopyListener bankNumberListener;
        ReceiverCopyListener receiverListener;
        AddressCopyListener addressListener;

        if ((localDirtyFlags & 7) != 0L) {
            // Listeners are rebuilt only when the binding was set or everything was invalidated,
            // and only if there is a binding to point them at. After a data-only change (flags 1)
            // they stay null here and are not reattached below.
            if ((localDirtyFlags & 6) != 0L && currentBinding != null) {
                titleListener = titleCopyListener;
                if (titleListener == null) {
                    titleListener = new TitleCopyListener();
                    titleCopyListener = titleListener;
                }
                titleListener.binding = currentBinding;

                amountListener = amountCopyListener;
                if (amountListener == null) {
                    amountListener = new AmountCopyListener();
                    amountCopyListener = amountListener;
                }
                amountListener.binding = currentBinding;

                bankNumberListener = bankNumberCopyListener;
                if (bankNumberListener == null) {
                    bankNumberListener = new BankNumberCopyListener();
                    bankNumberCopyListener = bankNumberListener;
                }
                bankNumberListener.binding = currentBinding;

                receiverListener = receiverCopyListener;
                if (receiverListener == null) {
                    receiverListener = new ReceiverCopyListener();
                    receiverCopyListener = receiverListener;
                }
                receiverListener.binding = currentBinding;

                addressListener = addressCopyListener;
                if (addressListener == null) {
                    addressListener = new AddressCopyListener();
                    addressCopyListener = addressListener;
                }
                addressListener.binding = currentBinding;
            } else {
                titleListener = null;
                amountListener = null;
                bankNumberListener = null;
                receiverListener = null;
                addressListener = null;
            }

            // Reads the field on every change and registers it in slot 0, replacing the previous
            // field's registration; with a null binding the slot is unregistered.
            ObservableField field = currentBinding != null ? currentBinding.data : null;
            updateRegistration(0, field);
            VerificationData data = field != null ? (VerificationData) field.get() : null;

            // A null binding, a null field or an empty field all leave the five strings null, so
            // the texts below are cleared.
            if (data != null) {
                amount = data.getAmount();
                receiver = data.getReceiiver();
                bankNumber = data.getBankNumber();
                title = data.getTitle();
                address = data.getAddress();
            } else {
                bankNumber = null;
                title = null;
                receiver = null;
                amount = null;
            }
        } else {
            bankNumber = null;
            title = null;
            amount = null;
            receiver = null;
            titleListener = null;
            amountListener = null;
            bankNumberListener = null;
            receiverListener = null;
            addressListener = null;
        }

        if ((localDirtyFlags & 7) != 0L) {
            // Text mapping: titleText shows the address, subtitleText the bank number, label1 the
            // receiver, label2 the title and label3 the amount.
            TextViewBindingAdapter.setText(titleText, address);
            TextViewBindingAdapter.setText(subtitleText, bankNumber);
            TextViewBindingAdapter.setText(label1, receiver);
            TextViewBindingAdapter.setText(label2, title);
            TextViewBindingAdapter.setText(label3, amount);
        }

        // Example: setBinding(null) gives flags 2, the listener locals are null, and all five
        // icons lose their click listeners. A data change gives flags 1, and since 1 & 6 is 0 the
        // icons keep their current listeners.
        if ((localDirtyFlags & 6) != 0) {
            // Icon mapping: icon 1 copies the address, 2 the amount, 3 the bank number, 4 the
            // receiver and 5 the title.
            imageIcon1.setOnClickListener(addressListener);
            imageIcon2.setOnClickListener(amountListener);
            imageIcon3.setOnClickListener(bankNumberListener);
            imageIcon4.setOnClickListener(receiverListener);
            imageIcon5.setOnClickListener(titleListener);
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
    public boolean onFieldChange(int index, Object value, int requestCode) {
        // Slot 0, holding the data field, is the only observable registered.
        if (index != 0) {
            return false;
        }

        return onChangeBindingData((ObservableField<VerificationData>) value, requestCode);
    }

    private boolean onChangeBindingData(ObservableField<VerificationData> value, int request) {
        // Only a change reported with id 0 counts. It sets bit 1, so executeBindings refreshes the
        // texts without touching the listeners.
        if (request != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags = dirtyFlags | 1L;
        }

        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean processed = false;

        // Only id 9, for the binding object, is accepted; other ids are refused with false.
        if (9 == variableId) {
            setBinding((VerificationPersonStep1Binding) value);
            processed = true;
        }

        return processed;
    }

    @Override
    public void setBinding(VerificationPersonStep1Binding binding) {
        // Registers nothing itself; the new binding's data field is registered on the next
        // executeBindings.
        this.binding = binding;

        synchronized (this) {
            dirtyFlags = dirtyFlags | 2L;
        }

        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Forwards a click on the first icon to onAddressCopy. executeBindings assigns a non-null
     * binding before attaching it, so a listener attached there has a binding to call.
     */
    public static class AddressCopyListener implements View.OnClickListener {
        public VerificationPersonStep1Binding binding;

        @Override
        public void onClick(View view) {
            binding.onAddressCopy(view);
        }
    }

    /**
     * Forwards a click on the second icon to onAmountCopy of the binding it was last pointed at.
     */
    public static class AmountCopyListener implements View.OnClickListener {
        public VerificationPersonStep1Binding binding;

        @Override
        public void onClick(View view) {
            binding.onAmountCopy(view);
        }
    }

    /**
     * Forwards a click on the third icon to onBankNumberCopy of the binding it was last pointed
     * at.
     */
    public static class BankNumberCopyListener implements View.OnClickListener {
        public VerificationPersonStep1Binding binding;

        @Override
        public void onClick(View view) {
            binding.onBankNumberCopy(view);
        }
    }

    /**
     * Forwards a click on the fourth icon to onReceiverCopy of the binding it was last pointed at.
     */
    public static class ReceiverCopyListener implements View.OnClickListener {
        public VerificationPersonStep1Binding binding;

        @Override
        public void onClick(View view) {
            binding.onReceiverCopy(view);
        }
    }

    /**
     * Forwards a click on the fifth icon to onTitleCopy of the binding it was last pointed at.
     */
    public static class TitleCopyListener implements View.OnClickListener {
        public VerificationPersonStep1Binding binding;

        @Override
        public void onClick(View view) {
            binding.onTitleCopy(view);
        }
    }
}
