/*
 * Bindable screen state shared by all view models: flags for loading, search, edit mode, change,
 * and validation, plus the visible validation results. Each setter stores the value and then
 * notifies data binding, even when the new value equals the old one, so bound views refresh on
 * every assignment. Constructor parameters only seed the initial values. Because every parameter
 * has a default, the class can be instantiated reflectively with no arguments.
 */
package pl.dormevia.core.base

import androidx.databinding.Bindable
import pl.dormevia.core.data.model.BaseObservable

// Setters notify the data binding property ids of the matching properties
open class CommonState(
        _isLoading: Boolean = false,
        _isSearching: Boolean = false,
        _singleItemLoadingId: String? = null,
        _isInEditMode: Boolean = false,
        _isEditionAllowed: Boolean = false,
        _hasChangeOccurred: Boolean = false,
        _isValidationPositive: Boolean = false,
        _visibleValidationResults: BaseVisibleValidationResults? = null
) : BaseObservable() {

    @get:Bindable
    var isLoading: Boolean = _isLoading
        set(value) {
            // Assigning before notifying lets listeners read the new value.
            field = value
            notifyPropertyChanged(49)
        }

    @get:Bindable
    var isSearching: Boolean = _isSearching
        set(value) {
            field = value
            notifyPropertyChanged(67)
        }

    @get:Bindable
    var singleItemLoadingId: String? = _singleItemLoadingId
        set(value) {
            field = value
            notifyPropertyChanged(73)
        }

    @get:Bindable
    var isInEditMode: Boolean = _isInEditMode
        set(value) {
            field = value
            notifyPropertyChanged(35)
        }

    @get:Bindable
    var isEditionAllowed: Boolean = _isEditionAllowed
        set(value) {
            field = value
            notifyPropertyChanged(26)
        }

    @get:Bindable
    var hasChangeOccurred: Boolean = _hasChangeOccurred
        set(value) {
            field = value
            notifyPropertyChanged(33)
        }

    @get:Bindable
    var isValidationPositive: Boolean = _isValidationPositive
        set(value) {
            field = value
            notifyPropertyChanged(81)
        }

    @get:Bindable
    open var visibleValidationResults: BaseVisibleValidationResults? = _visibleValidationResults
        set(value) {
            field = value
            notifyPropertyChanged(84)
        }
}
