package pl.dormevia.util

import androidx.databinding.ObservableField
import app.base.BaseViewModel

/**
 * Flags a change on every call, even when the value is equal.
 */
class ChangeableObservableField<T>(private val baseViewModel: BaseViewModel) : ObservableField<T>() {
    override fun set(newValue: T) {
        // Stores the value and notifies only when it differs from the current one
        super.set(newValue)
        baseViewModel.hasChangeOccurred.set(true)
    }
}
