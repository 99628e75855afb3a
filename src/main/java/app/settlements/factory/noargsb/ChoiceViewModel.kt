/*
 * Backs the choice list. Every Choice is mapped to the item_choice layout with this view model
 * bound as an extra, and initialAct does no work.
 */
package app.settlements.factory.noargsb

import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import pl.dormevia.R
import pl.dormevia.core.base.BaseDormeviaViewModel
import pl.dormevia.settlements.data.model.Choice
import pl.dormevia.settlements.feature.choice.ChoiceState

class ChoiceViewModel : BaseDormeviaViewModel<ChoiceState>() {

    override fun initialAct() {

    }

    @JvmField val itemBinding = OnItemBindClass<Choice>().map(Choice::class.java, OnItemBind { itemBinding, _, choice ->
        itemBinding.clearExtras().set(39, R.layout.item_choice)
                .bindExtra(83, this)
    })
}
