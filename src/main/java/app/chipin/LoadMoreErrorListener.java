/*
 * Handles a failed page load of related items. It removes the load-more placeholder and, for pages
 * after the first, shows an error dialog.
 */
package app.chipin;

import pl.dormevia.R;
import pl.dormevia.core.data.model.DataErrorListener;
import pl.dormevia.feature.chipin.ChipinActivity;
import pl.dormevia.feature.chipin.ChipinViewModel;
import pl.dormevia.model.LoadMoreItemBinding;

public final class LoadMoreErrorListener implements DataErrorListener {
    public final int page;
    public final ChipinViewModel viewModel;

    public LoadMoreErrorListener(ChipinViewModel chipinViewModel, int i) {
        this.viewModel = chipinViewModel;
        // The page number is fixed at construction, one listener per requested page.
        this.page = i;
    }

    @Override
    public final void onError(Throwable th) {
        ChipinViewModel viewModel = this.viewModel;
        int page = this.page;
        viewModel.relatedList.removeItem(LoadMoreItemBinding.instance());
        // For example, a failure on page 0 stays silent apart from the removed placeholder. On
        // page 2 it shows a dialog, but only when the error has a localized message.
        if (page > 0) {
            String localizedMessage = th.getLocalizedMessage();
            if (localizedMessage != null) {
                ((ChipinActivity) viewModel.getActivity()).dialogDepository.showDialog(viewModel.getString(R.string.error), localizedMessage, EmptyDismissListener.instance);
            }
        }
    }
}
