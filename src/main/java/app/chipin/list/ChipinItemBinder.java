/*
 * Chooses the layout and extras for each chipin row of the list. It marks a row as the user's own
 * when the stored user id equals the chipin organizer's id.
 */
package app.chipin.list;

import java.util.Objects;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import pl.dormevia.R;
import pl.dormevia.model.ChipinItemBinding;

final class ChipinItemBinder implements OnItemBind {

    private final ChipinListViewModel viewModel;

    ChipinItemBinder(final ChipinListViewModel viewModel) {

        this.viewModel = viewModel;
    }


    @Override
    public final void onItemBind(
            final ItemBinding itemBinding,
            final int position,
            final Object binding
    ) {

        final ChipinListViewModel viewModel = this.viewModel;

        final ChipinItemBinding chipinBinding;
        final boolean organizer;

        chipinBinding = (ChipinItemBinding) binding;

        // Any missing piece (chipin data, organizer or organizer id) makes organizer false.
        // Objects.equals also gives false when no USER_ID is stored, because the organizer id is
        // non-null at this point.
        organizer = chipinBinding.chipinData != null
                &&
                chipinBinding.chipinData.getOrganizer() != null
                &&
                chipinBinding.chipinData.getOrganizer().getId() != null
                ?
                Objects.equals(
                        (String) com.orhanobut.hawk.Hawk.get("USER_ID", null),
                        chipinBinding.chipinData.getOrganizer().getId()
                )
                :
                false;

        // The library reuses one ItemBinding for every position, so clearExtras drops extras set
        // for earlier rows. The item goes under variable 36 with item_chipin, and the view model
        // and organizer flag go under 15 and 55.
        itemBinding.clearExtras()
                .set(
                        36,
                        R.layout.item_chipin
                )
                .bindExtra(
                        15,
                        viewModel
                )
                .bindExtra(
                        55,
                        organizer
                );
    }
}
