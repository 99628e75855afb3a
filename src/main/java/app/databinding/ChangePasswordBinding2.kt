package app.databinding

import androidx.lifecycle.LifecycleOwner
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.DataBindingComponent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.base.BaseValidatedActivity
import app.password.reset.ChangePasswordErrorListener
import app.password.reset.PasswordChangedListener
import app.password.reset.SetPasswordErrorListener
import app.password.reset.SetPasswordViewModel
import app.password.reset.TokenSuccessListener
import app.ui.callback.ClickAdapter
import app.ui.helpers.addConditionalTextWatcher
import com.orhanobut.hawk.Hawk
import pl.dormevia.R
import pl.dormevia.api.Api
import pl.dormevia.util.TokenManager

/**
 * Observable slots 0 to 4 map to dirty bits 1, 2, 4, 8 and 0x10 through onFieldChange. Bit 0x20 is
 * a full rebind. Bits from 0x40 upward are only set inside executeBindings.
 */
class ChangePasswordBinding2 : ActivitySetNewPasswordBinding, ClickAdapter.ClickCallback {
    val container: LinearLayout
    lateinit var passwordConfirmationInput: EditText
    val resetPasswordLink: TextView
    val saveClickListener: View.OnClickListener
    val resetClickListener: View.OnClickListener

    companion object {
        /**
         * Seven views are mapped. The toolbar include sits at view index 6, which is why the
         * constructor reads os[6] as a ToolbarOldBinding.
         */
        val includes = ViewDataBinding.IncludedLayouts(7).apply {
            setIncludes(0, arrayOf("item_toolbar_old"), intArrayOf(6), intArrayOf(R.layout.item_toolbar_old))
        }
    }

    // Inverse bindings: copy the edited text back into the view model
    var passwordInputTextChanged = object : InverseBindingListener {

        // passwordInput writes into repeatPassword, the same field executeBindings shows in
        // passwordInput, so the two-way link stays on one field.
        override fun onChange() {
            val system = TextViewBindingAdapter.getTextString(passwordInput)
            val model = viewModel
            if (model != null) {
                val field = model.repeatPassword
                if (field != null) {
                    field.set(system)
                }
            }
        }
    }

    var confirmPasswordInputTextChanged = object : InverseBindingListener {

        // confirmPasswordInput is tied both ways to resetCode.
        override fun onChange() {
            val system = TextViewBindingAdapter.getTextString(confirmPasswordInput)
            val model = viewModel
            if (model != null) {
                val field = model.resetCode
                if (field != null) {
                    field.set(system)
                }
            }
        }
    }

    var passwordConfirmationInputTextChanged = object : InverseBindingListener {

        // passwordConfirmationInput is tied both ways to password.
        override fun onChange() {
            val system = TextViewBindingAdapter.getTextString(passwordConfirmationInput)
            val model = viewModel
            if (model != null) {
                val field = model.password
                if (field != null) {
                    field.set(system)
                }
            }
        }
    }

    // Bits of pending binding changes; -1 marks everything as changed
    var dirtyFlags = -1L

    constructor(bindingComponent: DataBindingComponent, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, null))

    /**
     * The 5 passed to super is the number of observable slots that updateRegistration may use,
     * indexes 0 to 4.
     */
    constructor(bindingComponent: DataBindingComponent, view: View, os: Array<Any?>) : super(bindingComponent, view, 5, os[2] as EditText, os[3] as EditText, os[6] as ToolbarOldBinding, os[5] as Button) {
        this.passwordInput.tag = null
        this.confirmPasswordInput.tag = null
        this.container = os[0] as LinearLayout
        this.container.tag = null
        this.passwordConfirmationInput = os[1] as EditText
        this.passwordConfirmationInput.tag = null
        this.resetPasswordLink = os[4] as TextView
        this.resetPasswordLink.tag = null
        this.submitButton.setTag(null)
        setRootTag(view)
        this.saveClickListener = ClickAdapter(this, 2)
        this.resetClickListener = ClickAdapter(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit 0x20 is set, and every mask in executeBindings includes it,
            // so every view gets rebound.
            dirtyFlags = 32L
        }
        includedBinding.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // The included toolbar binding also counts as pending work.
        return if(includedBinding.hasPendingBindings()) true else false
    }

    private fun onChangeToolbarLayout(toolbarOldBinding: ToolbarOldBinding?, fieldId: Int): Boolean {
        // Only fieldId 0, meaning the whole object changed, marks the binding dirty. A
        // notification for one property id returns false and is ignored.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        return true
    }

    private fun onChangeViewModel(setPasswordViewModel: SetPasswordViewModel?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        return true
    }

    private fun onChangeViewModelOldPassword(observableField: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8L
        }
        return true
    }

    private fun onChangeViewModelPassword(observableField: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        return true
    }

    private fun onChangeViewModelPasswordConfirmation(observableField: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFieldChange(localFieldId: Int, any: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot given to updateRegistration: 0 toolbar, 1 resetCode, 2 view
        // model, 3 password, 4 repeatPassword.
        if(localFieldId != 0) {
            if(localFieldId != 1) {
                if(localFieldId != 2) {
                    if(localFieldId != 3) {
                        if(localFieldId != 4) {
                            return false
                        }
                        return onChangeViewModelPassword(any as ObservableField<String>?, fieldId)
                    }
                    return onChangeViewModelOldPassword(any as ObservableField<String>?, fieldId)
                }
                return onChangeViewModel(any as SetPasswordViewModel?, fieldId)
            }
            return onChangeViewModelPasswordConfirmation(any as ObservableField<String>?, fieldId)
        }
        return onChangeToolbarLayout(any as ToolbarOldBinding?, fieldId)
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includedBinding.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, any: Any?): Boolean {
        // Only variable id 83 is accepted. It is the same id setViewModel passes to
        // notifyPropertyChanged.
        if (variableId != 83) {
            return false
        }
        setViewModel(any as SetPasswordViewModel?)
        return true
    }

    override fun setViewModel(setPasswordViewModel: SetPasswordViewModel?) {
        // Registering slot 2 means a change on the view model itself sets bit 4 through
        // onFieldChange.
        updateRegistration(2, setPasswordViewModel)
        this.viewModel = setPasswordViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change that arrives during this pass
            // schedules another pass instead of being lost.
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val setPasswordViewModel = this.viewModel
        // 0x3e covers every bit except the toolbar bit 1. A toolbar-only change leaves the fields
        // and the button untouched.
        val bindingFlags = flags and 0x3eL
        var resetCodeField: ObservableField<String>?
        var resetCodeText: String?
        var passwordField: ObservableField<String>?
        var passwordText: String?
        val repeatPasswordText: String?
        val repeatPasswordFilled: Boolean
        if (bindingFlags != 0L) {
            if ((flags and 0x26L) != 0L) {
                resetCodeField = setPasswordViewModel?.resetCode
                updateRegistration(1, resetCodeField)
                resetCodeText = resetCodeField?.get()
            } else {
                resetCodeField = null
                resetCodeText = null
            }
            if ((flags and 0x2cL) != 0L) {
                passwordField = setPasswordViewModel?.password
                updateRegistration(3, passwordField)
                passwordText = passwordField?.get()
            } else {
                passwordText = null
                passwordField = null
            }
            val repeatPasswordField = setPasswordViewModel?.repeatPassword
            updateRegistration(4, repeatPasswordField)
            repeatPasswordText = repeatPasswordField?.get()
            // A null text gives isEmpty null, which falls back to false, so the field counts as
            // filled. Only "" counts as empty.
            repeatPasswordFilled = !(repeatPasswordText?.isEmpty() ?: false)
            if (bindingFlags != 0L) {
                if (repeatPasswordFilled) {
                    flags = flags or 0x200L
                } else {
                    flags = flags or 0x100L
                }
            }
        } else {
            repeatPasswordText = null
            repeatPasswordFilled = false
            resetCodeField = null
            resetCodeText = null
            passwordText = null
            passwordField = null
        }
        var resetCodeFilled: Boolean
        // resetCode is read again here, because the first read is skipped when neither bit 2, 4
        // nor 0x20 is set.
        if ((flags and 0x200L) != 0L) {
            if (setPasswordViewModel != null) {
                resetCodeField = setPasswordViewModel.resetCode
            }
            updateRegistration(1, resetCodeField)
            if (resetCodeField != null) {
                resetCodeText = resetCodeField.get()
            }
            resetCodeFilled = !(resetCodeText?.isEmpty() ?: false)
        } else {
            resetCodeFilled = false
        }
        val submitFlags = flags and 0x3eL
        if (submitFlags != 0L) {
            // An empty repeatPassword forces resetCodeFilled false, so the button state needs all
            // three fields in turn.
            if (!repeatPasswordFilled) {
                resetCodeFilled = false
            }
            if (submitFlags != 0L) {
                if (resetCodeFilled) {
                    flags = flags or 0x80L
                } else {
                    flags = flags or 0x40L
                }
            }
        } else {
            resetCodeFilled = false
        }
        var passwordFilled: Boolean
        if ((flags and 0x80L) != 0L) {
            if (setPasswordViewModel != null) {
                passwordField = setPasswordViewModel.password
            }
            updateRegistration(3, passwordField)
            if (passwordField != null) {
                passwordText = passwordField.get()
            }
            passwordFilled = !(passwordText?.isEmpty() ?: false)
        } else {
            passwordFilled = false
        }
        // The submit button is enabled only when none of the three fields is empty
        val enabledFlags = flags and 0x3eL
        if (enabledFlags == 0L || !resetCodeFilled) {
            passwordFilled = false
        }
        // 0x34 is the view model, repeatPassword or a full rebind.
        if ((flags and 0x34L) != 0L) {
            TextViewBindingAdapter.setText(passwordInput, repeatPasswordText)
        }
        if ((flags and 0x20L) != 0L) {
            // The inverse text listeners are attached only on a full rebind, so they are set once
            // and not on each field change.
            TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, passwordInputTextChanged)
            TextViewBindingAdapter.setTextWatcher(confirmPasswordInput, null, null, null, confirmPasswordInputTextChanged)
            TextViewBindingAdapter.setTextWatcher(passwordConfirmationInput, null, null, null, passwordConfirmationInputTextChanged)
            resetPasswordLink.setOnClickListener(resetClickListener)
            // Back and close are both hidden, so the toolbar offers no way to leave this screen.
            includedBinding.setAllowBack(false)
            includedBinding.setAllowClose(false)
            includedBinding.setTitleBig(root.resources.getString(R.string.safety_comes_first))
            submitButton.setOnClickListener(saveClickListener)
        }
        if ((flags and 0x26L) != 0L) {
            TextViewBindingAdapter.setText(confirmPasswordInput, resetCodeText)
        }
        if ((flags and 0x2cL) != 0L) {
            TextViewBindingAdapter.setText(passwordConfirmationInput, passwordText)
        }
        if ((flags and 0x24L) != 0L) {
            addConditionalTextWatcher(passwordConfirmationInput, true, setPasswordViewModel!!)
            includedBinding.setViewModel(setPasswordViewModel)
        }
        if (enabledFlags != 0L) {
            this.submitButton.setEnabled(passwordFilled)
        }
        // The included toolbar binding is executed on every pass, whatever flags were set here.
        ViewDataBinding.executeBindingsOn(includedBinding)
    }

    override fun _internalCallbackOnClick(index: Int, view: View?): Unit {
        // Index 1 comes from the reset link and index 2 from the submit button, matching the
        // ClickAdapter ids.
        if (index != 1) {
            if (index != 2) {
                return
            }
            val model = viewModel
            if (model == null) {
                return
            } else {
                (model.activity as BaseValidatedActivity<*, *>).showLoadingDialog()
                // The three field values are passed in the order repeatPassword, resetCode,
                // password. The loading dialog is shown before the request starts.
                model.getData(Api.endpoints().patchUser(TokenManager.INSTANCE.getToken(), Hawk.get("FORENAME", null), Hawk.get("SURNAME", null), Hawk.get("COMPANY_NAME", null), model.repeatPassword.get(), model.resetCode.get(), model.password.get()), PasswordChangedListener(model), ChangePasswordErrorListener(model))
            }
        } else {
            val model = viewModel
            model?.let {
                (it.activity as BaseValidatedActivity<*, *>).showLoadingDialog()
                // The cast throws if the view model's activity is not a BaseValidatedActivity.
                it.getData(Api.endpoints().postResetPasswordChangeDate(TokenManager.INSTANCE.getToken()), TokenSuccessListener(it), SetPasswordErrorListener(it))
            }
        }
    }
}
