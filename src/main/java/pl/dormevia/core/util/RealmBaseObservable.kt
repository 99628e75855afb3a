package pl.dormevia.core.util

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry

/**
 * An [Observable] implementation that keeps its property change callbacks in a lazily created [PropertyChangeRegistry] registry.
 * Use [notifyChange] to notify a change to all properties or [notifyPropertyChanged] to notify
 * changes to specific properties.
 */
open class RealmBaseObservable : Observable {
    // lazy-loaded
    var mCallbacks: PropertyChangeRegistry? = null

    var test: String? = null;

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        // Creating the registry under the lock keeps two threads from each installing their own.
        synchronized(this) {
            if (mCallbacks == null) {
                mCallbacks = PropertyChangeRegistry()
            }
        }
        mCallbacks!!.add(callback)
    }

    fun notifyChange() {
        val callbacks: PropertyChangeRegistry?
        synchronized(this) {
            // The registry is read under the lock but called outside it, so callbacks never run
            // while this monitor is held.
            callbacks = mCallbacks
            if (callbacks == null) {
                return
            }
        }
        // Property id 0 is what notifies a change of all properties, as opposed to
        // notifyPropertyChanged.
        callbacks!!.notifyCallbacks(this, 0, null)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        val callbacks: PropertyChangeRegistry?
        synchronized(this) {
            callbacks = mCallbacks
            if (callbacks == null) {
                return
            }
        }
        callbacks!!.notifyCallbacks(this, fieldId, null)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        val callbacks: PropertyChangeRegistry?
        synchronized(this) {
            callbacks = mCallbacks
            if (callbacks == null) {
                return
            }
        }
        callbacks!!.remove(callback)
    }
}
