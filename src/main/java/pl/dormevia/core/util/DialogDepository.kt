/*
 * Builds and shows styled MaterialDialog popups for one activity: two-button confirm dialogs,
 * single-OK notices, custom-view dialogs and a loading spinner. The dialog field holds only one
 * dialog at a time. Every show method first calls hideDialog and then replaces the dialog, so the
 * previous one is dismissed and its dismiss listener runs before the new one appears.
 */
package pl.dormevia.core.util

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import app.binding.layout.DialogLoadingBinding
import io.github.inflationx.calligraphy3.CalligraphyUtils
import pl.dormevia.R

open class DialogDepository(val activity: Activity): Any() {
  /**
   * Inflated once per instance and reused by every showLoadingDialog call.
   */
  private val loadingBinding =
    DialogLoadingBinding.bind(activity.layoutInflater.inflate(R.layout.dialog_loading, null))
  private lateinit var dialog: MaterialDialog

  @ColorInt
  private fun fetchAccentColor(activity: Activity): Int {
    val typedValue = TypedValue()
    val a = activity.obtainStyledAttributes(
      typedValue.data,
      intArrayOf(R.attr.colorAccent)
    )
    val color = a.getColor(0, 0)
    a.recycle()
    return color
  }

  /**
   * Does nothing before any dialog is built (the lateinit check) or when the dialog is already
   * closed, so callers may use it in any state.
   */
  fun hideDialog() {
    if (::dialog.isInitialized) {
      if (dialog.isShowing) dialog.dismiss()
    }
  }

  fun showBiDialog(
    title: String,
    content: String,
    okText: String,
    onOk: MaterialDialog.SingleButtonCallback,
    onCancel: MaterialDialog.SingleButtonCallback? = null
  ) {
    hideDialog()
    dialog = MaterialDialog.Builder(activity).run {
      title(title)
      content(content)
      titleColorRes(R.color.dormevia_black)
      positiveColor(fetchAccentColor(activity))
      positiveText(okText)
      negativeText(R.string.cancel)
      cancelable(true)
      canceledOnTouchOutside(true)
      onPositive { dialog, action ->
        // before hiding: the dismiss listener reports a cancel, which clears what onOk acts on
        onOk.onClick(dialog, action)
        hideDialog()
      }
      onNegative { dialog, action ->
        hideDialog()
        onCancel?.onClick(dialog, action)
      }
      // Runs on every dismissal, including back press and outside tap because this dialog is
      // cancelable. Each dismissal is reported to onCancel as a NEGATIVE action.
      dismissListener {
        hideDialog()
        onCancel?.onClick(this@DialogDepository.dialog, DialogAction.NEGATIVE)
      }
      build()
    }
    // Fonts and sizes are set after build() because the title and content views exist only on the
    // built dialog; contentView may be null.
    dialog.titleView.apply {
      CalligraphyUtils.applyFontToTextView(activity, this, activity.getString(R.string.font_poppins_medium))
      setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
    }
    dialog.contentView?.apply {
      CalligraphyUtils.applyFontToTextView(activity, this, activity.getString(R.string.font_poppins_regular))
      setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
    }
    dialog.show()
  }

  fun showChangesOccurredDialog(
    onOk: MaterialDialog.SingleButtonCallback,
    onCancel: MaterialDialog.SingleButtonCallback? = null
  ) = showBiDialog(
    title = activity.getString(R.string.discard_changes), 
    content = activity.getString(R.string.discard_changes_info),
    okText = activity.getString(R.string.discard),
    onOk = onOk,
    onCancel = onCancel
  )

  /**
   * When cancelable is false, back press and outside tap cannot close the dialog, so the caller
   * must call hideDialog.
   */
  fun showCustomDialog(dialogView: View, cancelable: Boolean, disableDefaultShape: Boolean = false) {
    hideDialog()
    dialog = MaterialDialog.Builder(activity).run {
      customView(dialogView, false)
      cancelable(cancelable)
      canceledOnTouchOutside(cancelable)
      dismissListener {
        if (cancelable) hideDialog()
      }
      build()
    }
    // A transparent window background lets the custom view's own shape show instead of the default
    // dialog frame.
    if (disableDefaultShape) {
      dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    dialog.show()
  }

  fun showDialog(title: String, content: String, onDismissListener: OnDismissListener?) {
    hideDialog()
    dialog = MaterialDialog.Builder(activity).run {
      title(title)
      content(content)
      titleColorRes(R.color.dormevia_black)
      positiveColor(fetchAccentColor(activity))
      positiveText(R.string.ok)
      // Not cancelable, so back press and outside tap do not close it; onDismissListener runs
      // whenever it is dismissed another way.
      cancelable(false)
      canceledOnTouchOutside(false)
      dismissListener {
        hideDialog()
        onDismissListener?.onDismiss()
      }
      build()
    }
    dialog.titleView.apply {
      CalligraphyUtils.applyFontToTextView(activity, this, activity.getString(R.string.font_poppins_medium))
      setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
    }
    dialog.contentView?.apply {
      CalligraphyUtils.applyFontToTextView(activity, this, activity.getString(R.string.font_poppins_regular))
      setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
    }
    dialog.show()
  }

  /**
   * Tints the reused spinner with the accent colour on each call and shows it as non-cancelable.
   * It stays up until hideDialog or another show call.
   */
  fun showLoadingDialog() {
    loadingBinding.apply {
      loadingBinding.spinKit.setColor(fetchAccentColor(activity))
      showCustomDialog(root, false)
    }
  }

  interface OnDismissListener {
    fun onDismiss()
  }

}
