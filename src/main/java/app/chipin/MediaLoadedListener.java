/*
 * Replaces the chipin's media with a freshly loaded list. It clears the busy flag, stores the
 * media sorted by Media.sortByOrder, and rebuilds one ChipinMediaBinding per media item. It then
 * resets the counter text to show the first item.
 */
package app.chipin;


import java.util.List;

import pl.dormevia.api.model.chipin.Media;
import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.feature.chipin.ChipinViewModel;
import pl.dormevia.model.chipinedit.ChipinMediaBinding;

public final class MediaLoadedListener implements DataSuccessListener {
    public final ChipinViewModel viewModel;

    public MediaLoadedListener(ChipinViewModel chipinViewModel) {
        this.viewModel = chipinViewModel;
    }

    @Override
    public final void onSuccess(Object obj) {
        ChipinViewModel viewModel = this.viewModel;
        Response response = (Response) obj;
        viewModel.busy.set(false);
        viewModel.media.clear();
        viewModel.media.addAll(Media.sortByOrder((List) response.getData()));
        // mediaItems is rebuilt from the sorted media list, so both lists keep the same order and
        // length.
        viewModel.mediaItems.clear();
        for (Media media : viewModel.media) {
            viewModel.mediaItems.add(new ChipinMediaBinding(media));
        }
        // The counter always starts at item 1; for example, 3 items give "1/3" and an empty list
        // gives "1/0".
        viewModel.mediaCounter.set(new StringBuilder("1/").append(viewModel.mediaItems.size()).toString());
    }
}
