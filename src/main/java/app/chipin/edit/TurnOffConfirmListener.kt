/*
 * When the user confirms turning off a chipin, this shows a saving progress dialog and sends the
 * delete call for the owner's chipinId. ChipinDeleteSuccessListener then hides that dialog and
 * finishes the activity with the disabled result.
 */
package app.chipin.edit

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

import pl.dormevia.R
import pl.dormevia.api.Api
import pl.dormevia.core.util.DialogHelper
import pl.dormevia.util.TokenManager

class TurnOffConfirmListener(val owner: ChipinEditViewModel) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        val chipinId = owner.chipinId
        DialogHelper.getInstance().showProgressDialog(owner.context, R.string.saving)
        val call = Api.endpoints().deleteChipin(TokenManager.INSTANCE.getAuthHeader(), chipinId)

        // Only a success listener is given, so the progress dialog shown above is hidden only on
        // success.
        owner.getData(call, ChipinDeleteSuccessListener<Any>(owner))
    }

}
