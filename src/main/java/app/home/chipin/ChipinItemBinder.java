/*
 * Binds each chipin row to the item_chipin layout and passes two extras: the home view model, and
 * a flag that says whether the current user organizes that chipin.
 */
package app.home.chipin;

import java.util.Objects;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import pl.dormevia.R;
import pl.dormevia.feature.home.HomeFragmentViewModel;
import pl.dormevia.model.ChipinItemBinding;

public final class ChipinItemBinder implements OnItemBind<ChipinItemBinding> {
    public final HomeFragmentViewModel viewModel;

    public ChipinItemBinder(HomeFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemBind(ItemBinding itemBinding, int position, ChipinItemBinding item) {
        HomeFragmentViewModel viewModel = this.viewModel;

        // the stored user id matches the organizer of this chipin
        boolean isOwner = false;
        if (item.chipinData != null
                && item.chipinData.getOrganizer() != null
                && item.chipinData.getOrganizer().getId() != null) {
            // The user id is read from Hawk storage on each bind; if no id is stored, the null
            // default never equals the non-null organizer id, so the result is false.
            isOwner = Objects.equals(
                    com.orhanobut.hawk.Hawk.get("USER_ID", null),
                    item.chipinData.getOrganizer().getId()
            );
        }

        itemBinding.clearExtras()
                .set(36, R.layout.item_chipin)
                .bindExtra(15, viewModel)
                .bindExtra(55, isOwner);
    }
}
