/*
 * Picks a promo row's layout by position alone: position 0 gets item_promote_address and every
 * later position gets item_promote, both bound under variable id 45 after clearing extras.
 */
package app.promote.items

import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind
import pl.dormevia.R
import pl.dormevia.model.promo.Promo

object PromoAddressItemBinder : OnItemBind<Any> {
    override fun onItemBind(itemBinding: ItemBinding<*>, position: Int, item: Any?) {
        val promo = item as Promo?
        itemBinding.clearExtras().set(45, when(position) {
            0 -> R.layout.item_promote_address
            else -> R.layout.item_promote
        })
    }
}
