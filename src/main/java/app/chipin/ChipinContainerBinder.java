/*
 * Binds the container_chipin layout with no extras, through one shared stateless instance. Id 83
 * is the item variable here, while the other binders use it for the view-model extra.
 */
package app.chipin;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import pl.dormevia.R;

public final class ChipinContainerBinder implements OnItemBind {
    public static final ChipinContainerBinder instance = new ChipinContainerBinder();

    @Override
    public final void onItemBind(ItemBinding itemBinding, int i, Object obj) {
        itemBinding.clearExtras().set(83, R.layout.container_chipin);
    }
}
