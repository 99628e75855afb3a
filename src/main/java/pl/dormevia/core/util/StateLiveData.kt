package pl.dormevia.core.util

import app.base2.o_2

import pl.dormevia.core.base.CommonState

class StateLiveData<T: CommonState> : o_2<T>() {

    /**
     * Non-null getter: the !! throws if this is read before any value is set.
     */
    override fun getValue(): T {
        return super.getValue()!!
    }
}
