/*
 * Runs validation for a view model and reports the outcome by setting the state's
 * isValidationPositive and firing VALIDATION_CONDUCTED, with error text when validation fails.
 * Subclasses override validate and may call validateConditions with string resource ids mapped to
 * failure flags.
 */
package pl.dormevia.core.base

import android.content.Context
import pl.dormevia.R

abstract class Validator(private val context: Context, private val viewModel: BaseDormeviaViewModel<*>) {

    private fun onNegativeValidation(showMessage: Boolean, message: String) {
        viewModel.state.value.isValidationPositive = false
        viewModel.fireSingleEvent(
            CommonSingleEvent.VALIDATION_CONDUCTED,
            if (!showMessage) "" else message
        )
    }

    private fun onPositiveValidation() {
        viewModel.state.value.isValidationPositive = true
        viewModel.fireSingleEvent(CommonSingleEvent.VALIDATION_CONDUCTED)
    }

    open fun validate(showMessage: Boolean) {
        onPositiveValidation()
    }

    fun validateConditions(conditions: LinkedHashMap<Int, Boolean>, showMessage: Boolean) {
        // The first entry in insertion order whose value is true supplies the message. For
        // example, {idA=false, idB=true, idC=true} yields idB's text. Every key is still resolved
        // with getString.
        val errorMsg = conditions.entries.fold("") { msg, cond ->
            val msgTmp = context.getString(cond.key)
            if (cond.value && msg.isEmpty()) {
                msgTmp
            } else {
                msg
            }
        }

        if (errorMsg.isNotEmpty()) {
            onNegativeValidation(showMessage, errorMsg)
        } else {
            // Even when no condition fails, being in edit mode with no change made fails
            // validation with the no-change message.
            if (!viewModel.state.value.hasChangeOccurred && viewModel.state.value.isInEditMode) {
                val message = context.getString(R.string.validation_change_didnt_occure_edit_mode)
                onNegativeValidation(showMessage, message)
            } else {
                onPositiveValidation()
            }
        }
    }
}
