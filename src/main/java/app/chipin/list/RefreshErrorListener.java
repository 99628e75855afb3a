/*
 * Clears the refreshing indicator on a chipin row when its quiet refetch fails. The row is left
 * unchanged otherwise.
 */
package app.chipin.list;

import pl.dormevia.core.data.model.DataErrorListener;
import pl.dormevia.model.BaseItemBinding;
import pl.dormevia.model.ChipinItemBinding;

final class RefreshErrorListener implements DataErrorListener {

    private final BaseItemBinding binding;

    RefreshErrorListener(final BaseItemBinding binding) {

        this.binding = binding;
    }

    @Override
    public final void onError(final Throwable throwable) {

        ((ChipinItemBinding) binding).isRefreshing.set(false);
    }
}
