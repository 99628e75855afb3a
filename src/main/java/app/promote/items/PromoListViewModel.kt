/*
 * Builds the promote screen's list: six fixed promo entries followed by the view model itself as a
 * footer item, merged into one observable list. It also holds observable fields for chip-in data,
 * share text, visibility and a custom alias. Tapping a promo opens a details dialog through the
 * host activity's dialog depository.
 */
package app.promote.items

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseViewModel
import app.databinding.PromoDetailsDialogBinding
import app.util2.PromoDismissListener
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import pl.dormevia.api.model.chipin.ChipinData
import pl.dormevia.feature.promote.PromoteActivity
import pl.dormevia.model.promo.CommonPromoBinding
import pl.dormevia.model.promo.FooterPromoBinding
import pl.dormevia.model.promo.Promo
import pl.dormevia.util.DormeviaDialogDepository

/**
 * Implements FooterPromoBinding so that this instance can be inserted as the last element of
 * mergedPromoList.
 */
class PromoListViewModel : BaseViewModel(), FooterPromoBinding {
    val promoList: ObservableArrayList<Promo> = ObservableArrayList()

    var mergedPromoList: MergeObservableList<CommonPromoBinding>

    val chipinData = ObservableField<ChipinData>()

    val shareText = ObservableField<String>()

    val visible = ObservableBoolean(true)

    /** The custom address (alias) typed into the address promotion row. */
    @JvmField val customAddress = ObservableField<String>()

    /** Whether the typed alias is free; no request checks it, so it stays false. */
    @JvmField val customAddressAvailable = ObservableBoolean(false)

    init {
        // PROMO_ADDRESS must stay first, since PromoAddressItemBinder gives position 0 the address
        // layout.
        promoList.add(Promo(Promo.PromoType.PROMO_ADDRESS))
        promoList.add(Promo(Promo.PromoType.PROMO_PUBLIC))
        promoList.add(Promo(Promo.PromoType.PROMO_PUBLIC_SPECIAL))
        promoList.add(Promo(Promo.PromoType.PROMO_HOME))
        promoList.add(Promo(Promo.PromoType.PROMO_OTHER_CHIPINS))
        promoList.add(Promo(Promo.PromoType.PROMO_FB))

        // Built once in init. MergeObservableList forwards later changes to promoList, so adding
        // or removing promos updates the merged list without rebuilding it.
        mergedPromoList = MergeObservableList<CommonPromoBinding>()
                .insertList(promoList)
                .insertItem(this)

    }

    /**
     * The activity must be a PromoteActivity, because each of the three casts below depends on it.
     */
    fun showPromoDialog(promo: Promo) {
        val dialogBinding: PromoDetailsDialogBinding = (activity as PromoteActivity)
                .promoDialogDepository.promoDetailsDialogBinding
        // The dialog starts invisible so the 500 ms animation below fades it in; the dismiss
        // listener receives the same 500 ms duration.
        dialogBinding.root.alpha = 0f
        dialogBinding.setItemPromo(promo)
        (activity as PromoteActivity)
                .promoDialogDepository.showCustomDialog(dialogBinding.root, false, true)
        dialogBinding.root.animate().alpha(1f).setDuration(500).start()
        dialogBinding.firstImage.setOnClickListener(
                PromoDismissListener(dialogBinding, 500, (activity as PromoteActivity).promoDialogDepository, promo))
    }
}
