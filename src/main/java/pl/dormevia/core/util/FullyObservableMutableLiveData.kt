package pl.dormevia.core.util

import l.j.j
import app.base2.o_2

import pl.dormevia.core.data.model.BaseObservable

class FullyObservableMutableLiveData<T: BaseObservable> : o_2<T>() {

    internal var callback = object : j.a() {
        override fun onPropertyChanged(sender: j, propertyId: Int) {
            // Self-assignment goes back through setValue, so observers are re-notified whenever a
            // property of the held object changes.
            value = value
        }
    }

    override fun setValue(value: T?) {
        super.setValue(value)
        value?.addOnPropertyChangedCallback(callback)
    }

}
