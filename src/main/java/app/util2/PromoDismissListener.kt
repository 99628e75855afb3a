/*
 * On click, fades the dialog's root view to transparent over 500 ms and hides the dialog through
 * the depository once the fade ends.
 */
package app.util2

import android.view.View
import app.databinding.PromoDetailsDialogBinding
import pl.dormevia.model.promo.Promo
import pl.dormevia.util.DormeviaDialogDepository

internal class PromoDismissListener(val binding: PromoDetailsDialogBinding, promoId: Long, private val dialogDepository: DormeviaDialogDepository, promo: Promo?) : View.OnClickListener {
  override fun onClick(view: View?) {
    binding.root.animate().alpha(0f).setDuration(500).withEndAction { dialogDepository.hideDialog() }.start()
  }
}
