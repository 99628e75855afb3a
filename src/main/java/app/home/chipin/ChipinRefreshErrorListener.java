/*
 * Clears the refreshing flag of one chipin row when its refresh fails; the stored item must be a
 * ChipinItemBinding or the cast throws.
 */
package app.home.chipin;

import pl.dormevia.core.data.model.DataErrorListener;
import pl.dormevia.model.BaseItemBinding;
import pl.dormevia.model.ChipinItemBinding;

public final class ChipinRefreshErrorListener implements DataErrorListener {
    public final BaseItemBinding item;

    public ChipinRefreshErrorListener(BaseItemBinding item) {
        this.item = item;
    }

    @Override
    public void onError(Throwable error) {
        ((ChipinItemBinding) this.item).isRefreshing.set(false);
    }
}
