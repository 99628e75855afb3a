/*
 * Binds the create-chipin info entry to the item_info_create_chipin layout and passes the home
 * view model to it as an extra.
 */
package app.home.chipin;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import pl.dormevia.R;
import pl.dormevia.feature.home.HomeFragmentViewModel;
import pl.dormevia.model.InfoCreateChipinBinding;

public final class InfoCreateChipinBinder implements OnItemBind<InfoCreateChipinBinding> {
    public final HomeFragmentViewModel viewModel;

    public InfoCreateChipinBinder(HomeFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemBind(ItemBinding itemBinding, int position, InfoCreateChipinBinding item) {
        HomeFragmentViewModel viewModel = this.viewModel;

        // The view model goes under variable id 83 here, not 15 as in the chipin item and footer
        // binders, so this layout's variable must match 83.
        itemBinding.clearExtras()
                .set(36, R.layout.item_info_create_chipin)
                .bindExtra(83, viewModel);
    }
}
