/*
 * Binds a password-entry item to a LockScreenViewModel. It shows the view model's message and
 * mirrors the password text in both directions. It enables the action button only for a non-empty
 * password and shows the label only in one state. Each observable change or setViewModel call ORs
 * a bit into dirtyFlags under the lock and requests a rebind; executeBindings then takes and
 * clears the flags and refreshes only the views whose mask intersects them. Editor actions and
 * action-button clicks both end in login2 on the current view model, while label clicks start
 * ChangePasswordActivity through a lazily created, reused listener.
 */
package app.databinding

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.ui.callback.ClickAdapter
import app.viewmodel.changepassword.LockScreenViewModel
import pl.dormevia.feature.changepassword.ChangePasswordActivity

open class ChangePasswordBinding3 : ItemLockscreenPasswordBinding,
    ClickAdapter.ClickCallback {
    @JvmField
    val passwordContainer: LinearLayout
    @JvmField
    val passwordMessageView: TextView
    lateinit var passwordEditText: EditText
    /**
     * Created on the first bind that has a non-null view model and reused afterwards; label clicks
     * go through it.
     */
    @JvmField
    var startActivityListener: ChangePasswordClickListener? = null
    @JvmField
    var editorActionListener: PasswordEditorActionListener? = null
    /**
     * Routes action-button clicks to _internalCallbackOnClick with source id 1.
     */
    @JvmField
    val submitClickListener: View.OnClickListener
    /**
     * Bits of pending work: 0x1 message, 0x2 recoveryVisible, 0x4 pinSetupVisible, 0x8 view model,
     * 0x10 password, 0x20 full refresh. Bits from 0x40 up are set only inside executeBindings, to
     * record which branch was taken.
     */
    @JvmField
    var dirtyFlags = -1L

    // Two-way binding: pushes the typed password back into the view model
    @JvmField
    var passwordTextWatcher: InverseBindingListener =
        object :
            InverseBindingListener {
            // When the view model or its password field is null, the typed text is dropped.
            // Otherwise setting the field fires registration 4, so onFieldChange marks 0x10 and a
            // rebind follows.
            override fun onChange() {
                val passwordText: String? = TextViewBindingAdapter.getTextString(this@ChangePasswordBinding3.passwordEditText)
                val viewModel = this@ChangePasswordBinding3.viewModel
                if (viewModel != null) {
                    val passwordField: ObservableField<String>? = viewModel.password
                    if (passwordField != null) {
                        passwordField.set(passwordText)
                    }
                }
            }
        }

    /**
     * Maps the inflated view tree into five slots, then delegates to the array constructor.
     */
    constructor(
        component: DataBindingComponent?,
        view: View
    ) : this(
        component,
        view,
        ViewDataBinding.mapBindings(
            component,
            view,
            5,
            null,
            null
        )
    ) {
    }

    /**
     * Slots 3 and 4 (label and action button) go to the superclass, and slots 0 to 2 are kept
     * here. Tags are cleared after mapping, and the final invalidateAll schedules the first full
     * bind.
     */
    constructor(
        component: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>
    ) : super(component, view, 5, bindings[3] as TextView, bindings[4] as Button) {
        this.passwordContainer = bindings[0] as LinearLayout
        this.passwordContainer.setTag(null as Any?)
        this.passwordMessageView = bindings[1] as TextView
        this.passwordMessageView.setTag(null as Any?)
        this.passwordEditText = bindings[2] as EditText
        this.passwordEditText.setTag(null as Any?)
        this.passwordLabel.setTag(null as Any?)
        this.actionButton.setTag(null as Any?)
        this.setRootTag(view)
        this.submitClickListener = ClickAdapter(this, 1)
        this.invalidateAll()
    }

    /**
     * Overwrites rather than ORs the flags. Because 0x20 is part of every mask in executeBindings,
     * the next pass refreshes all views and attaches the one-time text watcher and click listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 32
        }
        this.requestRebind()
    }

    /**
     * True while any dirty bit, including a pending full refresh, is set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (this.dirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Accepts only variable id 83; any other id returns false and leaves the binding unchanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (83 == variableId) {
            setViewModel(variable as LockScreenViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Registers the view model under local id 3 so that onFieldChange index 3 can mark it dirty.
     * It then sets bit 0x8, which every mask in executeBindings except the one-time 0x20 test
     * includes.
     */
    override fun setViewModel(viewModel: LockScreenViewModel?) {
        this.updateRegistration(3, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 8
        }
        this.notifyPropertyChanged(83)
        super.requestRebind()
    }

    /**
     * Reacts only to whole-object changes (index 0); other property ids return false and schedule
     * nothing. The four handlers below follow the same pattern with bits 0x2, 0x4, 0x8 and 0x10.
     */
    private fun onChangeViewModelPasswordMessage(field: ObservableField<String>?, index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1
        }
        return true
    }

    private fun onChangeViewModelShowEnterPassword(field: ObservableBoolean?, index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 2
        }
        return true
    }

    private fun onChangeViewModelPinInitialSetup(field: ObservableBoolean?, index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 4
        }
        return true
    }

    private fun onChangeViewModel(viewModel: LockScreenViewModel?, index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 8
        }
        return true
    }

    private fun onChangeViewModelPassword(field: ObservableField<String>?, index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 16
        }
        return true
    }

    /**
     * Index is the local registration id given to updateRegistration: 0 message, 1
     * recoveryVisible, 2 pinSetupVisible, 3 view model, 4 password. Unknown indexes return false.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onFieldChange(index: Int, value: Any?, fieldId: Int): Boolean {
        when (index) {
            0 -> return this.onChangeViewModelPasswordMessage(value as ObservableField<String>?, fieldId)
            1 -> return this.onChangeViewModelShowEnterPassword(value as ObservableBoolean?, fieldId)
            2 -> return this.onChangeViewModelPinInitialSetup(value as ObservableBoolean?, fieldId)
            3 -> return this.onChangeViewModel(value as LockScreenViewModel?, fieldId)
            4 -> return this.onChangeViewModelPassword(value as ObservableField<String>?, fieldId)
            else -> return false
        }
    }

    /**
     * Copies and clears the flags under the lock, so any change that arrives during the pass
     * starts a new one. Each observable it reads is registered again, so later changes still reach
     * onFieldChange.
     */
    override fun executeBindings() {
        var dirty: Long
        var submitEnabled = true
        var passwordMessage: String? = null
        var editorListener: PasswordEditorActionListener? = null
        var clickListener: ChangePasswordClickListener? = null
        var pinNotInitialSetup = false
        var viewModelPassword: String? = null
        var hasPassword = false
        synchronized(this) {
            dirty = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.viewModel
        // 0x3f covers every input bit; 0x29 means message, view model or full refresh.
        if ((dirty and 0x3fL) != 0L) {
            if ((dirty and 0x29L) != 0L) {
                val passwordMessageField = viewModel?.message
                this.updateRegistration(0, passwordMessageField)
                passwordMessage = passwordMessageField?.get()
            }
            // When the view model is null, both locals stay null, so the listeners are detached
            // below instead of being left pointing at an old view model.
            if ((dirty and 0x28L) != 0L && viewModel != null) {
                editorListener = this.editorActionListener
                if (editorListener == null) {
                    editorListener = PasswordEditorActionListener()
                    this.editorActionListener = editorListener
                }
                editorListener.value = viewModel
                clickListener = this.startActivityListener
                if (clickListener == null) {
                    clickListener = ChangePasswordClickListener()
                    this.startActivityListener = clickListener
                }
                clickListener.value = viewModel
            }
            if ((dirty and 0x2eL) != 0L) {
                val pinInitialSetupField = viewModel?.pinSetupVisible
                this.updateRegistration(2, pinInitialSetupField)
                // A null field or null value counts as not being in initial setup. The line below
                // records 0x800 for not in initial setup and 0x400 otherwise.
                pinNotInitialSetup = !(pinInitialSetupField?.get() ?: false)
                dirty = if (pinNotInitialSetup) dirty or 0x800L else dirty or 0x400L
            }
            if ((dirty and 0x38L) != 0L) {
                val passwordField = viewModel?.password
                this.updateRegistration(4, passwordField)
                viewModelPassword = passwordField?.get()
                // An empty string still counts as present here; the length check below rejects it.
                hasPassword = viewModelPassword != null
                dirty = if (hasPassword) dirty or 0x80L else dirty or 0x40L
            }
        }

        // Only read when the PIN is not being set up for the first time
        var showEnterPassword = false
        // 0x800 is set only by the pinSetupVisible branch, so recoveryVisible is read and
        // registered only while initial setup is off.
        if ((dirty and 0x800L) != 0L) {
            val showEnterPasswordField = viewModel?.recoveryVisible
            this.updateRegistration(1, showEnterPasswordField)
            showEnterPassword = showEnterPasswordField?.get() ?: false
        }

        // The button ends up enabled only for a non-null, non-empty password. For "abc", 0x80 is
        // set and the length is 3, so it stays enabled. For "", the length is 0, and null sets
        // 0x40; both disable it.
        if ((dirty and 0x80L) == 0L || (viewModelPassword?.length ?: 0) <= 0) {
            submitEnabled = false
        }
        if ((dirty and 0x38L) == 0L || !hasPassword) {
            submitEnabled = false
        }

        var labelVisibility = 0
        // The label is 0 (VISIBLE) only when initial setup is off and recoveryVisible is true, and
        // 4 (INVISIBLE) otherwise. For example, pinSetupVisible false with recoveryVisible true
        // gives 0, while pinSetupVisible true forces 4 whatever recoveryVisible holds.
        if ((dirty and 0x2eL) != 0L) {
            if (!pinNotInitialSetup) {
                showEnterPassword = false
            }
            dirty = dirty or if (showEnterPassword) 0x200L else 0x100L
            labelVisibility = if (!showEnterPassword) 4 else 0
        }

        if ((dirty and 0x29L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordMessageView, passwordMessage)
        }

        // The data-binding setText adapter leaves the field alone when its text is unchanged, so
        // writing back the value the watcher just stored does not disturb typing.
        if ((dirty and 0x38L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordEditText, viewModelPassword)
            this.actionButton.setEnabled(submitEnabled)
        }

        if ((dirty and 0x28L) != 0L) {
            this.passwordEditText.setOnEditorActionListener(editorListener)
            this.passwordLabel.setOnClickListener(clickListener)
        }

        // 0x20 comes only from invalidateAll, so the text watcher and the action-button listener
        // are attached once per full refresh.
        if ((dirty and 0x20L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, passwordTextWatcher)
            this.actionButton.setOnClickListener(submitClickListener)
        }

        if ((dirty and 0x2eL) != 0L) {
            this.passwordLabel.setVisibility(labelVisibility)
        }
    }

    /**
     * sourceId is not checked, since the only ClickAdapter here uses id 1. With no view model the
     * click does nothing.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            viewModel.login2()
        }
    }

    /**
     * Treats every editor action as a submit and reports it as handled. value is assigned in
     * executeBindings before this listener is attached.
     */
    open class PasswordEditorActionListener : TextView.OnEditorActionListener {
        @JvmField
        var value: LockScreenViewModel? = null

        override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
            this.value!!.login2()
            return true
        }
    }

    /**
     * Opens ChangePasswordActivity from the view model's activity; it is attached only after value
     * has been set.
     */
    open class ChangePasswordClickListener : View.OnClickListener {
        @JvmField
        var value: LockScreenViewModel? = null

        override fun onClick(view: View) {
            val activity = this.value!!.activity
            activity.startActivity(Intent(activity, ChangePasswordActivity::class.java))
        }
    }
}
