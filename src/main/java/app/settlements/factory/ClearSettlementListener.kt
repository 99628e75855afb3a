/*
 * Dialog button callback that clears the view model's pending settlement, posting the change to
 * the fragment's root view so it runs later on the UI thread.
 */
package app.settlements.factory

import app.settlements.databinding.FragmentSettlementsBinding
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import pl.dormevia.settlements.feature.settlements.SettlementsFragment

internal class ClearSettlementListener(private val fragment: SettlementsFragment) : MaterialDialog.SingleButtonCallback {
  override fun onClick(dialog: MaterialDialog, which: DialogAction) {
    (fragment.binding as FragmentSettlementsBinding?)!!.root.post { SettlementsFragment.viewModelOf(fragment).pendingSettlement = null }
  }
}
