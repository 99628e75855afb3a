/*
 * Binds each item of an action list to the item_action layout under variable id 36. It also
 * attaches the shared ChipinViewModel as an extra under id 83.
 */
package app.chipin;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import pl.dormevia.R;
import pl.dormevia.feature.chipin.ChipinViewModel;

public final class ActionItemBinder implements OnItemBind {
    public final ChipinViewModel viewModel;

    public ActionItemBinder(ChipinViewModel chipinViewModel) {
        this.viewModel = chipinViewModel;
    }

    @Override
    public final void onItemBind(ItemBinding itemBinding, int i, Object obj) {
        // clearExtras runs first so that no extra from an earlier bind of the same ItemBinding is
        // left on this item.
        itemBinding.clearExtras().set(36, R.layout.item_action).bindExtra(83, this.viewModel);
    }
}
