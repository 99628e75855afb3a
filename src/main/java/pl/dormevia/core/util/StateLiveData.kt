/*
 * A MutableLiveData of CommonState whose getValue asserts non-null and throws before any value is
 * set.
 */
package pl.dormevia.core.util

import androidx.lifecycle.MutableLiveData

import pl.dormevia.core.base.CommonState

class StateLiveData<T: CommonState> : MutableLiveData<T>() {

    override fun getValue(): T {
        return super.getValue()!!
    }
}
