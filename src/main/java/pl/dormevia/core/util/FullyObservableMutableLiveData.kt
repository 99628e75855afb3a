/*
 * Makes a LiveData notify observers when any property of its current value changes, not only when
 * the value is replaced. setValue moves one shared property callback from the old value to the new
 * one, and that callback re-sets the same value to trigger a dispatch.
 */
package pl.dormevia.core.util

import androidx.databinding.Observable
import androidx.lifecycle.MutableLiveData

import pl.dormevia.core.data.model.BaseObservable

class FullyObservableMutableLiveData<T: BaseObservable> : MutableLiveData<T>() {

    internal var callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            value = value
        }
    }

    override fun setValue(value: T?) {
        val old = this.value
        // The callback is removed only when a different object replaces the old one, so re-setting
        // the same value leaves it attached.
        if (old !== value) old?.removeOnPropertyChangedCallback(callback)
        super.setValue(value)
        value?.addOnPropertyChangedCallback(callback)
    }

}
