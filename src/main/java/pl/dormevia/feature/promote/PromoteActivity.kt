/*
 * Shows a promotion screen. The layout and view model are set up before the base onCreate runs,
 * then the ChipinData sent in the launching intent under CHIPIN_EXTRA is passed to the view model.
 */
package pl.dormevia.feature.promote

import android.os.Bundle
import app.base.BaseValidatedActivity
import app.databinding.ChipinBindingBase
import app.promote.items.PromoListViewModel
import pl.dormevia.R
import pl.dormevia.api.model.chipin.ChipinData
import pl.dormevia.util.DormeviaDialogDepository

class PromoteActivity : BaseValidatedActivity<ChipinBindingBase, PromoListViewModel>() {

    val promoDialogDepository by lazy { DormeviaDialogDepository(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        setupViewModel(R.layout.activity_promote, PromoListViewModel::class.java)
        super.onCreate(savedInstanceState)
        // The value is typed non-null, so a missing extra throws here.
        val chipinData: ChipinData = intent.getParcelableExtra(CHIPIN_EXTRA)
        viewModel.chipinData.set(chipinData)
    }

    companion object {
        const val CHIPIN_EXTRA = "PromoteActivity:CHIPIN_EXTRA"
    }
}
