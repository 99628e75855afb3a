/*
 * Maps each chipin header row to the item_chipin_header layout; it binds no extras, so the shared
 * INSTANCE can serve every header.
 */
package app.home.chipin;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import pl.dormevia.R;
import pl.dormevia.model.ChipinHeaderBinding;

public final class ChipinHeaderBinder implements OnItemBind<ChipinHeaderBinding> {
    public static final ChipinHeaderBinder INSTANCE = new ChipinHeaderBinder();

    @Override
    public void onItemBind(ItemBinding itemBinding, int position, ChipinHeaderBinding item) {
        itemBinding.clearExtras()
                .set(38, R.layout.item_chipin_header);
    }
}
