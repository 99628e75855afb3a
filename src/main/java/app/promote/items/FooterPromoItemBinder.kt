/*
 * Binds every footer item to the item_promote_footer layout under variable id 83, whatever its
 * position or value, after clearing any extras set by earlier binds.
 */
package app.promote.items

import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind
import pl.dormevia.R
import pl.dormevia.model.promo.FooterPromoBinding

object FooterPromoItemBinder : OnItemBind<Any> {

    override fun onItemBind(itemBinding: ItemBinding<*>, position: Int, item: Any?) {
        val footerPromo = item as FooterPromoBinding?
        itemBinding.clearExtras().set(83, R.layout.item_promote_footer)
    }

}
