/*
 * Shows and hides the soft keyboard, through InputMethodManager for activities and through the
 * window's soft input mode for fragments.
 */
package pl.dormevia.core.util

import android.app.Activity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

object KeyboardUtils {

    fun hideKeyboard(activity: Activity) {
        // The root view's window token identifies the activity window whichever view currently has
        // focus.
        val view = activity.findViewById<View>(android.R.id.content)
        val rootView = view.rootView

        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(rootView.windowToken, 0)
        // Clearing focus stops a focused field from keeping the cursor after the keyboard is gone.
        rootView.clearFocus()
    }

    fun showKeyboard(activity: AppCompatActivity) {
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    fun hideKeyboard(fragment: Fragment) {
        // Nothing happens when the fragment has no activity, and no InputMethodManager call is
        // made here.
        fragment.activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
    }
}
