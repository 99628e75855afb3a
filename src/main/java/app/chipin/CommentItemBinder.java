/*
 * Binds each comment item to the item_comment layout under variable id 40. It attaches the
 * ChipinViewModel as an extra under id 83.
 */
package app.chipin;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import pl.dormevia.R;
import pl.dormevia.feature.chipin.ChipinViewModel;

public final class CommentItemBinder implements OnItemBind {
    public final ChipinViewModel viewModel;

    public CommentItemBinder(ChipinViewModel chipinViewModel) {
        this.viewModel = chipinViewModel;
    }

    @Override
    public final void onItemBind(ItemBinding itemBinding, int i, Object obj) {
        // Clearing the extras first keeps extras from an earlier bind off this item.
        itemBinding.clearExtras().set(40, R.layout.item_comment).bindExtra(83, this.viewModel);
    }
}
