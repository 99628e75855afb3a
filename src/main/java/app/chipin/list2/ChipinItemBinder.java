/*
 * Binds each chipin row to the item_chipin layout and passes the list view model and a true flag
 * as extra variables.
 */
package app.chipin.list2;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import pl.dormevia.R;
import pl.dormevia.model.ChipinItemBinding;

public final class ChipinItemBinder implements OnItemBind<ChipinItemBinding> {

    public final ChipinListViewModel viewModel;

    public ChipinItemBinder(ChipinListViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onItemBind(ItemBinding itemBinding, int position, ChipinItemBinding data) {
        // Extras are cleared first so that none left over from an earlier bind remain on the
        // shared binding.
        itemBinding
                .clearExtras()
                .set(36, R.layout.item_chipin)
                .bindExtra(15, viewModel)
                .bindExtra(55, true);
    }
}
