/*
 * Binds a MyProfileViewModel to a profile-editing screen: name and company fields, three password
 * fields, a verification area, a phone row, an avatar and an included toolbar binding. Setting the
 * view model, or a change in any registered observable, ORs one bit into mDirtyFlags under a lock
 * and asks for a rebind. executeBindings then snapshots and clears those bits, re-reads only the
 * observables whose bits are set, re-registers them under local ids 0–9, and writes the computed
 * values into the views. Edits flow back the other way: the inverse listeners copy field text into
 * userData or the password fields, while ViewModelTextWatcher marks the change and starts
 * validation. The click handlers and the text watcher are created once, kept in holder fields, and
 * pointed at the current view model whenever bit 0x200 or 0x400 is set.
 */
package app.databinding

import androidx.databinding.InverseBindingListener
import android.content.Intent
import android.graphics.drawable.Drawable
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.ui.callback.ClickAdapter
import app.ui.helpers.addConditionalTextWatcher
import app.ui.helpers.setImageTint
import com.facebook.drawee.view.SimpleDraweeView
import myprofile.MyProfileViewModel
import cz.garberix.jakub.viewmodelbinding.BR
import pl.dormevia.core.data.model.user.UserData
import pl.dormevia.feature.addphonenumber.AddPhoneNumberActivity
import pl.dormevia.feature.takepicture.TakePictureActivity
import pl.dormevia.util.ChangeableObservableField

class EditProfileBinding : ActivityMyProfileBinding, ClickAdapter.ClickCallback {
    
    companion object {
    
        /**
         * 19 slots match the mapBindings count. The toolbar include sits under the root (index 0)
         * and fills slot 18, which the constructor casts to ToolbarOldBinding.
         */
        private val includedLayouts = ViewDataBinding.IncludedLayouts(19).also {
            // mapBindings reads this table while it walks the root. It stores the included
            // layout's binding object, not a View, in slot 18, so the cast in the secondary
            // constructor depends on this entry.
            it.setIncludes(0, arrayOf("item_toolbar_old"), intArrayOf(18), intArrayOf(pl.dormevia.R.layout.item_toolbar_old))
        }
        
    }
    
    
    /**
     * One instance serves as the on-change callback for the forename, surname, companyname and all
     * three password fields. The email field never receives it. viewModel must be assigned before
     * the first text event; executeBindings assigns it before it attaches the watcher.
     */
    class ViewModelTextWatcher : TextViewBindingAdapter.OnTextChanged {
        /**
         * Assigned only in executeBindings, when bit 0x200 or 0x400 is set and the view model is
         * non-null. A text event that arrives earlier would throw
         * UninitializedPropertyAccessException.
         */
        lateinit var viewModel: MyProfileViewModel
        
        
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // Edits are ignored while initialState is set, while loading.get() is true, or when the
            // text equals pendingText. So repeating the same text, for example when it is written
            // back by the binding, does not mark a change or re-run validation.
            if (!viewModel.initialState && text?.toString() != viewModel.pendingText?.toString() && viewModel.loading.get().not()) {
                viewModel.pendingText = text?.toString()
                // This code only sets the flag to true and never clears it, so a single accepted
                // edit leaves it set.
                viewModel.hasChangeOccurred.set(true)
                viewModel.conductValidation()
            }
        }
    }
    
    
    /**
     * Opens TakePictureActivity through the view model's view, using 777 as the request code. The
     * result handler has to match that same number.
     */
    class TakePictureClickHandler : View.OnClickListener {
        lateinit var viewModel: MyProfileViewModel
        
        
        override fun onClick(view: View) {
            val viewInterface = viewModel.view
            viewInterface.startActivityForResult(Intent(viewInterface.context, TakePictureActivity::class.java), 777)
        }
    }
    
    
    /**
     * Opens AddPhoneNumberActivity through the view model's view, using 7727 as the request code.
     * The result handler has to match that number.
     */
    class AddPhoneNumberClickHandler : View.OnClickListener {
        lateinit var viewModel: MyProfileViewModel
        
        
        override fun onClick(view: View) {
            val viewInterface = viewModel.view
            viewInterface.startActivityForResult(Intent(viewInterface.context, AddPhoneNumberActivity::class.java), 7727)
        }
    }
    
    
    // Inverse Binding Event Handlers
    
    val forenameWatcher = (object: InverseBindingListener {
        // Reverse direction for forename: reads the field's current text and assigns it to the
        // UserData held by userData. It calls no set on the ObservableField itself, and it does
        // nothing when the view model or the held UserData is null.
        override fun onChange() {
            val forenameValue = TextViewBindingAdapter.getTextString(forenameField)
             mViewModel?.userData?.get()?.also { userData ->
                userData.forename = forenameValue
            }
        }
    })
    
    val surnameWatcher = (object: InverseBindingListener {
        // Same pattern as forename. It writes the surname field's text into the held UserData and
        // is skipped when either the view model or its user data is null.
        override fun onChange() {
            val surnameValue = TextViewBindingAdapter.getTextString(surnameField)
             mViewModel?.userData?.get()?.also { userData ->
                userData.surname = surnameValue
            }
        }
    })
    
    val companynameWatcher = (object: InverseBindingListener {
        // Same pattern for companyname. Email has no listener like this, so its edits are not
        // copied into UserData by this binding.
        override fun onChange() {
            val companynameValue = TextViewBindingAdapter.getTextString(companynameField)
             mViewModel?.userData?.get()?.also { userData ->
                userData.companyname = companynameValue
            }
        }
    })
    
    val oldPasswordWatcher = (object: InverseBindingListener {
        // Unlike the user-data listeners, this one calls set on the view model's oldPassword
        // field. That field is the object registered under local id 3.
        override fun onChange() {
            val oldPasswordValue = TextViewBindingAdapter.getTextString(oldPasswordField)
             mViewModel?.oldPassword?.also { oldPassword ->
                oldPassword.set(oldPasswordValue)
            }
        }
    })
    
    val newPasswordWatcher = (object: InverseBindingListener {
        // Calls set on newPassword, the field registered under local id 8, using the new-password
        // field's current text.
        override fun onChange() {
            val newPasswordValue = TextViewBindingAdapter.getTextString(newPasswordField)
             mViewModel?.newPassword?.also { newPassword ->
                newPassword.set(newPasswordValue)
            }
        }
    })
    
    val confirmPasswordWatcher = (object: InverseBindingListener {
        // Copies the confirm field's text into repeatPassword, the field registered under local id
        // 0 as newPasswordConfirm.
        override fun onChange() {
            val confirmPasswordValue = TextViewBindingAdapter.getTextString(confirmPasswordField)
             mViewModel?.repeatPassword?.also { repeatPassword ->
                repeatPassword.set(confirmPasswordValue)
            }
        }
    })
    
    // callback impls
    val viewModelVerificationClickHandler: View.OnClickListener
    /**
     * Built in the constructor as ClickAdapter(this, 1), while the unsuffixed handler uses id 2.
     * executeBindings attaches id 1 to firstActionLayout and id 2 to secondActionLayout, and the
     * ids come back in _internalCallbackOnClick.
     */
    val viewModelVerificationClickHandler1: View.OnClickListener
    // dirty flags
    var mDirtyFlags = -1L
    
    // views
    val contentLayout: LinearLayout
    val firstActionLayout: LinearLayout
    /**
     * Shows the formatted phone number. It is GONE when UserData.phone is null or empty.
     */
    val phoneView: TextView
    /**
     * Its image and tint follow the verification status: check in green when the status is above
     * 0, and ic_account_unverified in orange otherwise.
     */
    val statusIcon: AppCompatImageView
    val verificationButton: TextView
    val secondActionLayout: LinearLayout
    val pictureButton: AppCompatImageView
    /**
     * The forename, surname and companyname fields lose focusability and take the disabled look
     * once the status is above 0. Email keeps its look in every state.
     */
    val forenameField: EditText
    val surnameField: EditText
    val emailField: EditText
    val companynameField: EditText
    val oldPasswordField: EditText
    val newPasswordField: EditText
    val confirmPasswordField: EditText
    
    
    /**
     * Registers the view model under local id 9, so its own notifications reach onChangeViewModel.
     * Bit 0x200 is part of every field mask in executeBindings, so one call makes the next pass
     * re-read every view-model observable and re-point the reused handlers.
     */
    override fun setViewModel(viewModel: MyProfileViewModel?) {
        updateRegistration(9, viewModel)
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0b1000000000L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }
    
    
    /**
     * Only variable id 83 is accepted, and it is routed through setViewModel so the registration
     * and dirty bit are kept. Any other id returns false, telling the caller this binding has no
     * such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (83 == variableId) {
            setViewModel(variable as MyProfileViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }
    
    
    /**
     * Passes the same owner down to the included toolbar binding, so both bindings observe with
     * one lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) = super.setLifecycleOwner(lifecycleOwner).also { 
        toolbarBinding.lifecycleOwner = lifecycleOwner
    }
    
    
    /**
     * Reports a pending pass when any of this binding's own bits is set. Otherwise it defers to
     * the toolbar, so pending toolbar work also counts.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0b0L) return true
        }
        return toolbarBinding.hasPendingBindings()
    }
    
    
    /**
     * Replaces the flags with 0x400 instead of ORing it in. Every mask in executeBindings includes
     * 0x400, so one full pass re-reads all fields and also runs the one-time setup that only 0x400
     * selects. The toolbar is invalidated as well.
     */
    override fun invalidateAll() = synchronized(this) {
        mDirtyFlags = 0b10000000000L
    }.also { 
        toolbarBinding.invalidateAll()
        requestRebind()
    }
    
    
    /**
     * Each local id maps to bit 1 shl id, and the ids match the updateRegistration calls in
     * executeBindings. For example, id 4 (userData) sets 0x10, which mask 0x610 then picks up. An
     * unknown id returns false, which reports that nothing was marked dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = when (localFieldId) {
        0 -> {
            onChangeViewModelNewPasswordConfirm(`object` as ChangeableObservableField<String>?, fieldId)
        }
        1 -> {
            onChangeViewModelVerificationButtonText2(`object` as ObservableField<String>?, fieldId)
        }
        2 -> {
            onChangeViewModelVerificationStatus(`object` as ObservableInt?, fieldId)
        }
        3 -> {
            onChangeViewModelOldPassword(`object` as ChangeableObservableField<String>?, fieldId)
        }
        4 -> {
            onChangeViewModelUserData(`object` as ObservableField<UserData>?, fieldId)
        }
        5 -> {
            onChangeViewModelVerificationButtonText(`object` as ObservableField<String>?, fieldId)
        }
        6 -> {
            onChangeToolbarLayout(`object` as ToolbarOldBinding?, fieldId)
        }
        7 -> {
            onChangeViewModelVerificationMessage(`object` as ObservableField<String>?, fieldId)
        }
        8 -> {
            onChangeViewModelNewPassword(`object` as ChangeableObservableField<String>?, fieldId)
        }
        9 -> {
            onChangeViewModel(`object` as MyProfileViewModel?, fieldId)
        }
        else -> false
    }
    
    
    /**
     * Every handler below follows this pattern: only a BR._all notification marks the field dirty,
     * and any other fieldId returns false with no change. Bit 0x2 re-reads verifyButtonText2 into
     * bioText.
     */
    private fun onChangeViewModelVerificationButtonText2(localFieldObj: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0b10L
            return true
        }
    }
    
    
    /**
     * Bit 0x4 re-runs the whole verification block: icon, tint, message colour, both action
     * layouts, and the background, colour and focusability of the forename, surname and
     * companyname fields.
     */
    private fun onChangeViewModelVerificationStatus(localFieldObj: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0b100L
            return true
        }
    }
    
    
    /**
     * Bit 0x8 re-reads oldPassword and writes it into oldPasswordField.
     */
    private fun onChangeViewModelOldPassword(localFieldObj: ChangeableObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0b1000L
            return true
        }
    }
    
    
    /**
     * Bit 0x10 re-reads userData. This refreshes the name, email and company texts, the phone row,
     * the avatar, the password hint and the old-password visibility.
     */
    private fun onChangeViewModelUserData(localFieldObj: ObservableField<UserData>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0b10000L
            return true
        }
    }
    
    
    /**
     * Bit 0x20 re-reads verifyButtonText1 into emailText.
     */
    private fun onChangeViewModelVerificationButtonText(localFieldObj: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0b100000L
            return true
        }
    }
    
    
    /**
     * Bit 0x40 is left out of every mask in executeBindings. The toolbar's views are updated by
     * executeBindingsOn(toolbarBinding) at the end of each pass.
     */
    private fun onChangeToolbarLayout(localFieldObj: ToolbarOldBinding?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0b1000000L
            return true
        }
    }
    
    
    /**
     * Bit 0x80 re-reads verificationStatusText into verificationButton's text.
     */
    private fun onChangeViewModelVerificationMessage(localFieldObj: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0b10000000L
            return true
        }
    }
    
    
    /**
     * Bit 0x100 re-reads newPassword into newPasswordField.
     */
    private fun onChangeViewModelNewPassword(localFieldObj: ChangeableObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0b100000000L
            return true
        }
    }
    
    
    /**
     * Bit 0x1 re-reads repeatPassword into confirmPasswordField.
     */
    private fun onChangeViewModelNewPasswordConfirm(localFieldObj: ChangeableObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0b1L
            return true
        }
    }
    
    
    /**
     * Same bit as setViewModel (0x200), so a full view-model notification re-reads every field,
     * just as replacing the view model does.
     */
    private fun onChangeViewModel(localFieldObj: MyProfileViewModel?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0b1000000000L
            return true
        }
    }
    
    
    /**
     * Collects 19 entries from the root view hierarchy, using the include table from the
     * companion, and hands them to the array constructor.
     */
    constructor(_bindingComponent: DataBindingComponent?, _root: View) : this (
        _bindingComponent, _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 19, includedLayouts, null))
    
    /**
     * Slot map: 0 root layout, 1 avatarImage, 2 pictureButton, 3–9 the seven edit fields, 10
     * phoneView, 11 nameText, 12 statusIcon, 13 verificationButton, 14 and 16 the action layouts,
     * 15 emailText, 17 bioText, 18 the toolbar binding. The 10 passed to super is the count of
     * local ids 0–9 used by updateRegistration.
     */
    constructor(_bindingComponent: DataBindingComponent?, _root: View, bindings: Array<Any?>) : super(_bindingComponent, _root, 10, bindings[11] as TextView, bindings[1] as SimpleDraweeView, bindings[18] as ToolbarOldBinding, bindings[15] as TextView, bindings[17] as TextView) {
        nameText.tag = null
        contentLayout = (bindings[0] as LinearLayout).also { 
             it.tag = null
        }
        phoneView = (bindings[10] as TextView).also { 
             it.tag = null
        }
        statusIcon = (bindings[12] as AppCompatImageView).also { 
             it.tag = null
        }
        verificationButton = (bindings[13] as TextView).also { 
             it.tag = null
        }
        firstActionLayout = (bindings[14] as LinearLayout).also { 
             it.tag = null
        }
        secondActionLayout = (bindings[16] as LinearLayout).also { 
             it.tag = null
        }
        pictureButton = (bindings[2] as AppCompatImageView).also { 
             it.tag = null
        }
        forenameField = (bindings[3] as EditText).also { 
            it.tag = null
        }
        surnameField = (bindings[4] as EditText).also { 
            it.tag = null
        }
        emailField = (bindings[5] as EditText).also { 
            it.tag = null
        }
        companynameField = (bindings[6] as EditText).also { 
            it.tag = null
        }
        oldPasswordField = (bindings[7] as EditText).also { 
            it.tag = null
        }
        newPasswordField = (bindings[8] as EditText).also { 
            it.tag = null
        }
        confirmPasswordField = (bindings[9] as EditText).also { 
            it.tag = null
        }
        avatarImage.tag = null
        emailText.tag = null
        bioText.tag = null
        // Tags are cleared on every bound view, and the root is then tagged with this binding.
        setRootTag(_root)
        // listeners
        viewModelVerificationClickHandler = ClickAdapter(this, 2)
        viewModelVerificationClickHandler1 = ClickAdapter(this, 1)
        // Must run last: it needs toolbarBinding from super and queues the first full pass with
        // 0x400.
        invalidateAll()
    }
    
    
    /**
     * Maps ClickAdapter ids to openVerification with the same number: id 1 from firstActionLayout
     * and id 2 from secondActionLayout. The view model is read once into a local. A click while it
     * is null is ignored.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            1 -> {
                // localize variables for thread safety
                val viewModel = mViewModel
                viewModel?.let {
                    it.openVerification(1)
                }
            }
            2 -> {
                // localize variables for thread safety
                val viewModel = mViewModel
                viewModel?.let {
                    it.openVerification(2)
                }
            }
        }
    }
    
    
    override fun executeBindings() {
        // The flags are copied and zeroed under the lock. Notifications that arrive during the
        // pass set new bits and trigger another pass, so they are not lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0b0L
        }
        // field variables
        var hasPhone = false
        // Each local keeps its default when the view model or a field is null. For example,
        // verificationStatusValue stays 0, which gives the unverified styling.
        var surnameBackground: Drawable? = null
        var vmUserDataPhone: String? = null
        var phoneVisibility = 0
        var companynameBackground: Drawable? = null
        var firstActionVisibility = 0
        var statusIconResource = 0
        var newPasswordHint: String? = null
        var isVerificationStatusTwo = false
        var forenameBackground: Drawable? = null
        var verificationMessageValue: String? = null
        var verificationButtonText2Value: String? = null
        var vmUserDataEmail: String? = null
        var addPhoneText: String? = null
        var verificationMessageColor = 0
        var newPasswordConfirmValue: String? = null
        var surnameTextColor = 0
        var oldPasswordValue: String? = null
        var companynameTextColor = 0
        var verificationStatusValue = 0
        var textWatcher: ViewModelTextWatcher? = null
        var addPhoneNumberHandler: AddPhoneNumberClickHandler? = null
        var vmUserDataCompanyname: String? = null
        var newPasswordValue: String? = null
        var takePictureHandler: TakePictureClickHandler? = null
        var vmUserDataForename: String? = null
        var statusIconTint = 0
        var oldPasswordVisibility = 0
        var vmUserDataSurname: String? = null
        var forenameTextColor = 0
        var verificationButtonTextValue: String? = null
        var vmUserDataAvatarUrl: String? = null
        var fieldsFocusable = false
        
        // Read once, so the whole pass works with one view model even if setViewModel runs
        // meanwhile.
        val viewModel = mViewModel
        // 0x7bf covers every field bit except the toolbar's 0x40, plus 0x200 and 0x400. When only
        // the toolbar changed, all reads are skipped.
        if ((dirtyFlags and 0x7bfL) != 0b0L) {
            
                // Each mask is the field bit plus 0x600. For example, 0x601 is repeatPassword
                // (0x1) plus view model (0x200) plus invalidate (0x400). updateRegistration moves
                // the listener for id 0 to the current object, and a null object leaves the id
                // with no object.
                if ((dirtyFlags and 0x601L) != 0b0L) {
                    var newPasswordConfirm: ChangeableObservableField<String>? = null
                    if (viewModel != null) {
                        // read viewModel.newPasswordConfirm
                        newPasswordConfirm = viewModel.repeatPassword
                    }
                    updateRegistration(0, newPasswordConfirm)

                    if (newPasswordConfirm != null) {
                        // read viewModel.newPasswordConfirm.get()
                        newPasswordConfirmValue = newPasswordConfirm.get()
                    }
                }
                // Holder fields are reused, so the same listener objects survive across passes and
                // only their viewModel is replaced. With a null view model these locals stay null,
                // and the listener block below attaches null handlers.
                if ((dirtyFlags and 0x600L) != 0b0L && viewModel != null) {
                    textWatcher = viewModelTextWatcher
                    if (textWatcher == null) {
                        textWatcher = ViewModelTextWatcher()
                        viewModelTextWatcher = textWatcher
                    }
                    textWatcher.viewModel = viewModel

                    takePictureHandler = editUser
                    if (takePictureHandler == null) {
                        takePictureHandler = TakePictureClickHandler()
                        editUser = takePictureHandler
                    }
                    takePictureHandler.viewModel = viewModel

                    addPhoneNumberHandler = addEmailHandler
                    if (addPhoneNumberHandler == null) {
                        addPhoneNumberHandler = AddPhoneNumberClickHandler()
                        addEmailHandler = addPhoneNumberHandler
                    }
                    addPhoneNumberHandler.viewModel = viewModel
                }
                if ((dirtyFlags and 0x602L) != 0b0L) {
                    var verificationButtonText2: ObservableField<String>? = null
                    if (viewModel != null) {
                        // read viewModel.verifyButtonText2
                        verificationButtonText2 = viewModel.verifyButtonText2
                    }
                    updateRegistration(1, verificationButtonText2)

                    if (verificationButtonText2 != null) {
                        // read viewModel.verifyButtonText2.get()
                        verificationButtonText2Value = verificationButtonText2.get()
                    }
                }
                if ((dirtyFlags and 0x604L) != 0b0L) {
                    var verificationStatus: ObservableInt? = null
                    if (viewModel != null) {
                        // read viewModel.verificationType
                        verificationStatus = viewModel.verificationType
                    }
                    updateRegistration(2, verificationStatus)

                    if (verificationStatus != null) {
                        // read viewModel.verificationType.get()
                        verificationStatusValue = verificationStatus.get()
                    }

                    // Worked cases. Status 2 hides firstActionLayout and applies the verified
                    // look. Status 0 (or negative) gives the white background, greyish_brown text,
                    // focusable fields and an orange unverified icon. Status 1 or 3 gives the
                    // verified look with the first action shown.
                    val isNotVerificationStatusTwo = verificationStatusValue != 2
                    isVerificationStatusTwo = verificationStatusValue == 2
                    val isVerified = verificationStatusValue > 0
                    // bits above 0x400 record the branch taken; only 0x4000 and 0x80000000000 are read back
                    if ((dirtyFlags and 0x604L) != 0b0L) {
                        dirtyFlags = dirtyFlags or if (isNotVerificationStatusTwo) 0x40000L else 0x20000L
                    }
                    if ((dirtyFlags and 0x604L) != 0b0L) {
                        dirtyFlags = dirtyFlags or if (isVerificationStatusTwo) 0x100000000000L else 0x80000000000L
                    }
                    if ((dirtyFlags and 0x604L) != 0b0L) {
                        dirtyFlags = if (isVerified) {
                            dirtyFlags or 0x100000L or 0x400000L or 0x1000000L or 0x40000000L or 0x100000000L or
                                    0x400000000L or 0x4000000000L or 0x10000000000L or 0x40000000000L or 0x400000000000L
                        } else {
                            dirtyFlags or 0x80000L or 0x200000L or 0x800000L or 0x20000000L or 0x80000000L or
                                    0x200000000L or 0x2000000000L or 0x8000000000L or 0x20000000000L or 0x200000000000L
                        }
                    }

                    firstActionVisibility = if (isNotVerificationStatusTwo) View.VISIBLE else View.GONE
                    companynameBackground = if (isVerified) AppCompatResources.getDrawable(companynameField.context, pl.dormevia.R.drawable.dormevia_disabled_edit_text)
                        else AppCompatResources.getDrawable(companynameField.context, pl.dormevia.R.drawable.white_edit_text)
                    companynameTextColor = if (isVerified) ViewDataBinding.getColorFromResource(companynameField, pl.dormevia.R.color.dormevia_grey_disabled_txt)
                        else ViewDataBinding.getColorFromResource(companynameField, pl.dormevia.R.color.greyish_brown)
                    forenameBackground = if (isVerified) AppCompatResources.getDrawable(forenameField.context, pl.dormevia.R.drawable.dormevia_disabled_edit_text)
                        else AppCompatResources.getDrawable(forenameField.context, pl.dormevia.R.drawable.white_edit_text)
                    // Only forename, surname and companyname use this value. They stop taking
                    // focus once the status is above 0.
                    fieldsFocusable = !isVerified
                    surnameBackground = AppCompatResources.getDrawable(surnameField.context,
                        if (isVerified) pl.dormevia.R.drawable.dormevia_disabled_edit_text else pl.dormevia.R.drawable.white_edit_text)
                    statusIconResource = if (isVerified) pl.dormevia.R.drawable.check else pl.dormevia.R.drawable.ic_account_unverified
                    statusIconTint = if (isVerified) ViewDataBinding.getColorFromResource(statusIcon, pl.dormevia.R.color.dormevia_nice_green)
                        else ViewDataBinding.getColorFromResource(statusIcon, pl.dormevia.R.color.dormevia_orange)
                    // Only the text colour of verificationButton follows the status here. Its text
                    // comes from verificationStatusText under mask 0x680.
                    verificationMessageColor = if (isVerified) ViewDataBinding.getColorFromResource(verificationButton, pl.dormevia.R.color.dormevia_nice_green)
                        else ViewDataBinding.getColorFromResource(verificationButton, pl.dormevia.R.color.dormevia_orange)
                    forenameTextColor = if (isVerified) ViewDataBinding.getColorFromResource(forenameField, pl.dormevia.R.color.dormevia_grey_disabled_txt)
                        else ViewDataBinding.getColorFromResource(forenameField, pl.dormevia.R.color.greyish_brown)
                    surnameTextColor = if (isVerified) ViewDataBinding.getColorFromResource(surnameField, pl.dormevia.R.color.dormevia_grey_disabled_txt)
                        else ViewDataBinding.getColorFromResource(surnameField, pl.dormevia.R.color.greyish_brown)
                }
                if ((dirtyFlags and 0x608L) != 0b0L) {
                    var oldPassword: ChangeableObservableField<String>? = null
                    if (viewModel != null) {
                        // read viewModel.oldPassword
                        oldPassword = viewModel.oldPassword
                    }
                    updateRegistration(3, oldPassword)

                    if (oldPassword != null) {
                        // read viewModel.oldPassword.get()
                        oldPasswordValue = oldPassword.get()
                    }
                }
                if ((dirtyFlags and 0x610L) != 0b0L) {
                    var userData: ObservableField<UserData>? = null
                    if (viewModel != null) {
                        // read viewModel.userData
                        userData = viewModel.userData
                    }
                    updateRegistration(4, userData)

                    var vmUserData: UserData? = null
                    if (userData != null) {
                        // read viewModel.userData.get()
                        vmUserData = userData.get()
                    }

                    // Stays false when UserData is null. The new-password hint then shows
                    // create_password and the old-password field is hidden.
                    var vmHasPassword = false
                    if (vmUserData != null) {
                        vmUserDataSurname = vmUserData.surname
                        vmHasPassword = vmUserData.hasPassword
                        vmUserDataCompanyname = vmUserData.companyname
                        vmUserDataAvatarUrl = vmUserData.avatarUrl
                        vmUserDataPhone = vmUserData.phone
                        vmUserDataForename = vmUserData.forename
                        vmUserDataEmail = vmUserData.email
                    }
                    if ((dirtyFlags and 0x610L) != 0b0L) {
                        dirtyFlags = if (vmHasPassword) {
                            dirtyFlags or 0x10000000L or 0x1000000000L
                        } else {
                            dirtyFlags or 0x8000000L or 0x800000000L
                        }
                    }
                    newPasswordHint = if (vmHasPassword) newPasswordField.resources.getString(pl.dormevia.R.string.new_pass)
                        else newPasswordField.resources.getString(pl.dormevia.R.string.create_password)
                    oldPasswordVisibility = if (vmHasPassword) View.VISIBLE else View.GONE
                    // TextUtils.isEmpty treats null and "" alike. So a null phone and an empty
                    // phone both hide phoneView and show add_phone_number in nameText.
                    hasPhone = !TextUtils.isEmpty(vmUserDataPhone)
                    if ((dirtyFlags and 0x610L) != 0b0L) {
                        dirtyFlags = if (hasPhone) {
                            dirtyFlags or 0x1000L or 0x4000L or 0x10000L
                        } else {
                            dirtyFlags or 0x800L or 0x2000L or 0x8000L
                        }
                    }
                    phoneVisibility = if (hasPhone) View.VISIBLE else View.GONE
                    addPhoneText = nameText.resources.getString(
                        if (hasPhone) pl.dormevia.R.string.change_phone_number else pl.dormevia.R.string.add_phone_number)
                }
                if ((dirtyFlags and 0x620L) != 0b0L) {
                    var verificationButtonText: ObservableField<String>? = null
                    if (viewModel != null) {
                        // read viewModel.verifyButtonText1
                        verificationButtonText = viewModel.verifyButtonText1
                    }
                    updateRegistration(5, verificationButtonText)

                    if (verificationButtonText != null) {
                        // read viewModel.verifyButtonText1.get()
                        verificationButtonTextValue = verificationButtonText.get()
                    }
                }
                if ((dirtyFlags and 0x680L) != 0b0L) {
                    var verificationMessage: ObservableField<String>? = null
                    if (viewModel != null) {
                        // read viewModel.verificationStatusText
                        verificationMessage = viewModel.verificationStatusText
                    }
                    updateRegistration(7, verificationMessage)

                    if (verificationMessage != null) {
                        // read viewModel.verificationStatusText.get()
                        verificationMessageValue = verificationMessage.get()
                    }
                }
                if ((dirtyFlags and 0x700L) != 0b0L) {
                    var newPassword: ChangeableObservableField<String>? = null
                    if (viewModel != null) {
                        // read viewModel.newPassword
                        newPassword = viewModel.newPassword
                    }
                    updateRegistration(8, newPassword)

                    if (newPassword != null) {
                        // read viewModel.newPassword.get()
                        newPasswordValue = newPassword.get()
                    }
                }
        }
        var hideSecondAction = (dirtyFlags and 0x80000000000L) != 0b0L && verificationStatusValue == 1
        // Bit 0x4000 is set only on the has-phone branch of the user-data block. Formatting
        // therefore runs only for a non-empty number, using the region argument "PL".
        var formattedPhone: String? = if ((dirtyFlags and 0x4000L) != 0b0L) PhoneNumberUtils.formatNumber(vmUserDataPhone, "PL") else null
        // When there is no phone, the text becomes "" so an earlier number is cleared. Outside a
        // user-data pass the value is null, but phoneView is not written then because its setText
        // sits under the same 0x610 mask.
        if ((dirtyFlags and 0x610L) != 0b0L) {
            if (!hasPhone) {
                formattedPhone = ""
            }
        } else {
            formattedPhone = null
        }
        // 0 equals View.VISIBLE, but the value is applied only under mask 0x604, and that branch
        // always assigns it first.
        var secondActionVisibility = 0
        if ((dirtyFlags and 0x604L) != 0b0L) {
            if (isVerificationStatusTwo) {
                hideSecondAction = true
            }
            if ((dirtyFlags and 0x604L) != 0b0L) {
                dirtyFlags = dirtyFlags or if (hideSecondAction) 0x4000000L else 0x2000000L
            }
            secondActionVisibility = if (hideSecondAction) View.GONE else View.VISIBLE
        }
        // batch finished
        if ((dirtyFlags and 0x600L) != 0b0L) {
            nameText.setOnClickListener(addPhoneNumberHandler)
            pictureButton.setOnClickListener(takePictureHandler)
            TextViewBindingAdapter.setTextWatcher(forenameField, null, textWatcher, null, forenameWatcher)
            viewModel?.let { addConditionalTextWatcher(forenameField, true, it) }
            TextViewBindingAdapter.setTextWatcher(surnameField, null, textWatcher, null, surnameWatcher)
            viewModel?.let { addConditionalTextWatcher(surnameField, true, it) }
            viewModel?.let { addConditionalTextWatcher(emailField, true, it) }
            TextViewBindingAdapter.setTextWatcher(companynameField, null, textWatcher, null, companynameWatcher)
            viewModel?.let { addConditionalTextWatcher(companynameField, true, it) }
            TextViewBindingAdapter.setTextWatcher(oldPasswordField, null, textWatcher, null, oldPasswordWatcher)
            viewModel?.let { addConditionalTextWatcher(oldPasswordField, true, it) }
            TextViewBindingAdapter.setTextWatcher(newPasswordField, null, textWatcher, null, newPasswordWatcher)
            viewModel?.let { addConditionalTextWatcher(newPasswordField, true, it) }
            TextViewBindingAdapter.setTextWatcher(confirmPasswordField, null, textWatcher, null, confirmPasswordWatcher)
            viewModel?.let { addConditionalTextWatcher(confirmPasswordField, true, it) }
            toolbarBinding.setViewModel(viewModel)
        }
        // The adapter's setText leaves a view alone when its content is unchanged. Text that came
        // from the field itself is therefore not written back, and the cursor is not reset.
        if ((dirtyFlags and 0x610L) != 0b0L) {
            TextViewBindingAdapter.setText(nameText, addPhoneText)
            phoneView.visibility = phoneVisibility
            TextViewBindingAdapter.setText(phoneView, formattedPhone)
            TextViewBindingAdapter.setText(forenameField, vmUserDataForename)
            TextViewBindingAdapter.setText(surnameField, vmUserDataSurname)
            TextViewBindingAdapter.setText(emailField, vmUserDataEmail)
            TextViewBindingAdapter.setText(companynameField, vmUserDataCompanyname)
            oldPasswordField.visibility = oldPasswordVisibility
            newPasswordField.hint = newPasswordHint
            avatarImage.setImageURI(vmUserDataAvatarUrl)
        }
        // All view writes for the verification state happen together, from values computed in the
        // 0x604 block. A status change touches only these views.
        if ((dirtyFlags and 0x604L) != 0b0L) {
            statusIcon.setImageResource(statusIconResource)
            setImageTint(statusIcon, statusIconTint)
            verificationButton.setTextColor(verificationMessageColor)
            firstActionLayout.visibility = firstActionVisibility
            secondActionLayout.visibility = secondActionVisibility
            forenameField.background = forenameBackground
            forenameField.isFocusable = fieldsFocusable
            forenameField.setTextColor(forenameTextColor)
            surnameField.background = surnameBackground
            surnameField.isFocusable = fieldsFocusable
            surnameField.setTextColor(surnameTextColor)
            companynameField.background = companynameBackground
            companynameField.isFocusable = fieldsFocusable
            companynameField.setTextColor(companynameTextColor)
        }
        if ((dirtyFlags and 0x680L) != 0b0L) {
            TextViewBindingAdapter.setText(verificationButton, verificationMessageValue)
        }
        // Only invalidateAll sets 0x400, so these run once per invalidate and not on field
        // changes. They attach the verification click handlers, set the toolbar title to
        // profile_settings, allow back and disallow close.
        if ((dirtyFlags and 0x400L) != 0b0L) {
            firstActionLayout.setOnClickListener(viewModelVerificationClickHandler1)
            secondActionLayout.setOnClickListener(viewModelVerificationClickHandler)
            toolbarBinding.setTitleMiddle(root.resources.getString(pl.dormevia.R.string.profile_settings))
            toolbarBinding.setAllowBack(true)
            toolbarBinding.setAllowClose(false)
        }
        if ((dirtyFlags and 0x608L) != 0b0L) {
            TextViewBindingAdapter.setText(oldPasswordField, oldPasswordValue)
        }
        if ((dirtyFlags and 0x700L) != 0b0L) {
            TextViewBindingAdapter.setText(newPasswordField, newPasswordValue)
        }
        if ((dirtyFlags and 0x601L) != 0b0L) {
            TextViewBindingAdapter.setText(confirmPasswordField, newPasswordConfirmValue)
        }
        // emailText shows verifyButtonText1, and bioText (below) shows verifyButtonText2.
        if ((dirtyFlags and 0x620L) != 0b0L) {
            TextViewBindingAdapter.setText(emailText, verificationButtonTextValue)
        }
        if ((dirtyFlags and 0x602L) != 0b0L) {
            TextViewBindingAdapter.setText(bioText, verificationButtonText2Value)
        }
        // Runs on every pass, whatever bits were set here. The toolbar binding decides from its
        // own flags whether anything needs updating.
        ViewDataBinding.executeBindingsOn(toolbarBinding)
    }
    
    
    // listener holders, created once and reused between bindings
    
    var addEmailHandler: EditProfileBinding.AddPhoneNumberClickHandler? = null
    
    /**
     * Holds the TakePictureClickHandler that executeBindings attaches to pictureButton.
     * addEmailHandler above holds the AddPhoneNumberClickHandler attached to nameText. Both stay
     * null until a pass runs with a non-null view model.
     */
    var editUser: EditProfileBinding.TakePictureClickHandler? = null
    
    /**
     * The single ViewModelTextWatcher shared by the six fields. Only its viewModel is replaced
     * when the view model changes.
     */
    var viewModelTextWatcher: EditProfileBinding.ViewModelTextWatcher? = null
    
}
