/*
 * Fills a company verification step from a VerificationCompanyStep1Binding object. Its data field
 * supplies five strings (address, bank number, receiver, title and amount) for the text views.
 * Five click stubs forward taps on the matching views to the object's copy methods. setBinding and
 * changes to the data observable set bits in mDirtyFlags. executeBindings rebuilds the listeners
 * only when the object itself changed or on a full refresh, but refreshes the texts on any change.
 * The data observable is watched in slot 0 and registered again on every pass, so it always
 * follows the current object.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import pl.dormevia.R;
import pl.dormevia.model.verification.VerificationCompanyStep1Binding;

public class VerificationCompanyInfoBinding extends ItemVerStep1CompanyBinding {

    /**
     * Views found by id go into slots 11–22 of the bindings array, so the constructor reads them
     * at those indices.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.step_header, 11);
        sViewsWithIds.put(R.id.step_description, 12);
        sViewsWithIds.put(R.id.warning, 13);
        sViewsWithIds.put(R.id.tv_account_number_header, 14);
        sViewsWithIds.put(R.id.separator1, 15);
        sViewsWithIds.put(R.id.tv_header_title, 16);
        sViewsWithIds.put(R.id.separator2, 17);
        sViewsWithIds.put(R.id.tv_receiver_header, 18);
        sViewsWithIds.put(R.id.separator3, 19);
        sViewsWithIds.put(R.id.tv_address_header, 20);
        sViewsWithIds.put(R.id.separator4, 21);
        sViewsWithIds.put(R.id.tv_amount_header, 22);
    }

    /**
     * Bit 0x1 marks a data change, 0x2 a new binding object and 0x4 a full refresh; -1 keeps all
     * bits set until invalidateAll replaces the value.
     */
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;
    // listeners
    public OnClickListenerImpl6 binding1;
    /**
     * binding1 to binding5 are click stubs created on first use and then reused; each pass points
     * their value at the current binding object.
     */
    public OnClickListenerImpl2 binding2;
    public OnClickListenerImpl4 binding3;
    public OnClickListenerImpl8 binding4;
    public OnClickListenerImpl binding5;

    public VerificationCompanyInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 23 slots are mapped: 0 is the root layout, 1–10 are the bound text and icon views, and
        // 11–22 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    public VerificationCompanyInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is enough: slot 0, which tracks binding.data.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[21]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[13]
                );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.addressView.setTag(null);
        this.amountView.setTag(null);
        this.bankNumberView.setTag(null);
        this.receiverView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.receiverValue.setTag(null);
        this.titleValue.setTag(null);
        this.amountValue.setTag(null);
        setRootTag(root);
        // 0x4 makes the first pass set the listeners and texts even before setBinding; with no
        // object, all of them are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 remains, and it lies inside both 0x6 and 0x7, so the next pass rebinds
                // the listeners and the text.
                mDirtyFlags = 0x4L;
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
        // Variable id 9 is the only one this layout accepts; any other id returns false.
        if (9 == variableId) {
            setBinding((VerificationCompanyStep1Binding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBinding(VerificationCompanyStep1Binding Binding) {
        // No observable is registered here; the next executeBindings registers the new object's
        // data in slot 0 and so drops the old one.
        this.binding = Binding;
        synchronized(this) {
            // 0x2 lies in both masks, so the listeners and the text are both applied for the new
            // object.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBindingData((androidx.databinding.ObservableField<pl.dormevia.api.model.verification.VerificationData>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole field changed, as ObservableField.set reports; other ids are
     * ignored.
     */
    private boolean onChangeBindingData(androidx.databinding.ObservableField<pl.dormevia.api.model.verification.VerificationData> bindingData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a change made during this pass from being lost; it
            // sets new bits for another pass.
            mDirtyFlags = 0;
        }
        java.lang.String bindingDataGetRootAddress = null;
        android.view.View.OnClickListener bindingAddressCopyAndroidViewOnClickListenerNull = null;
        java.lang.String bindingDataGetRootBankNumber = null;
        android.view.View.OnClickListener bindingReceiverCopyAndroidViewOnClickListenerNull = null;
        java.lang.String bindingDataGetRootTitle = null;
        android.view.View.OnClickListener bindingBankNumberCopyAndroidViewOnClickListenerNull = null;
        java.lang.String bindingDataGetRootReceiiver = null;
        VerificationCompanyStep1Binding binding = this.binding;
        java.lang.String bindingDataGetRootAmount = null;
        android.view.View.OnClickListener bindingTitleCopyAndroidViewOnClickListenerNull = null;
        android.view.View.OnClickListener bindingAmountCopyAndroidViewOnClickListenerNull = null;
        pl.dormevia.api.model.verification.VerificationData bindingDataGetRoot = null;
        androidx.databinding.ObservableField<pl.dormevia.api.model.verification.VerificationData> bindingData = null;

        if ((dirtyFlags & (0x7L))  != 0) {


            // Listeners are rebuilt only for a new object or a full refresh; a data-only change
            // (0x1) keeps the current ones. If the object is null, the five locals stay null and
            // the views lose their click listeners.
            if ((dirtyFlags & (0x6L)) != 0 && binding != null) {
                    // title copy listener
                    if (binding1 == null) {
                        binding1 = new OnClickListenerImpl6();
                    }
                    // Reusing the stub and replacing its value avoids a new listener allocation on
                    // each rebind.
                    binding1.value = binding;
                    bindingTitleCopyAndroidViewOnClickListenerNull = binding1;
                    // amount copy listener
                    if (binding2 == null) {
                        binding2 = new OnClickListenerImpl2();
                    }
                    binding2.value = binding;
                    bindingAmountCopyAndroidViewOnClickListenerNull = binding2;
                    // bank number copy listener
                    if (binding3 == null) {
                        binding3 = new OnClickListenerImpl4();
                    }
                    binding3.value = binding;
                    bindingBankNumberCopyAndroidViewOnClickListenerNull = binding3;
                    // receiver copy listener
                    if (binding4 == null) {
                        binding4 = new OnClickListenerImpl8();
                    }
                    binding4.value = binding;
                    bindingReceiverCopyAndroidViewOnClickListenerNull = binding4;
                    // address copy listener
                    if (binding5 == null) {
                        binding5 = new OnClickListenerImpl();
                    }
                    binding5.value = binding;
                    bindingAddressCopyAndroidViewOnClickListenerNull = binding5;
            }

                if (binding != null) {
                    // read binding.data
                    bindingData = binding.data;
                }
                // Registration follows binding.data on every pass, so a new object moves the watch
                // to its field; null unregisters slot 0.
                updateRegistration(0, bindingData);


                if (bindingData != null) {
                    // read the value of binding.data
                    bindingDataGetRoot = ((pl.dormevia.api.model.verification.VerificationData) bindingData.get());
                }


                // A null object, a null data field or an empty field leaves all five strings null,
                // and the text views are then set to null.
                if (bindingDataGetRoot != null) {
                    bindingDataGetRootAmount = bindingDataGetRoot.getAmount();
                    bindingDataGetRootReceiiver = bindingDataGetRoot.getReceiiver();
                    bindingDataGetRootBankNumber = bindingDataGetRoot.getBankNumber();
                    bindingDataGetRootTitle = bindingDataGetRoot.getTitle();
                    bindingDataGetRootAddress = bindingDataGetRoot.getAddress();
                }
        }
        // Example: binding.data.set(x) sets only 0x1, so this block is skipped and the existing
        // listeners stay attached.
        if ((dirtyFlags & (0x6L)) != 0) {

            this.addressView.setOnClickListener(bindingAddressCopyAndroidViewOnClickListenerNull);
            this.amountView.setOnClickListener(bindingAmountCopyAndroidViewOnClickListenerNull);
            this.bankNumberView.setOnClickListener(bindingBankNumberCopyAndroidViewOnClickListenerNull);
            this.receiverView.setOnClickListener(bindingReceiverCopyAndroidViewOnClickListenerNull);
            this.titleView.setOnClickListener(bindingTitleCopyAndroidViewOnClickListenerNull);
        }
        if ((dirtyFlags & (0x7L)) != 0) {

            // Field-to-view mapping: address goes to titleText, bank number to subtitleText,
            // receiver to receiverValue, title to titleValue, and amount to amountValue.
            TextViewBindingAdapter.setText(this.titleText, bindingDataGetRootAddress);
            TextViewBindingAdapter.setText(this.subtitleText, bindingDataGetRootBankNumber);
            TextViewBindingAdapter.setText(this.receiverValue, bindingDataGetRootReceiiver);
            TextViewBindingAdapter.setText(this.titleValue, bindingDataGetRootTitle);
            TextViewBindingAdapter.setText(this.amountValue, bindingDataGetRootAmount);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Set in executeBindings before the stub is attached, and only from a non-null object;
         * each stub forwards the clicked view to one copy method.
         */
        public VerificationCompanyStep1Binding value;
        @Override
        public void onClick(android.view.View arg0) {
            value.onAddressCopy(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Attached to amountView, so taps call onAmountCopy.
         */
        public VerificationCompanyStep1Binding value;
        @Override
        public void onClick(android.view.View arg0) {
            value.onAmountCopy(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        /**
         * Attached to bankNumberView, so taps call onBankNumberCopy.
         */
        public VerificationCompanyStep1Binding value;
        @Override
        public void onClick(android.view.View arg0) {
            value.onBankNumberCopy(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        /**
         * Attached to titleView, so taps call onTitleCopy.
         */
        public VerificationCompanyStep1Binding value;
        @Override
        public void onClick(android.view.View arg0) {
            value.onTitleCopy(arg0); 
        }
    }
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        /**
         * Attached to receiverView, so taps call onReceiverCopy.
         */
        public VerificationCompanyStep1Binding value;
        @Override
        public void onClick(android.view.View arg0) {
            value.onReceiverCopy(arg0); 
        }
    }
}
