/*
 * Binds a donation-finishing screen to a DonationFinishViewModel, copying its observables into
 * checkboxes, text fields, visibilities and the finish button, and copying checkbox and text edits
 * back into it. Each watched object is registered under a local id 0–13, and the view model itself
 * under 14. A change to one of them sets the matching bit in dirtyFlags, and bit 0x8000 stands for
 * a full refresh. executeBindings takes and clears those bits, reads only the observables whose
 * bits (or 0x4000/0x8000) are set, and pushes the results to the views. Several views and the
 * finish button's enabled state also depend on whether a value is stored under the "TOKEN" key in
 * Hawk.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import at.blogc.android.views.ExpandableTextView;

import com.payu.android.sdk.payment.widget.PaymentMethodWidget;

import app.ui.callback.ClickAdapter;

import pl.dormevia.api.model.chipin.Award;
import pl.dormevia.feature.donation.DonationFinishViewModel;

/**
 * Implements ClickCallback so the ClickAdapter built in the constructor can route personal-data
 * clicks to _internalCallbackOnClick.
 */
public class DonationFinishBinding extends ActivityDonationFinishBinding implements ClickAdapter.ClickCallback {

    /**
     * Declares 25 view slots. The layout at slot 0 includes a toolbar layout whose binding lands
     * in slot 19.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(25);
    /**
     * Maps view ids that carry no binding expressions to slots 20–24, so mapBindings can still
     * locate them for the superclass fields.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // The included toolbar is attached under the root (index 0) and stored at bindings index
        // 19, which the constructor casts to ToolbarOldBinding.
        sIncludes.setIncludes(0, new String[]{"item_toolbar_old"}, new int[]{19}, new int[]{pl.dormevia.R.layout.item_toolbar_old});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(pl.dormevia.R.id.donation_layout, 20);
        sViewsWithIds.put(pl.dormevia.R.id.separator, 21);
        sViewsWithIds.put(pl.dormevia.R.id.separator2, 22);
        sViewsWithIds.put(pl.dormevia.R.id.choose_method_label, 23);
        sViewsWithIds.put(pl.dormevia.R.id.payment_method_widget, 24);
    }

    /**
     * Created on the first pass that has a view model, then reused. Each such pass overwrites its
     * value with the current view model.
     */
    public DonateClickListener donateClickListener;

    /**
     * Two-way path for agreeCheckbox: writes its checked state into viewModel.anonymous, the same
     * observable executeBindings reads to tick that checkbox. It does nothing when the view model
     * or the observable is null.
     */
    public InverseBindingListener anonymousListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean agreeCheckboxandroidChecked = agreeCheckbox.isChecked();
            DonationFinishViewModel viewModel = DonationFinishBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.anonymous
                ObservableBoolean viewModelAnon = viewModel.getAnonymous();
                // viewModel.anonymous != null
                boolean viewModelAnonJavaLangObjectNull = false;

                viewModelAnonJavaLangObjectNull = (viewModelAnon) != (null);
                if (viewModelAnonJavaLangObjectNull) {


                    // The ternary yields the checked flag unchanged, so the observable mirrors the
                    // box exactly.
                    viewModelAnon.set((agreeCheckboxandroidChecked) ? (true) : (false));
                }
            }
        }
    };
    /**
     * This copies the text of amountInput, read via TextViewBindingAdapter.getTextString, into viewModel.message. It does
     * nothing when either the view model or message is null.
     */
    public InverseBindingListener messageListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String amountInputText = TextViewBindingAdapter.getTextString(amountInput);
            DonationFinishViewModel viewModel = DonationFinishBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.message
                ObservableField<String> viewModelMessage = viewModel.getMessage();
                // viewModel.message != null
                boolean viewModelMessageJavaLangObjectNull = false;

                viewModelMessageJavaLangObjectNull = (viewModelMessage) != (null);
                if (viewModelMessageJavaLangObjectNull) {


                    viewModelMessage.set(amountInputText);
                }
            }
        }
    };
    /**
     * Writes anonymousCheckbox's checked state into viewModel.hidePayment, which executeBindings
     * reads back into the same checkbox under bit 0x800. It does nothing when the view model or
     * the observable is null.
     */
    public InverseBindingListener hidePaymentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean anonymousCheckboxandroidChecked = anonymousCheckbox.isChecked();
            DonationFinishViewModel viewModel = DonationFinishBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.hidePayment
                ObservableBoolean viewModelHidePayment = viewModel.getHidePayment();
                // viewModel.hidePayment != null
                boolean viewModelHidePaymentJavaLangObjectNull = false;

                viewModelHidePaymentJavaLangObjectNull = (viewModelHidePayment) != (null);
                if (viewModelHidePaymentJavaLangObjectNull) {


                    viewModelHidePayment.set((anonymousCheckboxandroidChecked) ? (true) : (false));
                }
            }
        }
    };
    /**
     * Mirrors newsletterCheckbox into viewModel.showMessage, which is read back under bit 0x40 to
     * tick the same box.
     */
    public InverseBindingListener showMessageListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newsletterCheckboxandroidChecked = newsletterCheckbox.isChecked();
            DonationFinishViewModel viewModel = DonationFinishBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.showMessage
                ObservableBoolean viewModelShowMessage = viewModel.getShowMessage();
                // viewModel.showMessage != null
                boolean viewModelShowMessageJavaLangObjectNull = false;

                viewModelShowMessageJavaLangObjectNull = (viewModelShowMessage) != (null);
                if (viewModelShowMessageJavaLangObjectNull) {


                    viewModelShowMessage.set((newsletterCheckboxandroidChecked) ? (true) : (false));
                }
            }
        }
    };
    /**
     * Mirrors termsCheckbox into viewModel.agreement. That observable also feeds finishButton's
     * enabled state, so ticking the box can change whether the button is enabled on the next pass.
     */
    public InverseBindingListener agreementListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean termsCheckboxandroidChecked = termsCheckbox.isChecked();
            DonationFinishViewModel viewModel = DonationFinishBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.agreement
                ObservableBoolean viewModelAgreement = viewModel.getAgreement();
                // viewModel.agreement != null
                boolean viewModelAgreementJavaLangObjectNull = false;

                viewModelAgreementJavaLangObjectNull = (viewModelAgreement) != (null);
                if (viewModelAgreementJavaLangObjectNull) {


                    viewModelAgreement.set((termsCheckboxandroidChecked) ? (true) : (false));
                }
            }
        }
    };
    /**
     * Mirrors rememberCheckbox into viewModel.agreementPayU. While it is false, executeBindings
     * keeps finishButton disabled.
     */
    public InverseBindingListener agreementPayUListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean rememberCheckboxandroidChecked = rememberCheckbox.isChecked();
            DonationFinishViewModel viewModel = DonationFinishBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.agreementPayU
                ObservableBoolean viewModelAgreementPayU = viewModel.getAgreementPayU();
                // viewModel.agreementPayU != null
                boolean viewModelAgreementPayUJavaLangObjectNull = false;

                viewModelAgreementPayUJavaLangObjectNull = (viewModelAgreementPayU) != (null);
                if (viewModelAgreementPayUJavaLangObjectNull) {


                    viewModelAgreementPayU.set((rememberCheckboxandroidChecked) ? (true) : (false));
                }
            }
        }
    };
    /**
     * Pending-change bits, always touched under synchronized(this). Bits 0x1–0x2000 follow local
     * field ids 0–13, 0x4000 is the view model and 0x8000 a full refresh. The starting -1L is
     * replaced with 0x8000 by the constructor's invalidateAll before any pass runs.
     */
    public long dirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;
    public final LinearLayout amountLayout;
    public final LinearLayout personalDataLayout;
    public final TextView agreementToggleLabel;
    public final AppCompatImageView expandIcon;
    public final AppCompatImageView collapseIcon;
    public final TextView amountText;
    public final TextView organizerAmountText;
    public final LinearLayout hasDonatedLayout;
    public final TextView transferFeeText;
    public final TextView yourAmountText;
    /**
     * Built in the constructor as ClickAdapter(this, 1) and attached to personalDataLayout only
     * during a full-refresh pass.
     */
    public final View.OnClickListener personalDataClickListener;

    /**
     * Finds all 25 slots in the inflated root, then delegates to the array constructor.
     */
    public DonationFinishBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    /**
     * Array indexes follow the slot numbers set up in sIncludes and sViewsWithIds. The 15 passed
     * up is the count of local field ids (0–14) that onFieldChange handles.
     */
    public DonationFinishBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15
                , (CheckBox) bindings[11]
                , (TextView) bindings[23]
                , (LinearLayout) bindings[20]
                , (ExpandableTextView) bindings[13]
                , (EditText) bindings[7]
                , (CheckBox) bindings[12]
                , (CheckBox) bindings[10]
                , (PaymentMethodWidget) bindings[24]
                , (View) bindings[21]
                , (View) bindings[22]
                , (CheckBox) bindings[9]
                , (CheckBox) bindings[8]
                , (ToolbarOldBinding) bindings[19]
                , (Button) bindings[18]
        );
        // Clears the tags that mapBindings used to find each view, for every view this binding
        // drives.
        this.agreeCheckbox.setTag(null);
        this.descriptionText.setTag(null);
        this.amountInput.setTag(null);
        this.anonymousCheckbox.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountLayout = (LinearLayout) bindings[1];
        this.amountLayout.setTag(null);
        this.personalDataLayout = (LinearLayout) bindings[14];
        this.personalDataLayout.setTag(null);
        this.agreementToggleLabel = (TextView) bindings[15];
        this.agreementToggleLabel.setTag(null);
        this.expandIcon = (AppCompatImageView) bindings[16];
        this.expandIcon.setTag(null);
        this.collapseIcon = (AppCompatImageView) bindings[17];
        this.collapseIcon.setTag(null);
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        this.organizerAmountText = (TextView) bindings[3];
        this.organizerAmountText.setTag(null);
        this.hasDonatedLayout = (LinearLayout) bindings[4];
        this.hasDonatedLayout.setTag(null);
        this.transferFeeText = (TextView) bindings[5];
        this.transferFeeText.setTag(null);
        this.yourAmountText = (TextView) bindings[6];
        this.yourAmountText.setTag(null);
        this.newsletterCheckbox.setTag(null);
        this.termsCheckbox.setTag(null);
        this.rememberCheckbox.setTag(null);
        this.finishButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        personalDataClickListener = new ClickAdapter(this, 1);
        // Sets the full-refresh bit and schedules the first executeBindings pass, which is where
        // every listener gets attached.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (83 == variableId) {
            setViewModel((DonationFinishViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DonationFinishViewModel viewModel) {
        // Registers for changes to the view model object under id 14 before storing it, replacing
        // any earlier registration, so its notifications set bit 0x4000.
        updateRegistration(14, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4000 is part of every observable read mask in executeBindings, so a new view
            // model re-reads and re-registers all of its observables.
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(83);
        // Schedules a binding pass rather than updating views immediately; several setters in a
        // row still produce one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar binding observes the same lifecycle as this one.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMessage((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelAnonymous((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelAward((ObservableField<Award>) object, fieldId);
            case 3:
                return onChangeViewModelAgreementCollapsed((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelAgreement((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelTransferFee((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelShowMessage((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeViewModelOrganizerAmount((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelHasDonatedToDormevia((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeViewModelAgreementPayU((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeToolbarLayout((ToolbarOldBinding) object, fieldId);
            case 11:
                return onChangeViewModelHidePayment((ObservableBoolean) object, fieldId);
            case 12:
                return onChangeViewModelAwardGet((Award) object, fieldId);
            case 13:
                return onChangeViewModelYourAmount((ObservableField<String>) object, fieldId);
            case 14:
                return onChangeViewModel((DonationFinishViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler below follows one pattern: for fieldId 0 (the whole-object change) it ORs in
     * bit 1<<localFieldId and returns true, and any other fieldId is ignored with false. Here id 0
     * maps to 0x1.
     */
    private boolean onChangeViewModelMessage(ObservableField<String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAnonymous(ObservableBoolean ViewModelAnonymous, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAward(ObservableField<Award> ViewModelAward, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAgreementCollapsed(ObservableBoolean ViewModelAgreementCollapsed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAgreement(ObservableBoolean ViewModelAgreement, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTransferFee(ObservableField<String> ViewModelTransferFee, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowMessage(ObservableBoolean ViewModelShowMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOrganizerAmount(ObservableField<String> ViewModelOrganizerAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasDonatedToDormevia(ObservableBoolean ViewModelHasDonatedToDormevia, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAgreementPayU(ObservableBoolean ViewModelAgreementPayU, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Toolbar changes set 0x400, the one bit left out of the 0xfbff mask in executeBindings, so
     * they do not re-read this screen's observables. The toolbar still rebinds through
     * executeBindingsOn at the end of the pass.
     */
    private boolean onChangeToolbarLayout(ToolbarOldBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHidePayment(ObservableBoolean ViewModelHidePayment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * The Award object itself is registered under id 12 during executeBindings. Its bit 0x1000 is
     * part of mask 0xd004, so a change inside the award recomputes the amount text and layout.
     */
    private boolean onChangeViewModelAwardGet(Award ViewModelAwardGet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelYourAmount(ObservableField<String> ViewModelYourAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Fires on notifications from the view model object, and re-reads everything just as
     * setViewModel does.
     */
    private boolean onChangeViewModel(DonationFinishViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the field under the lock, so changes that arrive during this pass
        // set fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DonationFinishViewModel viewModel = DonationFinishBinding.this.viewModel;
        // Hawk is read here only on a full refresh, and the bit it adds lives only in this local
        // copy of the flags.
        long initialFlags = dirtyFlags & 0x8000L;
        if (initialFlags != 0L) {
            if (initialFlags != 0L) {
                // a stored token decides which branch flag is set
                dirtyFlags |= com.orhanobut.hawk.Hawk.get("TOKEN", null) != null ? 34359738368L : 17179869184L;
            }
        }
        boolean awardIsNull;
        boolean anonymousChecked;
        boolean hidePaymentChecked;
        String awardAmountFormatted;
        String organizerAmount;
        ObservableBoolean viewModelAgreement;
        String viewModelMessageGet;
        boolean showMessageChecked;
        DonateClickListener donateListener;
        int hasDonatedLayoutVisibility;
        Award award;
        String agreementToggleText;
        int expandIconVisibility;
        int collapseIconVisibility;
        String yourAmount;
        boolean agreementPayUChecked;
        boolean agreementChecked;
        String transferFee;

        // 0xfbff covers every bit from 0x1 to 0x8000 except 0x400. A toolbar-only change therefore
        // skips all view model reads and takes the defaults in the else branch.
        if ((dirtyFlags & 0xfbffL) != 0L) {


            // 0xc001 is full refresh (0x8000), new view model (0x4000) or message changed (0x1).
            // For example, when only the message observable changes, the snapshot is 0x1, the mask
            // matches, and amountInput gets the new text further down.
            if ((dirtyFlags & 0xc001L) != 0L) {

                // read viewModel.message
                ObservableField<String> viewModelMessage = viewModel != null ? viewModel.getMessage() : null;
                // Re-registering on each read keeps the listener on whatever observable the view
                // model now returns. Passing null drops the old registration.
                updateRegistration(0, viewModelMessage);
                // read viewModel.message.get()
                viewModelMessageGet = viewModelMessage != null ? viewModelMessage.get() : null;
            } else {
                viewModelMessageGet = null;
            }
            if ((dirtyFlags & 0xc002L) != 0L) {

                // read viewModel.anonymous
                ObservableBoolean viewModelAnonymous = viewModel != null ? viewModel.getAnonymous() : null;
                updateRegistration(1, viewModelAnonymous);
                // read viewModel.anonymous.get()
                anonymousChecked = viewModelAnonymous != null ? viewModelAnonymous.get() : false;
            } else {
                anonymousChecked = false;
            }
            // 0xd004 includes 0x1000, so a change inside the Award object, not only a new Award in
            // the field, recomputes the amount text and layout.
            long awardFlags = dirtyFlags & 0xd004L;
            if (awardFlags != 0L) {

                // read viewModel.award
                ObservableField<Award> viewModelAward = viewModel != null ? viewModel.getAward() : null;
                updateRegistration(2, viewModelAward);
                // read viewModel.award.get()
                award = viewModelAward != null ? viewModelAward.get() : null;
                // Registers the Award object itself under id 12 so its own notifications reach
                // onChangeViewModelAwardGet.
                updateRegistration(12, award);
                awardAmountFormatted = award != null ? award.getAmountFormatted() : null;
                awardIsNull = award == null;
                // Records in the local flags whether an award exists. 0x400000 later enables the
                // amount-null check that can hide the amount layout.
                if (awardFlags != 0L) {
                    if (awardIsNull) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            } else {
                awardAmountFormatted = null;
                award = null;
                awardIsNull = false;
            }
            // When collapsed, the label shows the expand string, the collapse icon is VISIBLE and
            // the expand icon is GONE. When expanded it is the reverse.
            long agreementCollapsedFlags = dirtyFlags & 0xc008L;
            if (agreementCollapsedFlags != 0L) {

                // read viewModel.agreementCollapsed
                ObservableBoolean viewModelAgreementCollapsed = viewModel != null ? viewModel.getAgreementCollapsed() : null;
                updateRegistration(3, viewModelAgreementCollapsed);
                // read viewModel.agreementCollapsed.get()
                boolean viewModelAgreementCollapsedGet = viewModelAgreementCollapsed != null ? viewModelAgreementCollapsed.get() : false;
                if (agreementCollapsedFlags != 0L) {
                    if (viewModelAgreementCollapsedGet) {
                        dirtyFlags |= 0x20000L | 0x200000L | 0x200000000L;
                    } else {
                        dirtyFlags |= 0x10000L | 0x100000L | 0x100000000L;
                    }
                }
                collapseIconVisibility = viewModelAgreementCollapsedGet ? View.VISIBLE : View.GONE;
                agreementToggleText = agreementToggleLabel.getResources().getString(viewModelAgreementCollapsedGet ? pl.dormevia.R.string.expand : pl.dormevia.R.string.collapse);
                expandIconVisibility = viewModelAgreementCollapsedGet ? View.GONE : View.VISIBLE;
            } else {
                // Placeholder values only. The matching view update below uses the same 0xc008
                // mask, so they are never pushed to views.
                expandIconVisibility = 0;
                agreementToggleText = null;
                collapseIconVisibility = 0;
            }
            // Runs on a full refresh, a new view model or an agreement change. The value ticks
            // termsCheckbox and is reused in the finish-button decision.
            if ((dirtyFlags & 0xc010L) != 0L) {

                // read viewModel.agreement
                viewModelAgreement = viewModel != null ? viewModel.getAgreement() : null;
                updateRegistration(4, viewModelAgreement);
                // read viewModel.agreement.get()
                agreementChecked = viewModelAgreement != null ? viewModelAgreement.get() : false;
                if ((dirtyFlags & 0x80000L) != 0L) {
                    if (agreementChecked) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            } else {
                viewModelAgreement = null;
                agreementChecked = false;
            }
            if ((dirtyFlags & 0xc020L) != 0L) {

                // read viewModel.transferFee
                ObservableField<String> viewModelTransferFee = viewModel != null ? viewModel.getTransferFee() : null;
                updateRegistration(5, viewModelTransferFee);
                // read viewModel.transferFee.get()
                transferFee = viewModelTransferFee != null ? viewModelTransferFee.get() : null;
            } else {
                transferFee = null;
            }
            if ((dirtyFlags & 0xc040L) != 0L) {

                // read viewModel.showMessage
                ObservableBoolean viewModelShowMessage = viewModel != null ? viewModel.getShowMessage() : null;
                updateRegistration(6, viewModelShowMessage);
                // read viewModel.showMessage.get()
                showMessageChecked = viewModelShowMessage != null ? viewModelShowMessage.get() : false;
            } else {
                showMessageChecked = false;
            }
            if ((dirtyFlags & 0xc080L) != 0L) {

                // read viewModel.organizerAmount
                ObservableField<String> viewModelOrganizerAmount = viewModel != null ? viewModel.getOrganizerAmount() : null;
                updateRegistration(7, viewModelOrganizerAmount);
                // read viewModel.organizerAmount.get()
                organizerAmount = viewModelOrganizerAmount != null ? viewModelOrganizerAmount.get() : null;
            } else {
                organizerAmount = null;
            }
            // hasDonatedLayout is VISIBLE only while the view model's has-donated flag is true;
            // otherwise it is GONE, so it takes no space.
            long hasDonatedFlags = dirtyFlags & 0xc100L;
            if (hasDonatedFlags != 0L) {

                // read viewModel.hasDonatedToDormevia
                ObservableBoolean viewModelHasDonatedToDormevia = viewModel != null ? viewModel.getHasDonatedToDormevia() : null;
                updateRegistration(8, viewModelHasDonatedToDormevia);
                // read viewModel.hasDonatedToDormevia.get()
                boolean viewModelHasDonatedToDormeviaGet = viewModelHasDonatedToDormevia != null ? viewModelHasDonatedToDormevia.get() : false;
                if (hasDonatedFlags != 0L) {
                    dirtyFlags |= viewModelHasDonatedToDormeviaGet ? 0x2000000L : 0x1000000L;
                }
                // read viewModel.hasDonatedToDormevia.get() ? View.VISIBLE : View.GONE
                hasDonatedLayoutVisibility = viewModelHasDonatedToDormeviaGet ? View.VISIBLE : View.GONE;
            } else {
                hasDonatedLayoutVisibility = 0;
            }
            // 0xc210 also contains the agreement bit 0x10, so ticking terms re-reads agreementPayU
            // and re-evaluates the finish button. A checked agreementPayU sets 0x80000, which
            // opens the agreement and token check below.
            long agreementPayUFlags = dirtyFlags & 0xc210L;
            if (agreementPayUFlags != 0L) {

                // read viewModel.agreementPayU
                ObservableBoolean viewModelAgreementPayU = viewModel != null ? viewModel.getAgreementPayU() : null;
                updateRegistration(9, viewModelAgreementPayU);
                // read viewModel.agreementPayU.get()
                agreementPayUChecked = viewModelAgreementPayU != null ? viewModelAgreementPayU.get() : false;
                if (agreementPayUFlags != 0L) {
                    if (agreementPayUChecked) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                agreementPayUChecked = false;
            }
            if ((dirtyFlags & 0xc800L) != 0L) {

                // read viewModel.hidePayment
                ObservableBoolean viewModelHidePayment = viewModel != null ? viewModel.getHidePayment() : null;
                updateRegistration(11, viewModelHidePayment);
                // read viewModel.hidePayment.get()
                hidePaymentChecked = viewModelHidePayment != null ? viewModelHidePayment.get() : false;
            } else {
                hidePaymentChecked = false;
            }
            // The listener instance is reused across passes and only repointed to the current view
            // model. Without a view model the button is given a null listener.
            if ((dirtyFlags & 0xc000L) != 0L && viewModel != null) {
                donateListener = donateClickListener;
                if (donateListener == null) {
                    donateListener = new DonateClickListener();
                    donateClickListener = donateListener;
                }
                donateListener.value = viewModel;
            } else {
                donateListener = null;
            }

            // 0xe000 is full refresh, new view model or yourAmount changed (0x2000).
            if ((dirtyFlags & 0xe000L) != 0L) {

                // read viewModel.yourAmount
                ObservableField<String> viewModelYourAmount = viewModel != null ? viewModel.getYourAmount() : null;
                updateRegistration(13, viewModelYourAmount);
                // read viewModel.yourAmount.get()
                yourAmount = viewModelYourAmount != null ? viewModelYourAmount.get() : null;
            } else {
                yourAmount = null;
            }
        } else {
            // Nothing this screen reads has changed. Every view update below checks a mask that
            // failed here too, so these defaults are never applied.
            yourAmount = null;
            agreementPayUChecked = false;
            organizerAmount = null;
            hasDonatedLayoutVisibility = 0;
            transferFee = null;
            hidePaymentChecked = false;
            collapseIconVisibility = 0;
            awardAmountFormatted = null;
            agreementToggleText = null;
            viewModelMessageGet = null;
            anonymousChecked = false;
            expandIconVisibility = 0;
            donateListener = null;
            agreementChecked = false;
            showMessageChecked = false;
            viewModelAgreement = null;
            award = null;
            awardIsNull = false;
        }
        // Reached only when agreementPayU is checked in this pass (bit 0x80000). The button is
        // then enabled when a token is stored, or when terms are agreed, so it comes down to
        // agreement OR token. Example: no token, terms ticked gives true; no token, terms unticked
        // gives false.
        long agreementFlags = dirtyFlags & 0x80000L;
        boolean enableSubmit;
        if (agreementFlags != 0L) {
            // Falls back to the observable read above when there is no view model, in which case
            // that is null as well.
            ObservableBoolean agreementObservable = viewModel != null ? viewModel.getAgreement() : viewModelAgreement;
            updateRegistration(4, agreementObservable);
            if (agreementObservable != null) {
                agreementChecked = agreementObservable.get();
            }
            if (agreementFlags != 0L) {
                if (agreementChecked) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            boolean agreedWithoutToken = agreementChecked && com.orhanobut.hawk.Hawk.get("TOKEN", null) == null;
            if ((dirtyFlags & 0x80000L) != 0L) {
                dirtyFlags |= agreedWithoutToken ? 0x20000000L : 0x10000000L;
            }
            enableSubmit = agreedWithoutToken || com.orhanobut.hawk.Hawk.get("TOKEN", null) != null;
        } else {
            enableSubmit = false;
        }
        // read viewModel.award.get().getAmount() == null
        boolean hideAmountLayout = (dirtyFlags & 0x400000L) != 0L && (award != null ? award.getAmount() : null) == null;
        // Keeps the button disabled whenever agreementPayU is unchecked or was not read in this
        // pass, whatever the agreement or token state.
        if ((dirtyFlags & 0xc210L) == 0L || !agreementPayUChecked) {
            enableSubmit = false;
        }
        // The amount layout is hidden when there is no award or when the award has no amount, and
        // shown otherwise. Example: an award whose amount is null sets 0x400000, so
        // hideAmountLayout is true and the layout becomes GONE.
        long amountFlags = dirtyFlags & 0xd004L;
        int amountLayoutVisibility;
        if (amountFlags != 0L) {
            if (awardIsNull) {
                hideAmountLayout = true;
            }
            if (amountFlags != 0L) {
                dirtyFlags |= hideAmountLayout ? 0x8000000L : 0x4000000L;
            }
            amountLayoutVisibility = hideAmountLayout ? View.GONE : View.VISIBLE;
        } else {
            amountLayoutVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0xc002L) != 0L) {
            // agreeCheckbox shows viewModel.anonymous; anonymousListener writes user changes back
            // into it.
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckbox, anonymousChecked);
        }
        // Listeners and token-dependent visibilities are set only on a full refresh. If a token is
        // stored or removed later, these stay as they were until invalidateAll runs again.
        if ((dirtyFlags & 0x8000L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckbox, null, anonymousListener);
            // Makes links inside descriptionText respond to taps.
            this.descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
            // hidden when a token is stored
            this.descriptionText.setVisibility(com.orhanobut.hawk.Hawk.get("TOKEN", null) != null ? View.GONE : View.VISIBLE);
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, messageListener);
            CompoundButtonBindingAdapter.setListeners(this.anonymousCheckbox, null, hidePaymentListener);
            this.personalDataLayout.setOnClickListener(personalDataClickListener);
            this.personalDataLayout.setVisibility(com.orhanobut.hawk.Hawk.get("TOKEN", null) != null ? View.GONE : View.VISIBLE);
            CompoundButtonBindingAdapter.setListeners(this.newsletterCheckbox, null, showMessageListener);
            this.termsCheckbox.setVisibility(com.orhanobut.hawk.Hawk.get("TOKEN", null) != null ? View.GONE : View.VISIBLE);
            CompoundButtonBindingAdapter.setListeners(this.termsCheckbox, null, agreementListener);
            CompoundButtonBindingAdapter.setListeners(this.rememberCheckbox, null, agreementPayUListener);
            // Formats the donation_title string with the integer 2 for the toolbar, which allows
            // back and disallows close.
            includedBinding.setTitleMiddle(String.format(getRoot().getResources().getString(pl.dormevia.R.string.donation_title), 2));
            includedBinding.setAllowBack(true);
            includedBinding.setAllowClose(false);
        }
        if ((dirtyFlags & 0xc001L) != 0L) {
            // TextViewBindingAdapter.setText skips the update when the text already matches, so
            // text typed by the user is not overwritten by its own echo through messageListener.
            TextViewBindingAdapter.setText(this.amountInput, viewModelMessageGet);
        }
        if ((dirtyFlags & 0xc800L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.anonymousCheckbox, hidePaymentChecked);
        }
        if ((dirtyFlags & 0xd004L) != 0L) {
            // Uses the visibility computed from award and amount above; awardAmountFormatted is
            // null when there is no award.
            this.amountLayout.setVisibility(amountLayoutVisibility);
            TextViewBindingAdapter.setText(this.amountText, awardAmountFormatted);
        }
        if ((dirtyFlags & 0xc008L) != 0L) {
            TextViewBindingAdapter.setText(this.agreementToggleLabel, agreementToggleText);
            // The two icons are always set together, so exactly one of them is visible at a time.
            this.expandIcon.setVisibility(expandIconVisibility);
            this.collapseIcon.setVisibility(collapseIconVisibility);
        }
        if ((dirtyFlags & 0xc080L) != 0L) {
            TextViewBindingAdapter.setText(this.organizerAmountText, organizerAmount);
        }
        if ((dirtyFlags & 0xc100L) != 0L) {
            this.hasDonatedLayout.setVisibility(hasDonatedLayoutVisibility);
        }
        if ((dirtyFlags & 0xc020L) != 0L) {
            TextViewBindingAdapter.setText(this.transferFeeText, transferFee);
        }
        if ((dirtyFlags & 0xe000L) != 0L) {
            TextViewBindingAdapter.setText(this.yourAmountText, yourAmount);
        }
        if ((dirtyFlags & 0xc040L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.newsletterCheckbox, showMessageChecked);
        }
        if ((dirtyFlags & 0xc010L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.termsCheckbox, agreementChecked);
        }
        if ((dirtyFlags & 0xc200L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.rememberCheckbox, agreementPayUChecked);
        }
        // Passes the view model to the toolbar binding and attaches the donate listener, which is
        // null when there is no view model.
        if ((dirtyFlags & 0xc000L) != 0L) {
            includedBinding.setViewModel(viewModel);
            this.finishButton.setOnClickListener(donateListener);
        }
        if ((dirtyFlags & 0xc210L) != 0L) {
            // Applies the enabled state derived from agreementPayU, agreement and the token.
            this.finishButton.setEnabled(enableSubmit);
        }
        // Runs the included toolbar's own pending bindings in this same pass.
        ViewDataBinding.executeBindingsOn(includedBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them: the 0x8000 bit alone reaches every
            // update mask in executeBindings.
            dirtyFlags = 0x8000L;
        }
        // Resets the included toolbar binding as well, so both rebind together.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists when any local bit is set or the included toolbar still has bindings
        // to run.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * sourceId is not consulted; the only ClickAdapter built here uses id 1, so every call is the
     * personal-data click. The click is dropped when no view model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        DonationFinishViewModel viewModel = DonationFinishBinding.this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onPersonalDataAgreementClick();
        }
    }

    /**
     * Forwards finish-button clicks to value. executeBindings assigns value before it attaches the
     * listener, and attaches null instead when there is no view model.
     */
    public static class DonateClickListener implements View.OnClickListener {
        public DonationFinishViewModel value;

        @Override
        public void onClick(View callbackArg_0) {
            this.value.onDonateClick(callbackArg_0);
        }
    }
}
