/*
 * Reports a failed media load by showing the error_getting_media message on the owner's activity,
 * cast to ChipinEditActivity, and printing the stack trace.
 */
package app.chipin.edit

import pl.dormevia.R
import pl.dormevia.core.data.model.DataErrorListener
import pl.dormevia.feature.chipinedit.ChipinEditActivity

class MediaErrorListener(val owner: ChipinEditViewModel) : DataErrorListener {
    override fun onError(t: Throwable) {
        val activity = owner.activity as ChipinEditActivity
        activity.showErrorMessage(owner.getString(R.string.error_getting_media), null)
        t.printStackTrace()
    }
}
