/*
 * Binds a phone-verification screen to a PhoneVerificationViewModel. The screen has twelve code
 * fields, an explanatory text naming either a masked email or a phone suffix, a secondary block
 * shown when a stored phone exists, a support-email button and an included toolbar. Observable
 * changes set bits in mDirtyFlags through onFieldChange, and executeBindings recomputes only the
 * texts and visibilities that depend on those bits. Inside executeBindings, branch bits chosen
 * from earlier reads decide which later values are read, so the order of its blocks matters.
 * Finishing two of the code fields calls submitCode, and the send button opens an email to
 * support.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cz.garberix.jakub.viewmodelbinding.ViewModel;

import pl.dormevia.core.data.model.authorization.AdditionalAuthorization;

import app.auth.phoneverification.PhoneVerificationViewModel;
import app.ui.callback.ClickAdapter;
import app.ui.callback.SequenceDoneAdapter;
import app.form.FieldFilledListener;
import app.util2.ExternalIntents;
import app.ui.helpers.ViewHelpersKt;

public class VerificationBindingImpl extends PhoneVerificationBinding  implements ClickAdapter.ClickCallback, SequenceDoneAdapter.SequenceDoneCallback { 

    /**
     * The bindings array has 18 slots; the included toolbar layout is stored in slot 17.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(18);
        INCLUDES.setIncludes(0, 
                new String[] {"item_toolbar_old"}, 
                new int[] {17}, 
                new int[] {pl.dormevia.R.layout.item_toolbar_old});
    }
 
    /**
     * Starts at -1 so bindings are pending until the first pass. Bits: 0x1 maskedEmail, 0x2
     * phoneSuffix, 0x4 toolbar, 0x8 initialSetup, 0x10 storedPhoneSuffix, 0x20 authorization, 0x40
     * the view model, 0x80 phoneNumberStored, 0x100 full bind. Bits from 0x200 upward are only set
     * on the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1;

    public final LinearLayout container;
    public final TextView emailSentText;
    public final TextView sendButton;
    public final TextView sentToText;
    public final LinearLayout secondaryLayout;
    /**
     * The three adapters route events back into this class: ClickAdapter id 3 for the send button,
     * and SequenceDoneAdapter ids 1 and 2 for the two watched code fields.
     */
    public final View.OnClickListener mCallback22;
    public final FieldFilledListener mCallback20;
    public final FieldFilledListener mCallback21;
     
    public VerificationBindingImpl(DataBindingComponent bindingComponent, View view) {
        // No id map is given, so only tagged views and the include are placed in the 18 slots.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, INCLUDES, null));
    }

    public VerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots (0 to 7) handled in onFieldChange.
        super(bindingComponent, root, 8
            , (EditText) bindings[2]
            , (EditText) bindings[13]
            , (EditText) bindings[14]
            , (EditText) bindings[15]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (EditText) bindings[7]
            , (EditText) bindings[10]
            , (EditText) bindings[11]
            , (EditText) bindings[12]
            , (ToolbarOldBinding) bindings[17]
            );
        this.code1.setTag(null);
        this.code2.setTag(null);
        this.code3.setTag(null);
        this.code4.setTag(null);
        this.code5.setTag(null);
        this.code6.setTag(null);
        this.code7.setTag(null);
        this.code8.setTag(null);
        this.code9.setTag(null);
        this.code10.setTag(null);
        this.code11.setTag(null);
        this.code12.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.emailSentText = (TextView) bindings[1];
        this.emailSentText.setTag(null);
        this.sendButton = (TextView) bindings[16];
        this.sendButton.setTag(null);
        this.sentToText = (TextView) bindings[8];
        this.sentToText.setTag(null);
        this.secondaryLayout = (LinearLayout) bindings[9];
        this.secondaryLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new ClickAdapter(this, 3);
        mCallback20 = new SequenceDoneAdapter(this, 1);
        mCallback21 = new SequenceDoneAdapter(this, 2);
        // Runs last so the first executeBindings takes the full-bind branch with every view field
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone selects every branch, because each mask tested in executeBindings
                // contains it.
                mDirtyFlags = 0x100L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included toolbar has dirty bits.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 83 is routed to setViewModel; any other id returns false.
        if (83 == variableId) {
            setViewModel((PhoneVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PhoneVerificationViewModel ViewModel) {
        // Registers the view model at slot 6 and marks 0x40, which every data mask in
        // executeBindings includes.
        updateRegistration(6, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot matches an updateRegistration call in executeBindings. A handler marks its bit
        // only for fieldId 0 and returns true to ask for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeToolbarLayout((ToolbarOldBinding) object, fieldId);
            case 3 :
                return onChangeViewModelInitialSetup((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelCurrentPhone((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelAdditionalAuthorizationData((ObservableField<AdditionalAuthorization>) object, fieldId);
            case 6 :
                return onChangeViewModel((PhoneVerificationViewModel) object, fieldId);
            case 7 :
                return onChangeViewModelSecondaryCodeVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(ObservableField<String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Toolbar changes set 0x4. That bit lies outside the masks tested in executeBindings, so only
     * the final executeBindingsOn call reacts to it.
     */
    private boolean onChangeToolbarLayout(ToolbarOldBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInitialSetup(ObservableBoolean ViewModelInitialSetup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentPhone(ObservableField<String> ViewModelCurrentPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdditionalAuthorizationData(ObservableField<AdditionalAuthorization> ViewModelAdditionalAuthorizationData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PhoneVerificationViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryCodeVisible(ObservableBoolean ViewModelSecondaryCodeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so changes that arrive during the pass are kept for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhoneVerificationViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelPhone = null;
        String viewModelPhoneGet = null;
        String emailToUseWe_sent_verification_code_phone = null;
        ObservableBoolean viewModelInitialSetup = null;
        boolean viewModelInitialSetupGet = false;
        String title = null;
        ObservableField<AdditionalAuthorization> viewModelAdditionalAuthorizationData = null;
        AdditionalAuthorization viewModelAdditionalAuthorizationDataGet = null;
        String viewModelAdditionalAuthorizationDataMethod = null;
        boolean viewModelAuthorizationEqualsMethodEmail = false;
        ObservableBoolean viewModelSecondaryCodeVisible = null;
        boolean viewModelSecondaryCodeVisibleGet = false;
        int viewModelSecondaryCodeVisibleViewVISIBLEViewGONE = 0;
        ObservableField<String> viewModelEmail = null;
        String viewModelEmailGet = null;
        String emailToUseWe_sent_verification_code_email = null;
        ObservableField<String> viewModelCurrentPhone = null;
        String viewModelCurrentPhoneGet = null;
        String phoneNumberToUseWe_sent_verification_code_phone = null;

        // 0x1fb is every observable bit except the toolbar's 0x4.
        if ((dirtyFlags & 0x1fbL) != 0) {
            // 0x142 covers a full bind, a new view model, or a change to phoneSuffix; a null
            // suffix is passed to String.format as is.
            if ((dirtyFlags & 0x142L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phoneSuffix;
                    }
                    updateRegistration(1, viewModelPhone);

                    if (viewModelPhone != null) {
                        viewModelPhoneGet = viewModelPhone.get();
                    }

                    // read String.format(@string/we_sent_verification_code_phone, viewModel.phone)
                    emailToUseWe_sent_verification_code_phone = java.lang.String.format(sentToText.getResources().getString(pl.dormevia.R.string.we_sent_verification_code_phone), viewModelPhoneGet);
            }
            // Example: initialSetup true gives the toolbar title
            // @string/verify_adding_phone_number; false or a missing observable gives
            // @string/enter_verification_code.
            if ((dirtyFlags & 0x148L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.initialSetup
                        viewModelInitialSetup = viewModel.initialSetup;
                    }
                    updateRegistration(3, viewModelInitialSetup);

                    if (viewModelInitialSetup != null) {
                        viewModelInitialSetupGet = viewModelInitialSetup.get();
                    }
                if((dirtyFlags & 0x148L) != 0) {
                    if(viewModelInitialSetupGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read viewModel.initialSetup ? @string/verify_adding_phone_number : @string/enter_verification_code
                    title = getRoot().getResources().getString(viewModelInitialSetupGet
                      ? pl.dormevia.R.string.verify_adding_phone_number
                      : pl.dormevia.R.string.enter_verification_code);
            }
            // The explanatory text depends on the authorization method, the email, both phone
            // values and phoneNumberStored, hence the wide 0x1f3 mask. A null authorization, a
            // null value or a null method counts as not "email_code".
            if ((dirtyFlags & 0x1f3L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.additionalAuthorizationData
                        viewModelAdditionalAuthorizationData = viewModel.authorization;
                    }
                    updateRegistration(5, viewModelAdditionalAuthorizationData);

                    if (viewModelAdditionalAuthorizationData != null) {
                        viewModelAdditionalAuthorizationDataGet = viewModelAdditionalAuthorizationData.get();
                    }

                    if (viewModelAdditionalAuthorizationDataGet != null) {
                        // read viewModel.additionalAuthorizationData.method
                        viewModelAdditionalAuthorizationDataMethod = viewModelAdditionalAuthorizationDataGet.getMethod();
                    }

                    if (viewModelAdditionalAuthorizationDataMethod != null) {
                        // read viewModel.additionalAuthorizationData.method.equals("email_code")
                        viewModelAuthorizationEqualsMethodEmail = viewModelAdditionalAuthorizationDataMethod.equals("email_code");
                    }
                // Branch bits 0x1000 (email text) and 0x800 (phone text) tell the later blocks
                // which source to read.
                if((dirtyFlags & 0x1f3L) != 0) {
                    if(viewModelAuthorizationEqualsMethodEmail) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // 0x1c0 covers a full bind, a new view model, or a change to phoneNumberStored.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondaryCodeVisible
                        viewModelSecondaryCodeVisible = viewModel.phoneNumberStored;
                    }
                    updateRegistration(7, viewModelSecondaryCodeVisible);

                    if (viewModelSecondaryCodeVisible != null) {
                        viewModelSecondaryCodeVisibleGet = viewModelSecondaryCodeVisible.get();
                    }
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelSecondaryCodeVisibleGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // When the phone text was chosen, 0x10000 selects storedPhoneSuffix and 0x8000
                // selects phoneSuffix.
                if((dirtyFlags & 0x800L) != 0) {
                    if(viewModelSecondaryCodeVisibleGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // read viewModel.secondaryCodeVisible ? View.VISIBLE : View.GONE
                    viewModelSecondaryCodeVisibleViewVISIBLEViewGONE = ((viewModelSecondaryCodeVisibleGet) ? (0) : (8));
            }
        }
        // Runs only with a branch bit set in this pass, so the email or phone text is built from
        // values read just now.
        if ((dirtyFlags & 0x1800L) != 0) {

            if ((dirtyFlags & 0x1000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.maskedEmail;
                    }
                    // Slot 0 is registered only on the email branch, so maskedEmail is observed
                    // only while the method is "email_code".
                    updateRegistration(0, viewModelEmail);
                    viewModelEmailGet = viewModelEmail != null ? viewModelEmail.get() : null;

                    // read String.format(@string/we_sent_verification_code_email, viewModel.email)
                    emailToUseWe_sent_verification_code_email = java.lang.String.format(emailSentText.getResources().getString(pl.dormevia.R.string.we_sent_verification_code_email), viewModelEmailGet);
            }
            // Reads phoneNumberStored again here because the 0x1c0 block is skipped when, for
            // example, only authorization changed (0x20). Without this, the stored-versus-current
            // choice would use a stale false.
            if ((dirtyFlags & 0x800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondaryCodeVisible
                        viewModelSecondaryCodeVisible = viewModel.phoneNumberStored;
                    }
                    updateRegistration(7, viewModelSecondaryCodeVisible);

                    if (viewModelSecondaryCodeVisible != null) {
                        viewModelSecondaryCodeVisibleGet = viewModelSecondaryCodeVisible.get();
                    }
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelSecondaryCodeVisibleGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x800L) != 0) {
                    if(viewModelSecondaryCodeVisibleGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
        }
        // Re-registers slot 1 and reads phoneSuffix for the phone text, even if the 0x142 block
        // already read it.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phoneSuffix;
                }
                updateRegistration(1, viewModelPhone);

                if (viewModelPhone != null) {
                    viewModelPhoneGet = viewModelPhone.get();
                }
        }
        if ((dirtyFlags & 0x10000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentPhone
                        viewModelCurrentPhone = viewModel.storedPhoneSuffix;
                    }
                    updateRegistration(4, viewModelCurrentPhone);

                    if (viewModelCurrentPhone != null) {
                        viewModelCurrentPhoneGet = viewModelCurrentPhone.get();
                    }
        }
        // Example: method not "email_code", phoneNumberStored true, storedPhoneSuffix "12" gives
        // the phone text formatted with "12". sentToText is not affected, because its string was
        // already formatted from phoneSuffix.
        if ((dirtyFlags & 0x800L) != 0) {

                    // read (viewModel.secondaryCodeVisible) ? (viewModel.currentPhone) : (viewModel.phone)
                    viewModelPhoneGet = (viewModelSecondaryCodeVisibleGet) ? (viewModelCurrentPhoneGet) : (viewModelPhoneGet);

                    // read String.format(@string/we_sent_verification_code_phone, (viewModel.secondaryCodeVisible) ? (viewModel.currentPhone) : (viewModel.phone))
                    phoneNumberToUseWe_sent_verification_code_phone = java.lang.String.format(emailSentText.getResources().getString(pl.dormevia.R.string.we_sent_verification_code_phone), viewModelPhoneGet);
        }
        // Picks between the two texts prepared above; only this combined value reaches
        // emailSentText.
        if ((dirtyFlags & 0x1f3L) != 0) {

                // email text for the "email_code" method, otherwise the phone text
                emailToUseWe_sent_verification_code_email = ((viewModelAuthorizationEqualsMethodEmail) ? (emailToUseWe_sent_verification_code_email) : (phoneNumberToUseWe_sent_verification_code_phone));
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // Every code field gets addTextWatcher with argument 1. Only code4 (mCallback21, flag
            // 2) and code9 (mCallback20, flag 1) get a callback; the others pass null.
            ViewHelpersKt.addTextWatcher(this.code1, 1, null);
            ViewHelpersKt.addTextWatcher(this.code2, 1, null);
            ViewHelpersKt.addTextWatcher(this.code3, 1, null);
            ViewHelpersKt.addTextWatcher(this.code4, 1, this.mCallback21);
            ViewHelpersKt.addTextWatcher(this.code5, 1, null);
            ViewHelpersKt.addTextWatcher(this.code6, 1, null);
            ViewHelpersKt.addTextWatcher(this.code7, 1, null);
            ViewHelpersKt.addTextWatcher(this.code8, 1, null);
            ViewHelpersKt.addTextWatcher(this.code9, 1, this.mCallback20);
            ViewHelpersKt.addTextWatcher(this.code10, 1, null);
            ViewHelpersKt.addTextWatcher(this.code11, 1, null);
            ViewHelpersKt.addTextWatcher(this.code12, 1, null);
            // These listeners and toolbar settings are set once per full bind; the toolbar's back
            // and close actions are turned off.
            this.sendButton.setOnClickListener(mCallback22);
            this.toolbarBinding.setAllowBack(false);
            this.toolbarBinding.setAllowClose(false);
        }
        if ((dirtyFlags & 0x1f3L) != 0) {

            TextViewBindingAdapter.setText(this.emailSentText, emailToUseWe_sent_verification_code_email);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Both views share one value: VISIBLE (0) when phoneNumberStored is true, otherwise
            // GONE (8), including when the observable is missing.
            this.sentToText.setVisibility(viewModelSecondaryCodeVisibleViewVISIBLEViewGONE);
            this.secondaryLayout.setVisibility(viewModelSecondaryCodeVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            TextViewBindingAdapter.setText(this.sentToText, emailToUseWe_sent_verification_code_phone);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            this.toolbarBinding.setTitleBig(title);
        }
        // 0x140 covers a full bind or a new view model; the toolbar binding gets the same view
        // model.
        if ((dirtyFlags & 0x140L) != 0) {

            this.toolbarBinding.setViewModel(viewModel);
        }
        // Rebinds the toolbar within this pass so its title and view model show at once.
        executeBindingsOn(toolbarBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnSequenceDone(int flag) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PhoneVerificationViewModel viewModel = this.viewModel;

        // Both flags do the same thing, so finishing either watched field submits the code; with
        // no view model, nothing happens.
        switch(flag) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.submitCode();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.submitCode();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getContext()
        android.content.Context viewModelGetContext = null;
        // viewModel
        ViewModel viewModel = this.viewModel;
        // viewModel.getString(@string/support_contact_email)
        java.lang.String viewModelGetStringSupportContactEmail = null;

        // Reached only from the send button (source id 3), so sourceId is not checked. It takes
        // the support address from the view model's strings and hands it, with the view model's
        // context, to ExternalIntents.sendEmail; with no view model nothing happens.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

                // read viewModel.getContext()
                viewModelGetContext = viewModel.getContext();
                // read viewModel.getString(@string/support_contact_email)
                viewModelGetStringSupportContactEmail = viewModel.getString(pl.dormevia.R.string.support_contact_email);

            ExternalIntents.sendEmail(viewModelGetContext, viewModelGetStringSupportContactEmail);
        }
    }
}
