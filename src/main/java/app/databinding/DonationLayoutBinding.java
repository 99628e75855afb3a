/*
 * Keeps a donation form's views in step with a DonationViewModel through Android data binding, in
 * both directions. Each observable the view model exposes is registered in a numbered slot. When
 * one of them changes, onFieldChange routes to a handler that sets that slot's bit in mDirtyFlags,
 * and the base class schedules executeBindings. executeBindings snapshots and clears the bits,
 * reads only the observables whose bits are set, derives visibilities, colours, backgrounds and
 * texts, writes them to the views, and then runs the included toolbar binding. User edits flow
 * back through the InverseBindingListener fields, and clicks reach the view model through
 * ClickAdapter callbacks and three small listener classes.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flipboard.bottomsheet.BottomSheetLayout;

import java.util.Locale;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import pl.dormevia.api.model.chipin.Award;
import pl.dormevia.api.model.chipin.ChipinData;
import pl.dormevia.api.model.chipin.Currency;
import pl.dormevia.feature.donation.DonationViewModel;
import pl.dormevia.model.AwardItemBinding;

import app.binding.FormViewsKt;
import app.form.FocusClearListener;
import app.ui.callback.ClickAdapter;
import app.ui.helpers.ViewHelpers;

/**
 * Binding for the donation layout. The view fields and the viewModel field used here are inherited
 * from ActivityDonationBinding. The ClickCallback interface lets the two ClickAdapter instances
 * forward clicks to _internalCallbackOnClick by numeric id.
 */
public class DonationLayoutBinding extends ActivityDonationBinding implements ClickAdapter.ClickCallback {

    /**
     * Describes the single included layout: the view in binding slot 2 hosts item_toolbar_old, and
     * that layout's binding is stored in slot 29. The static block fills it in and mapBindings
     * reads it.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expressions to the fixed slots 30 to 36. This lets
     * mapBindings still hand those views, such as the scroll view and separator, to the superclass
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created on first need and then reused. executeBindings repoints its value at the current
     * view model whenever bit 21 or 24 is set, so donate clicks always reach the model bound at
     * the last rebind.
     */
    public DonateClickListener mViewModelOnDonateClickedPlDormeviaFeatureDonationDonationViewModelAndroidViewViewOnClickListener;
    /**
     * Reused the same way as the donate listener. It is attached to messageInput and calls
     * deleteEnteredValue on the view model it was last pointed at.
     */
    public DeleteValueClickListener mViewModelShowMaterialDialogPlDormeviaFeatureDonationDonationViewModelAndroidViewViewOnClickListener;
    /**
     * Reused the same way as the donate listener. It is attached to mboundView13 and calls
     * loginClick on the view model it was last pointed at.
     */
    public LoginClickListener mViewModelLoginClickPlDormeviaFeatureDonationDonationViewModelAndroidViewViewOnClickListener;

    // Inverse Binding Event Handlers
    public InverseBindingListener zipCodeListener = new InverseBindingListener() {
        // Fires after each text change in nameInput and copies the text into
        // viewModel.awardAddress. The watcher is attached during the first full pass (bit 24),
        // which can run before any view model is set. In that case, or when the field is null, the
        // edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.awardAddress
            java.lang.String editedTextValue = TextViewBindingAdapter.getTextString(nameInput);
            // viewModel.awardAddress
            androidx.databinding.ObservableField<String> viewModelAwardAddress = null;
            // viewModel.awardAddress != null
            boolean viewModelAwardAddressJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            pl.dormevia.feature.donation.DonationViewModel viewModel = DonationLayoutBinding.this.viewModel;



            // The view model and its field are both checked, because typing can happen while no
            // view model is bound or after setViewModel(null).
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAwardAddress = viewModel.awardAddress;

                viewModelAwardAddressJavaLangObjectNull = (viewModelAwardAddress) != (null);
                if (viewModelAwardAddressJavaLangObjectNull) {




                    // Setting the field notifies its observers, including this binding through
                    // slot 12. The next pass writes the same text back, and
                    // TextViewBindingAdapter.setText skips text that has not changed, so the round
                    // trip does not loop.
                    viewModelAwardAddress.set(((java.lang.String) (editedTextValue)));
                }
            }
        }
    };
    /**
     * Fires after each text change in amountInput and stores the text in
     * viewModel.customDonationValue. The change then comes back through slot 22 (bit 22). A
     * missing view model or field drops the edit.
     */
    public InverseBindingListener customDonationValueListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.customDonationValue
            java.lang.String editedTextValue = TextViewBindingAdapter.getTextString(amountInput);
            // viewModel.customDonationValue != null
            boolean viewModelCustomDonationValueJavaLangObjectNull = false;
            // viewModel
            pl.dormevia.feature.donation.DonationViewModel viewModel = DonationLayoutBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.customDonationValue
            androidx.databinding.ObservableField<String> viewModelCustomDonationValue = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCustomDonationValue = viewModel.customDonationValue;

                viewModelCustomDonationValueJavaLangObjectNull = (viewModelCustomDonationValue) != (null);
                // A null customDonationValue field means there is nowhere to store the edit, so
                // the typed text stays only in the view.
                if (viewModelCustomDonationValueJavaLangObjectNull) {




                    viewModelCustomDonationValue.set(((java.lang.String) (editedTextValue)));
                }
            }
        }
    };
    /**
     * Installed on anonymousCheckbox through CompoundButtonBindingAdapter.setListeners during the
     * bit-24 pass. Each toggle stores isChecked() into viewModel.agreementChecked, whose change
     * later shows or hides mboundView20 through bit 15.
     */
    public InverseBindingListener agreementCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.agreementChecked
            boolean callbackArg_0 = anonymousCheckbox.isChecked();
            // viewModel.agreementChecked != null
            boolean viewModelAgreementCheckedJavaLangObjectNull = false;
            // viewModel.agreementChecked
            androidx.databinding.ObservableBoolean viewModelAgreementChecked = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            pl.dormevia.feature.donation.DonationViewModel viewModel = DonationLayoutBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAgreementChecked = viewModel.agreementChecked;

                viewModelAgreementCheckedJavaLangObjectNull = (viewModelAgreementChecked) != (null);
                if (viewModelAgreementCheckedJavaLangObjectNull) {




                    // The ObservableBoolean notifies only when the stored value actually changes,
                    // so re-checking an already checked box causes no rebind.
                    viewModelAgreementChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Fires after each text change in messageInput, which also has decimal-only input and the
     * delete-value click and focus handlers. It writes the text into viewModel.amount, which feeds
     * messageInput back through bit 16.
     */
    public InverseBindingListener amountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.amount
            java.lang.String editedTextValue = TextViewBindingAdapter.getTextString(messageInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            pl.dormevia.feature.donation.DonationViewModel viewModel = DonationLayoutBinding.this.viewModel;
            // viewModel.amount
            androidx.databinding.ObservableField<String> viewModelAmount = null;
            // viewModel.amount != null
            boolean viewModelAmountJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAmount = viewModel.amount;

                viewModelAmountJavaLangObjectNull = (viewModelAmount) != (null);
                if (viewModelAmountJavaLangObjectNull) {




                    viewModelAmount.set(((java.lang.String) (editedTextValue)));
                }
            }
        }
    };
    /**
     * Fires after each text change in emailInput and stores the text in viewModel.userEmail.
     * Through bit 0 this also reruns isPayButtonEnabled, so typing an email can enable or disable
     * the donate button.
     */
    public InverseBindingListener userEmailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userEmail
            java.lang.String editedTextValue = TextViewBindingAdapter.getTextString(emailInput);
            // viewModel.userEmail != null
            boolean viewModelUserEmailJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userEmail
            androidx.databinding.ObservableField<String> viewModelUserEmail = null;
            // viewModel
            pl.dormevia.feature.donation.DonationViewModel viewModel = DonationLayoutBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserEmail = viewModel.userEmail;

                viewModelUserEmailJavaLangObjectNull = (viewModelUserEmail) != (null);
                if (viewModelUserEmailJavaLangObjectNull) {




                    viewModelUserEmail.set(((java.lang.String) (editedTextValue)));
                }
            }
        }
    };
    /**
     * Fires after each text change in phoneInput and stores the text in viewModel.userName.
     * Through bit 1 this also reruns isPayButtonEnabled with the new value.
     */
    public InverseBindingListener userNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userName
            java.lang.String editedTextValue = TextViewBindingAdapter.getTextString(phoneInput);
            // viewModel
            pl.dormevia.feature.donation.DonationViewModel viewModel = DonationLayoutBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userName != null
            boolean viewModelUserNameJavaLangObjectNull = false;
            // viewModel.userName
            androidx.databinding.ObservableField<String> viewModelUserName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserName = viewModel.userName;

                viewModelUserNameJavaLangObjectNull = (viewModelUserName) != (null);
                if (viewModelUserNameJavaLangObjectNull) {




                    viewModelUserName.set(((java.lang.String) (editedTextValue)));
                }
            }
        }
    };

    // dirty flags, split over two words
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Bits 0 to 22 of mDirtyFlags mirror registration slots 0 to 22. Bit 23 marks a change
     * reported for property id 34 of the selected Award. Bit 24 is set only by invalidateAll and
     * means rebuild everything. Higher bits of mDirtyFlags and all of mDirtyFlags1 are only ever
     * set on the local copies inside executeBindings, as branch markers. The all-ones starting
     * values are replaced by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags1 = 0xffffffffffffffffL;

    /**
     * Views that have binding expressions but no id, named by their slot in the bindings array.
     * Slot 0 is the layout's top view.
     */
    public final RelativeLayout mboundView0;
    public final LinearLayout mboundView12;
    public final Button mboundView13;
    public final LinearLayout mboundView14;
    public final TextView mboundView17;
    public final RelativeLayout mboundView2;
    public final RelativeLayout mboundView20;
    public final TextView mboundView22;
    public final TextView mboundView24;
    public final FrameLayout mboundView26;
    public final SimpleDraweeView mboundView27;
    /**
     * Slot 28. Clicks go through mCallback2 and reach onClosePreviewClick.
     */
    public final AppCompatImageView closeButton;
    /**
     * Slot 8. It shows the award text that the second phase of executeBindings assembles from
     * awardClicked and the selected award's id, title and amount.
     */
    public final TextView awardTextView;
    /**
     * Slot 9. It shows the minimum text built from nuclearSum and is GONE when that sum is null or
     * exactly zero.
     */
    public final TextView balanceHintView;
    /**
     * ClickAdapter with id 1, attached to root during the bit-24 pass, so a tap on that row calls
     * onChooseAwardClick.
     */
    public final View.OnClickListener mCallback1;
    /**
     * ClickAdapter with id 2, attached to closeButton, so a tap calls onClosePreviewClick.
     */
    public final View.OnClickListener mCallback2;

    static {
        // 37 is the length of the bindings array: slots 0 to 28 hold bound views, 29 holds the
        // include, and 30 to 36 hold id-only views.
        ViewDataBinding.IncludedLayouts _sIncludes =
                new ViewDataBinding.IncludedLayouts(37);
        // The include sits inside the view at slot 2 (mboundView2). Its binding lands in slot 29,
        // which the constructor passes to the superclass as the ToolbarOldBinding.
        _sIncludes.setIncludes(2, 
                new String[] {"item_toolbar_old"},
                new int[] {29},
                new int[] {pl.dormevia.R.layout.item_toolbar_old});
        sIncludes = _sIncludes;
        SparseIntArray _sViewsWithIds = new SparseIntArray();
        _sViewsWithIds.put(pl.dormevia.R.id.sv_scroll_main, 30);
        _sViewsWithIds.put(pl.dormevia.R.id.separator, 31);
        _sViewsWithIds.put(pl.dormevia.R.id.chevron, 32);
        _sViewsWithIds.put(pl.dormevia.R.id.donation_layout, 33);
        _sViewsWithIds.put(pl.dormevia.R.id.donation_amount_edit, 34);
        _sViewsWithIds.put(pl.dormevia.R.id.container_transaction_cost, 35);
        _sViewsWithIds.put(pl.dormevia.R.id.pay_container, 36);
        sViewsWithIds = _sViewsWithIds;
    }

    /**
     * Walks rootView once, collecting every tagged view and the included binding into a 37-element
     * array, and hands it to the main constructor.
     */
    public DonationLayoutBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 37, sIncludes, sViewsWithIds));
    }

    /**
     * The 23 passed to super is the number of observable registration slots, matching cases 0 to
     * 22 in onFieldChange. The casts must follow the superclass parameter order. A wrong slot
     * index either throws ClassCastException here or silently wires the wrong view.
     */
    public DonationLayoutBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 23
            , (EditText) bindings[18]
            , (BottomSheetLayout) bindings[1]
            , (AppCompatImageView) bindings[32]
            , (RelativeLayout) bindings[7]
            , (LinearLayout) bindings[35]
            , (EditText) bindings[23]
            , (RelativeLayout) bindings[34]
            , (CheckBox) bindings[19]
            , (LinearLayout) bindings[33]
            , (EditText) bindings[10]
            , (TextView) bindings[11]
            , (EditText) bindings[16]
            , (EditText) bindings[15]
            , (LinearLayout) bindings[36]
            , (View) bindings[31]
            , (AppCompatSpinner) bindings[21]
            , (ScrollView) bindings[30]
            , (ToolbarOldBinding) bindings[29]
            , (TextView) bindings[4]
            , (AppCompatButton) bindings[25]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        // Once mapBindings has located the views, their binding tags are no longer needed, so each
        // bound view's tag is reset to null.
        this.nameInput.setTag(null);
        this.bottomSheet.setTag(null);
        this.root.setTag(null);
        this.amountInput.setTag(null);
        this.anonymousCheckbox.setTag(null);
        this.messageInput.setTag(null);
        this.titleText.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (Button) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (RelativeLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (FrameLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (SimpleDraweeView) bindings[27];
        this.mboundView27.setTag(null);
        this.closeButton = (AppCompatImageView) bindings[28];
        this.closeButton.setTag(null);
        this.awardTextView = (TextView) bindings[8];
        this.awardTextView.setTag(null);
        this.balanceHintView = (TextView) bindings[9];
        this.balanceHintView.setTag(null);
        this.currencySpinner.setTag(null);
        this.totalText.setTag(null);
        this.donateButton.setTag(null);
        this.awardContainer.setTag(null);
        this.chooseAwardLabel.setTag(null);
        this.footerText.setTag(null);
        // Associates this binding with rootView, so the library can find the binding again from
        // the view.
        setRootTag(rootView);
        // listeners
        mCallback1 = new ClickAdapter(this, 1);
        mCallback2 = new ClickAdapter(this, 2);
        // Sets bit 24 and schedules the first executeBindings. This also overwrites the all-ones
        // initial flag values, and it installs watchers and listeners even before a view model is
        // set.
        invalidateAll();
    }

    /**
     * Sets bit 13 for a whole-object change of the toolbar binding. No view-model block in
     * executeBindings tests bit 13. Returning true asks the base class for a rebind, and any other
     * fieldId is ignored.
     */
    private boolean onChangeToolbarLayout(ToolbarOldBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 means notifyChange on the whole view model. It sets bit 21, the same bit
     * setViewModel uses, and that bit is in each of the first-phase field masks, so every derived
     * value is recomputed.
     */
    private boolean onChangeViewModel(pl.dormevia.feature.donation.DonationViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 drives the checkbox's checked state and the visibility of mboundView20.
     */
    private boolean onChangeViewModelAgreementChecked(androidx.databinding.ObservableBoolean ViewModelAgreementChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 rewrites messageInput from viewModel.amount.
     */
    private boolean onChangeViewModelAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 rewrites nameInput and, because it is in the pay-button mask, reruns
     * isPayButtonEnabled.
     */
    private boolean onChangeViewModelAwardAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelAwardAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 is in the award-text mask only. It chooses between the choose_award prompt and the
     * id/title/amount lookup of the selected award.
     */
    private boolean onChangeViewModelAwardClicked(androidx.databinding.ObservableBoolean ViewModelAwardClicked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableList reports every insert, removal or change with fieldId 0, so any list mutation
     * marks bit 2. That reruns the empty check that can hide the choose-award row.
     */
    private boolean onChangeViewModelAwardItems(ObservableList<AwardItemBinding> ViewModelAwardItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 affects the donate button style and text, the hint colour of mboundView24, and which
     * of the logged-in and logged-out panels show.
     */
    private boolean onChangeViewModelCheckLogged(androidx.databinding.ObservableBoolean ViewModelCheckLogged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 refreshes the currency symbol, balance, minimum hint and subject from the current
     * ChipinData.
     */
    private boolean onChangeViewModelChipinData(androidx.databinding.ObservableField<pl.dormevia.api.model.chipin.ChipinData> ViewModelChipinData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 rewrites the text of mboundView22.
     */
    private boolean onChangeViewModelCustomDonationHint(androidx.databinding.ObservableField<java.lang.String> ViewModelCustomDonationHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 shows or hides amountInput and mboundView22 together.
     */
    private boolean onChangeViewModelCustomDonationInputEnabled(androidx.databinding.ObservableBoolean ViewModelCustomDonationInputEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 rewrites amountInput from customDonationValue.
     */
    private boolean onChangeViewModelCustomDonationValue(androidx.databinding.ObservableField<java.lang.String> ViewModelCustomDonationValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 reapplies the spinner selection.
     */
    private boolean onChangeViewModelDefaultPositionSpinner(androidx.databinding.ObservableInt ViewModelDfaultPositionSpinner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 rebuilds the currency spinner adapter from donationItems.
     */
    private boolean onChangeViewModelDonationItems(ObservableList<String> ViewModelDonationItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 restyles emailInput: background, text colour and focusability.
     */
    private boolean onChangeViewModelEmailBlocked(androidx.databinding.ObservableBoolean ViewModelEmailBlocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 restyles phoneInput: background, text colour and focusability.
     */
    private boolean onChangeViewModelFullnameBlocked(androidx.databinding.ObservableBoolean ViewModelFullnameBlocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 is in the donate-style mask, so a change reruns the logged-in and logged-out
     * decisions.
     */
    private boolean onChangeViewModelLoggedOutPaymentInApp(androidx.databinding.ObservableBoolean ViewModelLoggedOutPaymentInApp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 shows, hides or reloads the preview image.
     */
    private boolean onChangeViewModelPreviewPictureUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelPreviewPictureUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 fires when a different Award is put into the field. It reruns the pay button, address
     * visibility and award text.
     */
    private boolean onChangeViewModelSelectedAward(androidx.databinding.ObservableField<pl.dormevia.api.model.chipin.Award> ViewModelSelectedAward, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 observes the Award object itself and is re-registered each time it is read. A
     * whole-object change sets bit 6. A change reported for property id 34 sets bit 23, which only
     * the award-text mask contains, so that change refreshes awardTextView and nothing else.
     */
    private boolean onChangeViewModelSelectedAwardGet(pl.dormevia.api.model.chipin.Award ViewModelSelectedAwardGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 drives awardContainer and, together with the award list, the choose-award row.
     */
    private boolean onChangeViewModelShouldHideAward(androidx.databinding.ObservableBoolean ViewModelShouldHideAward, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0 rewrites emailInput and reruns isPayButtonEnabled.
     */
    private boolean onChangeViewModelUserEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelUserEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 rewrites phoneInput and reruns isPayButtonEnabled.
     */
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * sourceId 1 comes from mCallback1 on root and calls onChooseAwardClick. sourceId 2 comes from
     * mCallback2 on closeButton and calls onClosePreviewClick. A click while no view model is
     * bound does nothing, and any other id falls through the switch.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // viewModel
                pl.dormevia.feature.donation.DonationViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onChooseAwardClick();
                }
                break;
            }
            case 2: {
                // viewModel
                pl.dormevia.feature.donation.DonationViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClosePreviewClick();
                }
                break;
            }
        }
    }

    /**
     * One binding pass, in two phases. The first phase reads each view-model observable whose bit
     * (or bit 21 or 24) is set, re-registers it and computes simple values, recording the branch
     * it took as extra high bits on the local flag copies. The second phase combines those branch
     * bits into values that depend on several observables, such as the award text, donate style
     * and visibilities, before the views are written. Branch bits live only in locals and never
     * carry into the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags1;
        long dirtyFlags;
        // The snapshot and clear happen under the lock. A change arriving during the pass then
        // sets fresh bits and triggers another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags1 = mDirtyFlags1;
            mDirtyFlags1 = 0L;
        }
        // Read once, so the whole pass works against a single view model even if setViewModel is
        // called meanwhile.
        DonationViewModel viewModel = this.viewModel;
        Double nuclearSum;
        ItemBinding donationItemBinding;
        boolean shouldHideAwardValue;
        boolean notAwardClicked;
        String userNameValue;
        boolean payButtonEnabled;
        int hintTextColor;
        int previewVisibility;
        int spinnerPosition;
        String previewPictureUrlValue;
        int awardContainerVisibility;
        ObservableList<String> donationItems;
        int phoneTextColor;
        boolean agreementCheckedValue;
        boolean phoneFocusable;
        int emailTextColor;
        String customDonationHintValue;
        String awardAddressValue;
        int customInputVisibility;
        String subject;
        String userEmailValue;
        String customDonationValueText;
        boolean emailFocusable;
        boolean awardItemsEmpty;
        boolean checkLoggedValue;
        boolean notCheckLogged;
        int nuclearSumIsNull;
        int agreementVisibility;
        int hasSelectedAward;
        Drawable phoneBackground;
        Drawable emailBackground;
        String minimumText;
        String balanceFormatted;
        String currencySymbol;
        ObservableBoolean shouldHideAward;
        DonateClickListener donateClickListener;
        ObservableField<Award> selectedAward;
        Award selectedAwardValue;
        LoginClickListener loginClickListener;
        DeleteValueClickListener deleteValueClickListener;
        String amountValue;
        // 0x1ffdfff covers bits 0 to 24 except 13, so a change reported only by the toolbar skips
        // every view-model read and falls to the defaults at the end. Those defaults never reach a
        // view, because each write-out mask needs one of the skipped bits.
        if ((0x1ffdfffL & dirtyFlags) != 0L) {
            // Mask of bits 0, 1, 6, 7, 12, 21 and 24. A change to the email, name, award address
            // or selected award rereads all four and passes them to isPayButtonEnabled together.
            if ((dirtyFlags & 0x12010c3L) != 0L) {
                ObservableField<String> userEmail;
                ObservableField<String> userName;
                ObservableField<String> awardAddress;
                if (viewModel != null) {
                    // read viewModel.userEmail
                    userEmail = viewModel.userEmail;
                    // read viewModel.userName
                    userName = viewModel.userName;
                    // read viewModel.selectedAward
                    selectedAward = viewModel.selectedAward;
                    // read viewModel.awardAddress
                    awardAddress = viewModel.awardAddress;
                } else {
                    userEmail = null;
                    userName = null;
                    selectedAward = null;
                    awardAddress = null;
                }
                // updateRegistration moves slot N's listener to the object just read and drops the
                // old one. After a view-model swap, only the new observables report changes. A
                // null argument simply unregisters the slot.
                updateRegistration(0, userEmail);
                updateRegistration(1, userName);
                updateRegistration(7, selectedAward);
                updateRegistration(12, awardAddress);
                if (userEmail != null) {
                    userEmailValue = userEmail.get();
                } else {
                    userEmailValue = null;
                }
                if (userName != null) {
                    userNameValue = userName.get();
                } else {
                    userNameValue = null;
                }
                if (selectedAward != null) {
                    selectedAwardValue = selectedAward.get();
                } else {
                    selectedAwardValue = null;
                }
                // Observing the Award itself lets property changes on it reach
                // onChangeViewModelSelectedAwardGet, and so bit 6 or bit 23.
                updateRegistration(6, selectedAwardValue);
                if (awardAddress != null) {
                    awardAddressValue = awardAddress.get();
                } else {
                    awardAddressValue = null;
                }
                // Only bits 6, 7, 21 or 24 decide whether an award is present. A change to email
                // or name alone leaves hasSelectedAward at 0, and the address block later is
                // skipped too, because its mask is this same set of bits.
                long selectedAwardFlags = dirtyFlags & 0x12000c0L;
                if (selectedAwardFlags != 0L) {
                    if (selectedAwardValue != null) {
                        hasSelectedAward = 1;
                    } else {
                        hasSelectedAward = 0;
                    }
                    if (selectedAwardFlags != 0L) {
                        // Records the award-present branch in a high bit of the local flags. The
                        // present bit is what later allows the getAddressNeeded lookup.
                        dirtyFlags |= hasSelectedAward != 0 ? 1125899906842624L : 562949953421312L;
                    }
                } else {
                    hasSelectedAward = 0;
                }
                // read viewModel.isPayButtonEnabled(...)
                if (viewModel != null) {
                    // With no view model the button is disabled. Otherwise the view model alone
                    // decides from the award, name, email and address as they stand now.
                    payButtonEnabled = viewModel.isPayButtonEnabled(selectedAwardValue, userNameValue, userEmailValue, awardAddressValue);
                } else {
                    payButtonEnabled = false;
                }
            } else {
                userEmailValue = null;
                userNameValue = null;
                selectedAward = null;
                awardAddressValue = null;
                selectedAwardValue = null;
                hasSelectedAward = 0;
                payButtonEnabled = false;
            }
            // A null list counts as not empty. An empty list later forces the choose-award row and
            // label GONE. The not-empty branch bit instead makes the second phase read
            // shouldHideAward to decide.
            long awardItemsFlags = dirtyFlags & 0x1200804L;
            if (awardItemsFlags != 0L) {
                ObservableList<AwardItemBinding> awardItems;
                if (viewModel != null) {
                    // read viewModel.awardItems
                    awardItems = viewModel.awardItems;
                } else {
                    awardItems = null;
                }
                updateRegistration(2, awardItems);
                if (awardItems != null) {
                    awardItemsEmpty = awardItems.isEmpty();
                } else {
                    awardItemsEmpty = false;
                }
                if (awardItemsFlags != 0L) {
                    dirtyFlags |= awardItemsEmpty ? 72057594037927936L : 36028797018963968L;
                }
            } else {
                awardItemsEmpty = false;
            }
            // A missing view model or field yields position 0, which is then passed to
            // ViewHelpers.setSpinnerSelection.
            if ((dirtyFlags & 0x1200008L) != 0L) {
                ObservableInt defaultPositionSpinner;
                if (viewModel != null) {
                    // read viewModel.defaultPositionSpinner
                    defaultPositionSpinner = viewModel.defaultPositionSpinner;
                } else {
                    defaultPositionSpinner = null;
                }
                updateRegistration(3, defaultPositionSpinner);
                if (defaultPositionSpinner != null) {
                    spinnerPosition = defaultPositionSpinner.get();
                } else {
                    spinnerPosition = 0;
                }
            } else {
                spinnerPosition = 0;
            }
            // Any non-null URL, even an empty one, shows the preview frame. Only null hides it.
            long previewFlags = dirtyFlags & 0x1200010L;
            if (previewFlags != 0L) {
                ObservableField<String> previewPictureUrl;
                if (viewModel != null) {
                    // read viewModel.previewPictureUrl
                    previewPictureUrl = viewModel.previewPictureUrl;
                } else {
                    previewPictureUrl = null;
                }
                updateRegistration(4, previewPictureUrl);
                if (previewPictureUrl != null) {
                    previewPictureUrlValue = previewPictureUrl.get();
                } else {
                    previewPictureUrlValue = null;
                }
                int hasPreview;
                if (previewPictureUrlValue != null) {
                    hasPreview = 1;
                } else {
                    hasPreview = 0;
                }
                if (previewFlags != 0L) {
                    dirtyFlags |= hasPreview != 0 ? 274877906944L : 137438953472L;
                }
                // 8 and 0 are View.GONE and View.VISIBLE, the two values every visibility in this
                // method takes.
                if (hasPreview == 0) {
                    previewVisibility = 8;
                } else {
                    previewVisibility = 0;
                }
            } else {
                previewPictureUrlValue = null;
                previewVisibility = 0;
            }
            // When enabled, amountInput and its hint view mboundView22 are both VISIBLE. When
            // disabled or missing, both are GONE.
            long customInputFlags = dirtyFlags & 0x1200100L;
            if (customInputFlags != 0L) {
                ObservableBoolean customDonationInputEnabled;
                if (viewModel != null) {
                    // read viewModel.customDonationInputEnabled
                    customDonationInputEnabled = viewModel.customDonationInputEnabled;
                } else {
                    customDonationInputEnabled = null;
                }
                updateRegistration(8, customDonationInputEnabled);
                boolean customInputEnabled;
                if (customDonationInputEnabled != null) {
                    customInputEnabled = customDonationInputEnabled.get();
                } else {
                    customInputEnabled = false;
                }
                if (customInputFlags != 0L) {
                    dirtyFlags |= customInputEnabled ? 17592186044416L : 8796093022208L;
                }
                if (!customInputEnabled) {
                    customInputVisibility = 8;
                } else {
                    customInputVisibility = 0;
                }
            } else {
                customInputVisibility = 0;
            }
            // Also records two branches for the second phase. When the user is not logged in, a
            // local high bit (then the bit derived from it) and flags1 0x40 are set. Those are
            // exactly what the second phase tests before reading loggedOutPaymentInApp.
            long checkLoggedFlags = dirtyFlags & 0x1200220L;
            if (checkLoggedFlags != 0L) {
                ObservableBoolean checkLogged;
                if (viewModel != null) {
                    // read viewModel.checkLogged
                    checkLogged = viewModel.checkLogged;
                } else {
                    checkLogged = null;
                }
                updateRegistration(9, checkLogged);
                if (checkLogged != null) {
                    checkLoggedValue = checkLogged.get();
                } else {
                    checkLoggedValue = false;
                }
                if (checkLoggedFlags != 0L) {
                    if (checkLoggedValue) {
                        dirtyFlags1 |= 1L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
                if ((dirtyFlags & 0x1200200L) != 0L) {
                    dirtyFlags1 |= checkLoggedValue ? 4096L : 2048L;
                }
                notCheckLogged = !checkLoggedValue;
                if ((dirtyFlags & 0x8000000000000000L) != 0L) {
                    if (notCheckLogged) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                if ((dirtyFlags & 0x1200220L) != 0L) {
                    if (notCheckLogged) {
                        dirtyFlags1 |= 0x40L;
                    } else {
                        dirtyFlags1 |= 0x20L;
                    }
                }
                // The hint colour of mboundView24 is black when logged in and greyish otherwise.
                // It is resolved only when bit 9, 21 or 24 is set, matching the write-out mask.
                if ((dirtyFlags & 0x1200200L) != 0L) {
                    if (checkLoggedValue) {
                        hintTextColor = ViewDataBinding.getColorFromResource(mboundView24, android.R.color.black);
                    } else {
                        hintTextColor = ViewDataBinding.getColorFromResource(mboundView24, pl.dormevia.R.color.greyish);
                    }
                } else {
                    hintTextColor = 0;
                }
            } else {
                checkLoggedValue = false;
                notCheckLogged = false;
                hintTextColor = 0;
            }
            // Takes the currency symbol, formatted balance, nuclearSum and subject from a single
            // ChipinData snapshot. All four become null when the field or its value is missing.
            long chipinDataFlags = dirtyFlags & 0x1200400L;
            if (chipinDataFlags != 0L) {
                ObservableField<ChipinData> chipinData;
                if (viewModel != null) {
                    // read viewModel.chipinData
                    chipinData = viewModel.chipinData;
                } else {
                    chipinData = null;
                }
                updateRegistration(10, chipinData);
                ChipinData chipinDataValue;
                if (chipinData != null) {
                    chipinDataValue = chipinData.get();
                } else {
                    chipinDataValue = null;
                }
                Currency currency;
                if (chipinDataValue != null) {
                    currency = chipinDataValue.getCurrency();
                    balanceFormatted = chipinDataValue.getBalanceFormatted();
                    nuclearSum = chipinDataValue.getNuclearSum();
                    subject = chipinDataValue.getSubject();
                } else {
                    subject = null;
                    currency = null;
                    balanceFormatted = null;
                    nuclearSum = null;
                }
                currencySymbol = currency != null ? currency.getUnitsymbol() : null;
                if (nuclearSum == null) {
                    nuclearSumIsNull = 1;
                } else {
                    nuclearSumIsNull = 0;
                }
                // Without a Locale, String.format uses the default locale. A sum of 25.5 becomes
                // "(minimum 25.50" plus the fixed suffix, or 25,50 where commas mark decimals. The
                // text is built even for a null sum, but the hint view is hidden in that case.
                minimumText = String.format("(minimum %.2f z\u0142)", nuclearSum);
                // A null sum picks one branch bit. A non-null sum picks the other, which the first
                // step after the batch tests for an exact zero.
                if (chipinDataFlags != 0L) {
                    if (nuclearSumIsNull != 0) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
            } else {
                minimumText = null;
                balanceFormatted = null;
                nuclearSum = null;
                nuclearSumIsNull = 0;
                subject = null;
                currencySymbol = null;
            }
            // Listener stubs are built once and then repointed at the current view model. With no
            // view model all three locals are null, so the views are given null click listeners
            // instead of ones pointing at an older model.
            if ((dirtyFlags & 0x1200000L) != 0L && viewModel != null) {
                donateClickListener = this.mViewModelOnDonateClickedPlDormeviaFeatureDonationDonationViewModelAndroidViewViewOnClickListener;
                if (donateClickListener == null) {
                    donateClickListener = new DonateClickListener();
                    this.mViewModelOnDonateClickedPlDormeviaFeatureDonationDonationViewModelAndroidViewViewOnClickListener = donateClickListener;
                }
                donateClickListener.value = viewModel;
                deleteValueClickListener = this.mViewModelShowMaterialDialogPlDormeviaFeatureDonationDonationViewModelAndroidViewViewOnClickListener;
                if (deleteValueClickListener == null) {
                    deleteValueClickListener = new DeleteValueClickListener();
                    this.mViewModelShowMaterialDialogPlDormeviaFeatureDonationDonationViewModelAndroidViewViewOnClickListener = deleteValueClickListener;
                }
                deleteValueClickListener.value = viewModel;
                loginClickListener = this.mViewModelLoginClickPlDormeviaFeatureDonationDonationViewModelAndroidViewViewOnClickListener;
                if (loginClickListener == null) {
                    loginClickListener = new LoginClickListener();
                    this.mViewModelLoginClickPlDormeviaFeatureDonationDonationViewModelAndroidViewViewOnClickListener = loginClickListener;
                }
                loginClickListener.value = viewModel;
            } else {
                loginClickListener = null;
                donateClickListener = null;
                deleteValueClickListener = null;
            }
            // awardContainer is VISIBLE only when shouldHideAward is true. It is GONE when the
            // value is false or when the field or view model is missing.
            long shouldHideAwardFlags = dirtyFlags & 0x1200800L;
            if (shouldHideAwardFlags != 0L) {
                if (viewModel != null) {
                    // read viewModel.shouldHideAward
                    shouldHideAward = viewModel.shouldHideAward;
                } else {
                    shouldHideAward = null;
                }
                updateRegistration(11, shouldHideAward);
                if (shouldHideAward != null) {
                    shouldHideAwardValue = shouldHideAward.get();
                } else {
                    shouldHideAwardValue = false;
                }
                if (shouldHideAwardFlags != 0L) {
                    dirtyFlags |= shouldHideAwardValue ? 17179869184L : 8589934592L;
                }
                if (!shouldHideAwardValue) {
                    awardContainerVisibility = 8;
                } else {
                    awardContainerVisibility = 0;
                }
            } else {
                shouldHideAward = null;
                shouldHideAwardValue = false;
                awardContainerVisibility = 0;
            }
            // The item binding and the list are read together because setAdapter needs both. Only
            // the list is registered, so a new item binding is picked up on the next pass with bit
            // 17, 21 or 24.
            if ((dirtyFlags & 0x1220000L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.donationItemBinding
                    donationItemBinding = viewModel.donationItemBinding;
                    // read viewModel.donationItems
                    donationItems = viewModel.donationItems;
                } else {
                    donationItems = null;
                    donationItemBinding = null;
                }
                updateRegistration(17, donationItems);
            } else {
                donationItems = null;
                donationItemBinding = null;
            }
            // fullnameBlocked styles phoneInput. Blocked gives the disabled drawable, disabled
            // grey text and no focus. Unblocked gives the white drawable, greyish brown text and
            // focus. A missing field counts as unblocked.
            long fullnameFlags = dirtyFlags & 0x1204000L;
            if (fullnameFlags != 0L) {
                ObservableBoolean fullnameBlocked;
                if (viewModel != null) {
                    // read viewModel.fullnameBlocked
                    fullnameBlocked = viewModel.fullnameBlocked;
                } else {
                    fullnameBlocked = null;
                }
                updateRegistration(14, fullnameBlocked);
                boolean fullnameBlockedValue;
                if (fullnameBlocked != null) {
                    fullnameBlockedValue = fullnameBlocked.get();
                } else {
                    fullnameBlockedValue = false;
                }
                if (fullnameFlags != 0L) {
                    long colorFlags;
                    long backgroundFlag;
                    if (fullnameBlockedValue) {
                        colorFlags = dirtyFlags | 0x1000000000L;
                        backgroundFlag = 70368744177664L;
                    } else {
                        colorFlags = dirtyFlags | 0x800000000L;
                        backgroundFlag = 35184372088832L;
                    }
                    dirtyFlags = colorFlags | backgroundFlag;
                }
                phoneTextColor = ViewDataBinding.getColorFromResource(phoneInput,
                        fullnameBlockedValue ? pl.dormevia.R.color.dormevia_grey_disabled_txt : pl.dormevia.R.color.greyish_brown);
                if (fullnameBlockedValue) {
                    phoneBackground = AppCompatResources.getDrawable(phoneInput.getContext(),
                            pl.dormevia.R.drawable.dormevia_disabled_edit_text);
                } else {
                    phoneBackground = AppCompatResources.getDrawable(phoneInput.getContext(), pl.dormevia.R.drawable.white_edit_text);
                }
                phoneFocusable = !fullnameBlockedValue;
            } else {
                phoneBackground = null;
                phoneTextColor = 0;
                phoneFocusable = false;
            }
            // Checked shows mboundView20. Unchecked or missing hides it. The same value is written
            // back into anonymousCheckbox.
            long agreementFlags = dirtyFlags & 0x1208000L;
            if (agreementFlags != 0L) {
                ObservableBoolean agreementChecked;
                if (viewModel != null) {
                    // read viewModel.agreementChecked
                    agreementChecked = viewModel.agreementChecked;
                } else {
                    agreementChecked = null;
                }
                updateRegistration(15, agreementChecked);
                if (agreementChecked != null) {
                    agreementCheckedValue = agreementChecked.get();
                } else {
                    agreementCheckedValue = false;
                }
                if (agreementFlags != 0L) {
                    dirtyFlags1 |= agreementCheckedValue ? 256L : 128L;
                }
                if (!agreementCheckedValue) {
                    agreementVisibility = 8;
                } else {
                    agreementVisibility = 0;
                }
            } else {
                agreementCheckedValue = false;
                agreementVisibility = 0;
            }
            if ((dirtyFlags & 0x1210000L) != 0L) {
                ObservableField<String> amount;
                if (viewModel != null) {
                    // read viewModel.amount
                    amount = viewModel.amount;
                } else {
                    amount = null;
                }
                updateRegistration(16, amount);
                if (amount != null) {
                    amountValue = amount.get();
                } else {
                    amountValue = null;
                }
            } else {
                amountValue = null;
            }
            // Mask of bits 6, 7, 18, 21, 23 and 24. Not clicked sets flags1 0x400. Clicked sets
            // flags1 0x200, which drives the second-phase lookups of the selected award's id,
            // title and amount.
            long awardClickedFlags = dirtyFlags & 0x1a400c0L;
            if (awardClickedFlags != 0L) {
                ObservableBoolean awardClicked;
                if (viewModel != null) {
                    // read viewModel.awardClicked
                    awardClicked = viewModel.awardClicked;
                } else {
                    awardClicked = null;
                }
                updateRegistration(18, awardClicked);
                // A missing field counts as not clicked, so awardTextView falls back to the
                // choose_award prompt.
                notAwardClicked = !(awardClicked != null ? awardClicked.get() : false);
                if (awardClickedFlags != 0L) {
                    if (notAwardClicked) {
                        dirtyFlags1 |= 0x400L;
                    } else {
                        dirtyFlags1 |= 0x200L;
                    }
                }
            } else {
                notAwardClicked = false;
            }
            // Same styling rule as phoneInput, applied to emailInput from emailBlocked. Blocked
            // means the disabled look and no focus, and a missing field counts as unblocked.
            long emailFlags = dirtyFlags & 0x1280000L;
            if (emailFlags != 0L) {
                ObservableBoolean emailBlocked;
                if (viewModel != null) {
                    // read viewModel.emailBlocked
                    emailBlocked = viewModel.emailBlocked;
                } else {
                    emailBlocked = null;
                }
                updateRegistration(19, emailBlocked);
                boolean emailBlockedValue;
                if (emailBlocked != null) {
                    emailBlockedValue = emailBlocked.get();
                } else {
                    emailBlockedValue = false;
                }
                if (emailFlags != 0L) {
                    long focusFlag;
                    if (emailBlockedValue) {
                        dirtyFlags |= 0x40000000000000L;
                        focusFlag = 16L;
                    } else {
                        dirtyFlags |= 0x20000000000000L;
                        focusFlag = 8L;
                    }
                    dirtyFlags1 |= focusFlag;
                }
                emailFocusable = !emailBlockedValue;
                if (emailBlockedValue) {
                    emailBackground = AppCompatResources.getDrawable(emailInput.getContext(),
                            pl.dormevia.R.drawable.dormevia_disabled_edit_text);
                } else {
                    emailBackground = AppCompatResources.getDrawable(emailInput.getContext(), pl.dormevia.R.drawable.white_edit_text);
                }
                emailTextColor = ViewDataBinding.getColorFromResource(emailInput,
                        emailBlockedValue ? pl.dormevia.R.color.dormevia_grey_disabled_txt : pl.dormevia.R.color.greyish_brown);
            } else {
                emailBackground = null;
                emailTextColor = 0;
                emailFocusable = false;
            }
            if ((dirtyFlags & 0x1300000L) != 0L) {
                ObservableField<String> customDonationHint;
                if (viewModel != null) {
                    // read viewModel.customDonationHint
                    customDonationHint = viewModel.customDonationHint;
                } else {
                    customDonationHint = null;
                }
                updateRegistration(20, customDonationHint);
                if (customDonationHint != null) {
                    customDonationHintValue = customDonationHint.get();
                } else {
                    customDonationHintValue = null;
                }
            } else {
                customDonationHintValue = null;
            }
            // The mask includes bit 22, which the customDonationValueListener write-back sets, so
            // the text typed in amountInput comes back here.
            if ((dirtyFlags & 0x1600000L) != 0L) {
                ObservableField<String> customDonationValue;
                if (viewModel != null) {
                    // read viewModel.customDonationValue
                    customDonationValue = viewModel.customDonationValue;
                } else {
                    customDonationValue = null;
                }
                updateRegistration(22, customDonationValue);
                if (customDonationValue != null) {
                    customDonationValueText = customDonationValue.get();
                } else {
                    customDonationValueText = null;
                }
            } else {
                customDonationValueText = null;
            }
        } else {
            customDonationValueText = null;
            minimumText = null;
            customInputVisibility = 0;
            loginClickListener = null;
            amountValue = null;
            balanceFormatted = null;
            deleteValueClickListener = null;
            currencySymbol = null;
            awardAddressValue = null;
            agreementVisibility = 0;
            donateClickListener = null;
            agreementCheckedValue = false;
            spinnerPosition = 0;
            previewPictureUrlValue = null;
            customDonationHintValue = null;
            phoneBackground = null;
            emailFocusable = false;
            selectedAwardValue = null;
            selectedAward = null;
            donationItems = null;
            emailTextColor = 0;
            nuclearSum = null;
            hasSelectedAward = 0;
            awardItemsEmpty = false;
            notCheckLogged = false;
            nuclearSumIsNull = 0;
            checkLoggedValue = false;
            emailBackground = null;
            userEmailValue = null;
            shouldHideAward = null;
            donationItemBinding = null;
            shouldHideAwardValue = false;
            subject = null;
            notAwardClicked = false;
            phoneTextColor = 0;
            phoneFocusable = false;
            previewVisibility = 0;
            awardContainerVisibility = 0;
            userNameValue = null;
            payButtonEnabled = false;
            hintTextColor = 0;
        }
        // batch finished
        int hideMinimum;
        // hideMinimum is 1 only when a non-null nuclearSum equals 0.0. safeUnbox would turn null
        // into 0.0, but the non-null branch bit already excludes null, and null is folded in
        // further down.
        if ((dirtyFlags & 0x8000000L) != 0L && ViewDataBinding.safeUnbox(nuclearSum) == 0.0) {
            hideMinimum = 1;
        } else {
            hideMinimum = 0;
        }
        int noAwardId;
        boolean loggedOutPaymentInAppValue;
        boolean notLoggedOutPaymentInApp;
        int addressNeeded;
        // Start of the second phase. It tests only branch bits from the first phase: not logged in
        // (one local bit and flags1 0x40), award list not empty, award present, and award clicked
        // (flags1 0x200). With none set, the derived values keep their defaults.
        if ((dirtyFlags & 0x84040000000000L) == 0L && (dirtyFlags1 & 0x240L) == 0L) {
            noAwardId = 0;
            loggedOutPaymentInAppValue = false;
            notLoggedOutPaymentInApp = false;
            addressNeeded = 0;
        } else {
            // loggedOutPaymentInApp is read and registered in slot 5 only when the user is not
            // logged in. Otherwise both derived values stay false.
            if ((dirtyFlags & 0x40000000000L) == 0L && (dirtyFlags1 & 0x40L) == 0L) {
                loggedOutPaymentInAppValue = false;
                notLoggedOutPaymentInApp = false;
            } else {
                ObservableBoolean loggedOutPaymentInApp;
                if (viewModel != null) {
                    // read viewModel.loggedOutPaymentInApp
                    loggedOutPaymentInApp = viewModel.loggedOutPaymentInApp;
                } else {
                    loggedOutPaymentInApp = null;
                }
                updateRegistration(5, loggedOutPaymentInApp);
                if (loggedOutPaymentInApp != null) {
                    loggedOutPaymentInAppValue = loggedOutPaymentInApp.get();
                } else {
                    loggedOutPaymentInAppValue = false;
                }
                // notLoggedOutPaymentInApp is simply the negation, and it is left false unless the
                // not-logged-in marker is set.
                if ((dirtyFlags1 & 0x40L) != 0L) {
                    notLoggedOutPaymentInApp = !loggedOutPaymentInAppValue;
                } else {
                    notLoggedOutPaymentInApp = false;
                }
            }
            // Entered when an award is present or the award was clicked. The award is fetched
            // again because the pay-button block, where it was first read, does not run for a
            // change to awardClicked or to property 34.
            long addressNeededFlags = dirtyFlags & 0x4000000000000L;
            if (addressNeededFlags == 0L && (dirtyFlags1 & 0x200L) == 0L) {
                addressNeeded = 0;
                noAwardId = 0;
            } else {
                if (viewModel != null) {
                    selectedAward = viewModel.selectedAward;
                }
                updateRegistration(7, selectedAward);
                if (selectedAward != null) {
                    selectedAwardValue = selectedAward.get();
                }
                updateRegistration(6, selectedAwardValue);
                // Needs both the award-present bit and getAddressNeeded() true. A null award or a
                // null flag counts as false through safeUnbox.
                if (addressNeededFlags != 0L && ViewDataBinding.safeUnbox(selectedAwardValue != null ? selectedAwardValue.getAddressNeeded() : null)) {
                    addressNeeded = 1;
                } else {
                    addressNeeded = 0;
                }
                // With the award clicked, a null id selects the no_award text. A non-null id sets
                // the bit that allows the title lookup.
                long noAwardFlags = dirtyFlags1 & 0x200L;
                if (noAwardFlags != 0L) {
                    if ((selectedAwardValue != null ? selectedAwardValue.getId() : null) == null) {
                        noAwardId = 1;
                    } else {
                        noAwardId = 0;
                    }
                    if (noAwardFlags != 0L) {
                        if (noAwardId != 0) {
                            dirtyFlags |= 0x10000000000000L;
                        } else {
                            dirtyFlags |= 0x8000000000000L;
                        }
                    }
                } else {
                    noAwardId = 0;
                }
            }
            // Award list not empty: shouldHideAward is read here as well, so the choose-award
            // visibility uses its current value even if the first-phase block for bit 11 was
            // skipped.
            if ((dirtyFlags & 0x80000000000000L) != 0L) {
                if (viewModel != null) {
                    shouldHideAward = viewModel.shouldHideAward;
                }
                updateRegistration(11, shouldHideAward);
                if (shouldHideAward != null) {
                    shouldHideAwardValue = shouldHideAward.get();
                }
                if ((dirtyFlags & 0x1200800L) != 0L) {
                    dirtyFlags |= !shouldHideAwardValue ? 8589934592L : 17179869184L;
                }
            }
        }
        // The minimum hint is GONE when nuclearSum is null or exactly 0.0. For example, 0.0 gives
        // hideMinimum 1 and GONE, while 10.0 gives 0 and VISIBLE.
        long minimumFlags = dirtyFlags & 0x1200400L;
        int minimumVisibility;
        if (minimumFlags != 0L) {
            if (nuclearSumIsNull != 0) {
                hideMinimum = 1;
            }
            if (minimumFlags != 0L) {
                dirtyFlags |= hideMinimum != 0 ? 1073741824L : 536870912L;
            }
            if (hideMinimum != 0) {
                minimumVisibility = 8;
            } else {
                minimumVisibility = 0;
            }
        } else {
            minimumVisibility = 0;
        }
        // Discards the loggedOutPaymentInApp reading unless the not-logged-in branch ran in this
        // pass.
        if ((dirtyFlags & 0x8000000000000000L) == 0L || !notCheckLogged) {
            loggedOutPaymentInAppValue = false;
        }
        // Visible only when an award is selected and it needs an address. For example, an award
        // whose getAddressNeeded() is true shows nameInput and mboundView17, and no award hides
        // both.
        long addressFlags = dirtyFlags & 0x12000c0L;
        int addressVisibility;
        if (addressFlags != 0L) {
            if (hasSelectedAward == 0) {
                addressNeeded = 0;
            }
            if (addressFlags != 0L) {
                dirtyFlags |= addressNeeded != 0 ? 1099511627776L : 549755813888L;
            }
            if (addressNeeded == 0) {
                addressVisibility = 8;
            } else {
                addressVisibility = 0;
            }
        } else {
            addressVisibility = 0;
        }
        // GONE when the award list is empty or shouldHideAward is true, otherwise VISIBLE. An
        // empty list hides root and chooseAwardLabel whatever shouldHideAward says.
        long chooseAwardFlags = dirtyFlags & 0x1200804L;
        int chooseAwardVisibility;
        if (chooseAwardFlags != 0L) {
            if (awardItemsEmpty) {
                shouldHideAwardValue = true;
            }
            if (chooseAwardFlags != 0L) {
                dirtyFlags1 |= shouldHideAwardValue ? 4L : 2L;
            }
            chooseAwardVisibility = shouldHideAwardValue ? 8 : 0;
        } else {
            chooseAwardVisibility = 0;
        }
        // notLoggedOutPaymentInApp is true only when the user is not logged in and
        // loggedOutPaymentInApp is false. Then the donate button gets the logged-out drawable,
        // colour and donate_on_website text, and mboundView12 and mboundView24 show. Otherwise the
        // button gets the normal pink style and donate text, and those views are GONE.
        long donateFlags = dirtyFlags & 0x1200220L;
        String donateButtonText;
        Drawable donateBackground;
        int donateTextColor;
        int loggedOutVisibility;
        if (donateFlags != 0L) {
            if (!notCheckLogged) {
                notLoggedOutPaymentInApp = false;
            }
            if (donateFlags != 0L) {
                long styleFlags;
                long textFlag;
                if (notLoggedOutPaymentInApp) {
                    styleFlags = dirtyFlags | 0x4000000L | 0x100000000L | 0x1000000000000L;
                    textFlag = 288230376151711744L;
                } else {
                    styleFlags = dirtyFlags | 0x2000000L | 0x80000000L | 0x800000000000L;
                    textFlag = 144115188075855872L;
                }
                dirtyFlags = styleFlags | textFlag;
            }
            donateBackground = AppCompatResources.getDrawable(donateButton.getContext(),
                    notLoggedOutPaymentInApp ? pl.dormevia.R.drawable.pink_button_logged_out : pl.dormevia.R.drawable.dormevia_button_pink);
            if (notLoggedOutPaymentInApp) {
                donateTextColor = ViewDataBinding.getColorFromResource(donateButton,
                        pl.dormevia.R.color.pink_button_text_color_logged_out);
            } else {
                donateTextColor = ViewDataBinding.getColorFromResource(donateButton, pl.dormevia.R.color.pink_button_text_color);
            }
            if (notLoggedOutPaymentInApp) {
                loggedOutVisibility = 0;
            } else {
                loggedOutVisibility = 8;
            }
            Resources resources;
            int donateTextRes;
            if (notLoggedOutPaymentInApp) {
                resources = donateButton.getResources();
                donateTextRes = pl.dormevia.R.string.donate_on_website;
            } else {
                resources = donateButton.getResources();
                donateTextRes = pl.dormevia.R.string.donate;
            }
            donateButtonText = resources.getString(donateTextRes);
        } else {
            donateBackground = null;
            donateButtonText = null;
            loggedOutVisibility = 0;
            donateTextColor = 0;
        }
        // Net effect: loggedInVisibility is VISIBLE when checkLogged or loggedOutPaymentInApp is
        // true, and GONE otherwise. Logged in, it is forced VISIBLE. Logged out, it follows the
        // flag read earlier.
        long loggedInFlags = dirtyFlags & 0x1200220L;
        int loggedInVisibility;
        if (loggedInFlags != 0L) {
            if (checkLoggedValue) {
                loggedOutPaymentInAppValue = true;
            }
            if (loggedInFlags != 0L) {
                dirtyFlags |= loggedOutPaymentInAppValue ? 1152921504606846976L : 576460752303423488L;
            }
            loggedInVisibility = loggedOutPaymentInAppValue ? 0 : 8;
        } else {
            loggedInVisibility = 0;
        }
        // Runs only for a clicked award with a non-null id. A title counts only if it is non-blank
        // after trim: "  " trims to length 0 and falls back to the amount text.
        long titleFlags = dirtyFlags & 0x8000000000000L;
        int hasTitle;
        String title;
        if (titleFlags != 0L) {
            if (viewModel != null) {
                selectedAward = viewModel.selectedAward;
            }
            updateRegistration(7, selectedAward);
            if (selectedAward != null) {
                selectedAwardValue = selectedAward.get();
            }
            updateRegistration(6, selectedAwardValue);
            if (selectedAwardValue != null) {
                title = selectedAwardValue.getTitle();
            } else {
                title = null;
            }
            String trimmedTitle;
            if (title != null) {
                trimmedTitle = title.trim();
            } else {
                trimmedTitle = null;
            }
            if ((trimmedTitle != null ? trimmedTitle.length() : 0) > 0) {
                hasTitle = 1;
            } else {
                hasTitle = 0;
            }
            if (titleFlags != 0L) {
                dirtyFlags |= hasTitle != 0 ? 4611686018427387904L : 2305843009213693952L;
            }
        } else {
            title = null;
            hasTitle = 0;
        }
        String awardText;
        // No usable title: builds reward_for_amount, a space, the amount formatted with "%.0f %s"
        // in the default locale, and the and_more text. For example, amount 50 yields
        // reward_for_amount + " 50 " + and_more.
        if ((dirtyFlags & 0x2000000000000000L) != 0L) {
            Integer amount;
            if (selectedAwardValue != null) {
                amount = selectedAwardValue.getAmount();
            } else {
                amount = null;
            }
            Locale locale = Locale.getDefault();
            Object[] formatArgs = new Object[2];
            // %.0f needs a floating point argument
            formatArgs[0] = amount != null ? Double.valueOf(amount.doubleValue()) : null;
            formatArgs[1] = awardTextView.getResources().getString(pl.dormevia.R.string.and_more);
            String amountText = String.format(locale, "%.0f %s", formatArgs);
            awardText = awardTextView.getResources().getString(pl.dormevia.R.string.reward_for_amount) + " " + amountText;
        } else {
            awardText = null;
        }
        // The steps from here apply a priority. choose_award wins when not clicked, then no_award
        // for a null id, then a non-blank title, then the amount text. Each step overrides the
        // text when its case holds, and clears it when its branch bit is unset.
        if ((dirtyFlags & 0x8000000000000L) != 0L) {
            if (hasTitle != 0) {
                awardText = title;
            }
        } else {
            awardText = null;
        }
        if ((dirtyFlags1 & 0x200L) != 0L) {
            if (noAwardId != 0) {
                awardText = awardTextView.getResources().getString(pl.dormevia.R.string.no_award);
            }
        } else {
            awardText = null;
        }
        long awardTextFlags = dirtyFlags & 0x1a400c0L;
        if (awardTextFlags != 0L) {
            if (notAwardClicked) {
                awardText = awardTextView.getResources().getString(pl.dormevia.R.string.choose_award);
            }
        } else {
            awardText = null;
        }
        // The write-out starts here. Each view is touched only when a bit it depends on is set.
        // nameInput is fed from awardAddress and shown per the address decision.
        if ((0x1201000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.nameInput, awardAddressValue);
        }
        if ((dirtyFlags & 0x12000c0L) != 0L) {
            this.nameInput.setVisibility(addressVisibility);
            this.mboundView17.setVisibility(addressVisibility);
        }
        // Bit 24 comes only from invalidateAll. Watchers, decimal input, listeners and the fixed
        // toolbar settings are installed on the first pass and after any later invalidateAll, not
        // on ordinary changes. setTextWatcher replaces the watcher it installed before, so repeats
        // do not stack.
        if ((0x1000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, zipCodeListener);
            this.bottomSheet.setShouldDimContentView(true);
            this.root.setOnClickListener(mCallback1);
            FormViewsKt.enableDecimalInput(this.amountInput, true);
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, customDonationValueListener);
            CompoundButtonBindingAdapter.setListeners(this.anonymousCheckbox, null, agreementCheckedListener);
            // messageInput gets a focus listener built with the delete_enter_value text,
            // decimal-only input and the amountListener watcher.
            EditText amountEditText = this.messageInput;
            String deleteValueHint = amountEditText.getResources().getString(pl.dormevia.R.string.delete_enter_value);
            amountEditText.setOnFocusChangeListener(new FocusClearListener(deleteValueHint));
            FormViewsKt.enableDecimalInput(this.messageInput, true);
            TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, amountListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, userEmailListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, userNameListener);
            this.closeButton.setOnClickListener(mCallback2);
            // The toolbar title is the donation_title format string filled with the integer 1.
            // Back is allowed and close is not.
            this.includedBinding.setTitleMiddle(String.format(getRoot().getResources().getString(pl.dormevia.R.string.donation_title),
                    Integer.valueOf(1)));
            this.includedBinding.setAllowBack(true);
            this.includedBinding.setAllowClose(false);
        }
        if ((dirtyFlags & 0x1200804L) != 0L) {
            this.root.setVisibility(chooseAwardVisibility);
            this.chooseAwardLabel.setVisibility(chooseAwardVisibility);
        }
        if ((dirtyFlags & 0x1200100L) != 0L) {
            this.amountInput.setVisibility(customInputVisibility);
            this.mboundView22.setVisibility(customInputVisibility);
        }
        if ((0x1600000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.amountInput, customDonationValueText);
        }
        if ((0x1208000L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.anonymousCheckbox, agreementCheckedValue);
            this.mboundView20.setVisibility(agreementVisibility);
        }
        if ((0x1210000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.messageInput, amountValue);
        }
        // Reattached whenever the view model changes. With no view model, these three views get
        // null click listeners and includedBinding receives null.
        if ((dirtyFlags & 0x1200000L) != 0L) {
            this.messageInput.setOnClickListener(deleteValueClickListener);
            this.mboundView13.setOnClickListener(loginClickListener);
            this.includedBinding.setViewModel(viewModel);
            this.donateButton.setOnClickListener(donateClickListener);
        }
        // titleText shows the currency symbol, totalText the formatted balance and footerText the
        // subject, all from the same ChipinData snapshot.
        if ((dirtyFlags & 0x1200400L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, currencySymbol);
            this.balanceHintView.setVisibility(minimumVisibility);
            TextViewBindingAdapter.setText(this.balanceHintView, minimumText);
            TextViewBindingAdapter.setText(this.totalText, balanceFormatted);
            TextViewBindingAdapter.setText(this.footerText, subject);
        }
        if ((0x1200001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, userEmailValue);
        }
        if ((0x1280000L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.emailInput, emailBackground);
            this.emailInput.setTextColor(emailTextColor);
            this.emailInput.setFocusable(emailFocusable);
        }
        if ((0x1200002L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, userNameValue);
        }
        if ((dirtyFlags & 0x1204000L) != 0L) {
            ViewBindingAdapter.setBackground(this.phoneInput, phoneBackground);
            this.phoneInput.setTextColor(phoneTextColor);
            this.phoneInput.setFocusable(phoneFocusable);
        }
        if ((dirtyFlags & 0x1200220L) != 0L) {
            this.mboundView12.setVisibility(loggedOutVisibility);
            this.mboundView14.setVisibility(loggedInVisibility);
            this.mboundView24.setVisibility(loggedOutVisibility);
            ViewBindingAdapter.setBackground(this.donateButton, donateBackground);
            this.donateButton.setTextColor(donateTextColor);
            TextViewBindingAdapter.setText(this.donateButton, donateButtonText);
        }
        if ((0x1300000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView22, customDonationHintValue);
        }
        if ((0x1200200L & dirtyFlags) != 0L) {
            this.mboundView24.setTextColor(hintTextColor);
        }
        // The image URI is set even when it is null, while the frame holding it is GONE.
        if ((dirtyFlags & 0x1200010L) != 0L) {
            this.mboundView26.setVisibility(previewVisibility);
            this.mboundView27.setImageURI(previewPictureUrlValue);
        }
        // awardTextFlags was fixed before the second phase, so awardTextView is written exactly
        // when bit 6, 7, 18, 21, 23 or 24 was set.
        if (awardTextFlags != 0L) {
            TextViewBindingAdapter.setText(this.awardTextView, awardText);
        }
        if ((dirtyFlags & 0x1200008L) != 0L) {
            ViewHelpers.setSpinnerSelection(this.currencySpinner, spinnerPosition);
        }
        // Each spinner entry is inflated from item_donation_drop through donationItemBinding. A
        // null list or item binding is passed through as is.
        if ((dirtyFlags & 0x1220000L) != 0L) {
            BindingCollectionAdapters.setAdapter(this.currencySpinner, donationItemBinding, null, donationItems, null,
                    pl.dormevia.R.layout.item_donation_drop, null, null);
        }
        // Same mask as the block that computed payButtonEnabled, so the enabled state is written
        // only after it was recomputed.
        if ((0x12010c3L & dirtyFlags) != 0L) {
            this.donateButton.setEnabled(payButtonEnabled);
        }
        if ((dirtyFlags & 0x1200800L) != 0L) {
            this.awardContainer.setVisibility(awardContainerVisibility);
        }
        // Runs any pending bindings of the included toolbar in the same pass, after this layout's
        // own views.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }

    /**
     * True while either flag word has bits set or the included toolbar has pending work. The lock
     * keeps the read consistent with the handlers that set bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L || mDirtyFlags1 != 0L) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags instead of OR-ing into them. Bit 24 alone is enough because every
     * write-out mask includes it. The toolbar binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000000L;
                mDirtyFlags1 = 0L;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration, and each case casts to the type
     * registered there. A true result makes the base class schedule a rebind. Slots above 22
     * return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserEmail((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelAwardItems((ObservableList) object, fieldId);
            case 3 :
                return onChangeViewModelDefaultPositionSpinner((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelPreviewPictureUrl((androidx.databinding.ObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelLoggedOutPaymentInApp((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelSelectedAwardGet((pl.dormevia.api.model.chipin.Award) object, fieldId);
            case 7 :
                return onChangeViewModelSelectedAward((androidx.databinding.ObservableField) object, fieldId);
            case 8 :
                return onChangeViewModelCustomDonationInputEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelCheckLogged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelChipinData((androidx.databinding.ObservableField) object, fieldId);
            case 11 :
                return onChangeViewModelShouldHideAward((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelAwardAddress((androidx.databinding.ObservableField) object, fieldId);
            case 13 :
                return onChangeToolbarLayout((ToolbarOldBinding) object, fieldId);
            case 14 :
                return onChangeViewModelFullnameBlocked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelAgreementChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelAmount((androidx.databinding.ObservableField) object, fieldId);
            case 17 :
                return onChangeViewModelDonationItems((ObservableList) object, fieldId);
            case 18 :
                return onChangeViewModelAwardClicked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeViewModelEmailBlocked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeViewModelCustomDonationHint((androidx.databinding.ObservableField) object, fieldId);
            case 21 :
                return onChangeViewModel((pl.dormevia.feature.donation.DonationViewModel) object, fieldId);
            case 22 :
                return onChangeViewModelCustomDonationValue((androidx.databinding.ObservableField) object, fieldId);
            default :
                return false;
        }
    }

    /**
     * Passes the same lifecycle owner to the included toolbar binding, so both bindings follow one
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 83 is accepted, and it is routed to setViewModel. Any other id returns
     * false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (83 == variableId) {
            setViewModel((pl.dormevia.feature.donation.DonationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves slot 21 to the new model, dropping the old one, then stores it and sets bit 21. Bit 21
     * is in every first-phase mask, so every view-model-derived view is recomputed on the
     * scheduled rebind. notifyPropertyChanged(83) tells listeners on this binding that the view
     * model changed.
     */
    @Override
    public void setViewModel(pl.dormevia.feature.donation.DonationViewModel ViewModel) {
        updateRegistration(21, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    // Listener Stub Implementations
    public static class LoginClickListener implements android.view.View.OnClickListener{
        /**
         * Assigned in executeBindings before the listener is attached, and attached only while
         * that view model is non-null. Clicks pass the clicked view on to loginClick.
         */
        public pl.dormevia.feature.donation.DonationViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.loginClick(arg0);
        }
    }
    public static class DeleteValueClickListener implements android.view.View.OnClickListener{
        /**
         * Assigned and attached the same way as the login listener. Clicks on messageInput are
         * passed to deleteEnteredValue.
         */
        public pl.dormevia.feature.donation.DonationViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.deleteEnteredValue(arg0);
        }
    }
    public static class DonateClickListener implements android.view.View.OnClickListener{
        /**
         * Assigned and attached the same way as the login listener. Clicks on donateButton are
         * passed to onDonateClicked, whatever style the button currently shows.
         */
        public pl.dormevia.feature.donation.DonationViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDonateClicked(arg0);
        }
    }
}
