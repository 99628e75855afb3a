package app.password.reset

import androidx.databinding.ObservableField
import app.base.BaseViewModel

class SetPasswordViewModel : BaseViewModel() {
    override fun onViewModelCreated() {
        super.onViewModelCreated()
    }

    /**
     * Form fields bound to the view; each starts empty and may hold null.
     */
    val password: ObservableField<String?> = ObservableField()
    val repeatPassword: ObservableField<String?> = ObservableField()
    val resetCode: ObservableField<String?> = ObservableField()
}
