/*
 * Implements the data binding Observable contract with a callback registry that is created lazily,
 * for subclasses to extend and notify. The first added callback creates the registry under the
 * object's lock. Removing or notifying returns at once if no callback was ever added. The registry
 * is transient, so a deserialized copy starts with none and builds a new one on its next add.
 */
package pl.dormevia.core.data.model

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = false)
open class BaseObservable : Observable, Serializable{
    @Transient private var mCallbacks: PropertyChangeRegistry? = null

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            if (mCallbacks == null) {
                mCallbacks = PropertyChangeRegistry()
            }
        }
        // Only the creation is locked; the add itself runs on the registry outside the lock.
        mCallbacks?.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        // The registry is read under the lock, the callbacks run outside of it
        val callbacks = synchronized(this) {
            mCallbacks ?: return
        }
        callbacks.remove(callback)
    }

    fun notifyChange() {
        val callbacks = synchronized(this) {
            mCallbacks ?: return
        }
        // Data binding uses field id 0 to mean all properties, so listeners refresh everything.
        callbacks.notifyCallbacks( this, 0, null)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        val callbacks = synchronized(this) {
            mCallbacks ?: return
        }
        callbacks.notifyCallbacks( this, fieldId, null)
    }
}
