/*
 * Binds each chipin footer row in the home list to the item_chipin_footer layout and passes the
 * home view model to that layout as an extra.
 */
package app.home.chipin;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import pl.dormevia.R;
import pl.dormevia.feature.home.HomeFragmentViewModel;
import pl.dormevia.model.ChipinFooterBinding;

public final class ChipinFooterBinder implements OnItemBind<ChipinFooterBinding> {
    public final HomeFragmentViewModel viewModel;

    public ChipinFooterBinder(HomeFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemBind(ItemBinding itemBinding, int position, ChipinFooterBinding item) {
        HomeFragmentViewModel viewModel = this.viewModel;

        // Extras are cleared first so that none set for an earlier row stay attached to this one.
        itemBinding.clearExtras()
                .set(37, R.layout.item_chipin_footer)
                .bindExtra(15, viewModel);
    }
}
