package pl.dormevia.core.util

import l.j.j
import l.j.n_2

/**
 * An [j] implementation that keeps its property change callbacks in a lazily created [n_2] registry.
 * Use [notifyChange] to notify a change to all properties or [notifyPropertyChanged] to notify
 * changes to specific properties.
 */
open class RealmBaseObservable : j {
    // lazy-loaded
    var mCallbacks: n_2? = null

    var test: String? = null;

    override fun addOnPropertyChangedCallback(callback: j.a) {
        // Creating the registry under the lock keeps two threads from each installing their own.
        synchronized(this) {
            if (mCallbacks == null) {
                mCallbacks = n_2()
            }
        }
        mCallbacks!!.a(callback)
    }

    fun notifyChange() {
        val callbacks: n_2?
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
        callbacks!!.c(this, 0, null)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        val callbacks: n_2?
        synchronized(this) {
            callbacks = mCallbacks
            if (callbacks == null) {
                return
            }
        }
        callbacks!!.c(this, fieldId, null)
    }

    override fun removeOnPropertyChangedCallback(callback: j.a) {
        val callbacks: n_2?
        synchronized(this) {
            callbacks = mCallbacks
            if (callbacks == null) {
                return
            }
        }
        callbacks!!.f(callback)
    }
}
