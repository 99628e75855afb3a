/*
 * Builds the app's dialogs on top of DialogDepository for one activity: two confirm dialogs and a
 * reply dialog. Each confirm dialog passes showBiDialog a positive callback that first calls
 * hideDialog and then runs the caller's action or opens login. The reply dialog reuses one lazily
 * inflated binding, filled with comments and optional text before it is shown as a custom view.
 */
package pl.dormevia.util

import android.app.Activity
import com.afollestad.materialdialogs.MaterialDialog
import app.databinding.PromoDetailsDialogBinding
import app.databinding.DialogReplyBinding2
import pl.dormevia.R
import pl.dormevia.api.model.chipin.Comment
import pl.dormevia.core.util.DialogDepository
import pl.dormevia.feature.chipin.ChipinActivity
import pl.dormevia.feature.login.LoginActivity
import pl.dormevia.feature.promote.PromoteActivity

class DormeviaDialogDepository(activity: Activity) : DialogDepository(activity) {

    /**
     * Inflated on first use and then kept; the cast throws unless the host activity is a
     * ChipinActivity, so touch this only from there.
     */
    val replyDialogBinding by lazy {
        DialogReplyBinding2.inflate(activity.layoutInflater)
                .also { binding -> binding.viewModel = (activity as ChipinActivity).viewModel }
    }

    /**
     * Same pattern, but the host must be a PromoteActivity.
     */
    val promoDetailsDialogBinding by lazy {
        PromoDetailsDialogBinding.inflate(activity.layoutInflater)
                .also { binding -> binding.viewModel = (activity as PromoteActivity).viewModel }
    }
    fun showDeleteCommentDialog(onOk: MaterialDialog.SingleButtonCallback) {
        val title = activity.getString(R.string.delete_comment)
        val info = activity.getString(R.string.delete_comment_info)
        val yes = activity.getString(R.string.yes)

        showBiDialog(title, info, yes, MaterialDialog.SingleButtonCallback { dialog, which ->
            hideDialog()
            onOk.onClick(dialog, which)
        }, null)
    }

    fun showLoginDialog() {
        val title = activity.getString(R.string.please_login)
        val info = activity.getString(R.string.login_to_access)
        val yes = activity.getString(R.string.log_in)

        showBiDialog(title, info, yes, MaterialDialog.SingleButtonCallback { dialog, which ->
            hideDialog()
            LoginActivity.start(activity)
        }, null)
    }

    fun showReplyDialog(displayComment: Comment, parentComment: Comment, predefinedText: String?) {
        replyDialogBinding.displayComment = displayComment
        replyDialogBinding.parentComment = parentComment

        // Because the binding is reused, a null text leaves whatever the input held from the last
        // showing; new text gets the cursor placed at its end.
        predefinedText?.let {
            replyDialogBinding.replyInput.setText(predefinedText)
            replyDialogBinding.replyInput.setSelection(predefinedText.length)
        }

        showCustomDialog(replyDialogBinding.root, true)
        replyDialogBinding.replyInput.requestFocus()
    }
}
