/*
 * Holds the set-new-password form state as observable fields for data binding, and re-runs the
 * form validation from BaseViewModel whenever the text changes.
 */
package app.password.reset

import androidx.databinding.ObservableField
import app.base.BaseViewModel
import app.common.TextChangeCallback

class SetPasswordViewModel : BaseViewModel(), TextChangeCallback {
    override fun onViewModelCreated() {
        super.onViewModelCreated()
    }

    val password: ObservableField<String> = ObservableField()
    val repeatPassword: ObservableField<String> = ObservableField()
    /**
     * All three fields start with a null value until the bound views write to them.
     */
    val resetCode: ObservableField<String> = ObservableField()

    /** A change of the current password re-runs the form validation. */
    override fun onTextChanged(text: String) = conductValidation()
}
