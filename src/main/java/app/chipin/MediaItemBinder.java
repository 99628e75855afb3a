/*
 * Binds each chipin media item to item_chipin_media under variable id 36. It attaches the
 * ChipinViewModel as an extra under id 83.
 */
package app.chipin;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import pl.dormevia.R;
import pl.dormevia.feature.chipin.ChipinViewModel;

public final class MediaItemBinder implements OnItemBind {
    public final ChipinViewModel viewModel;

    public MediaItemBinder(ChipinViewModel chipinViewModel) {
        this.viewModel = chipinViewModel;
    }

    @Override
    public final void onItemBind(ItemBinding itemBinding, int i, Object obj) {
        // Clearing the extras first keeps extras from an earlier bind off this item.
        itemBinding.clearExtras().set(36, R.layout.item_chipin_media).bindExtra(83, this.viewModel);
    }
}
