/*
 * Clears the refreshing flag of one chipin row when its refetch from onResume fails, leaving the
 * old data shown; the item must be a ChipinItemBinding.
 */
package app.chipin.list2;

import pl.dormevia.core.data.model.DataErrorListener;
import pl.dormevia.model.BaseItemBinding;
import pl.dormevia.model.ChipinItemBinding;

public final class RefreshErrorListener implements DataErrorListener {
    public final BaseItemBinding item;

    public RefreshErrorListener(BaseItemBinding item) {
        this.item = item;
    }

    @Override public void onError(Throwable error) {
        ((ChipinItemBinding) item).isRefreshing.set(false);
    }
}
