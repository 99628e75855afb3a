/*
 * Handles a successful chipin delete call: it hides the shared progress dialog, sets RESULT_OK
 * with the chipin-disabled extra set to true, and finishes the owner's activity.
 */
package app.chipin.edit

import android.app.Activity
import android.content.Intent

import pl.dormevia.api.model.chipin.ChipinData
import pl.dormevia.core.data.model.DataSuccessListener

import pl.dormevia.core.data.model.Response
import pl.dormevia.core.util.DialogHelper

class ChipinDeleteSuccessListener<T>(val owner: ChipinEditViewModel) : DataSuccessListener<Response<ChipinData>> {
    override fun onSuccess(response: Response<ChipinData>) {
        DialogHelper.getInstance().hideDialog()
        owner.activity
            .setResult(Activity.RESULT_OK, Intent().putExtra("ChipinEditActivity:CHIPIN_DISABLED_EXTRA", true))
        owner.activity.finish()
    }

}
