package dormetix

import pl.dormevia.core.data.model.DataOnNextListener
import pl.dormevia.core.data.model.Response

object ResponseListener : DataOnNextListener {
    override fun onNext(`object`: Any?) {
        // A non-null value of another type throws ClassCastException; null passes.
        val response = `object` as Response?
    }
}
