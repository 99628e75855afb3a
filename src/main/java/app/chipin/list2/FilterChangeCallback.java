/*
 * Reloads the chipin list from page one each time the filter changes; ChipinListViewModel
 * registers it when its view first attaches.
 */
package app.chipin.list2;

import androidx.databinding.Observable;

public class FilterChangeCallback extends Observable.OnPropertyChangedCallback {
    public final ChipinListViewModel viewModel;

    public FilterChangeCallback(ChipinListViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override public void onPropertyChanged(Observable sender, int propertyId) {
        viewModel.reload();
    }
}
