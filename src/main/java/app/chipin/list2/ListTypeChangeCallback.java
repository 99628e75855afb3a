/*
 * Reloads the chipin list from page one each time the list type changes; ChipinListViewModel
 * registers it when its view first attaches.
 */
package app.chipin.list2;

import androidx.databinding.Observable;

public class ListTypeChangeCallback extends Observable.OnPropertyChangedCallback {
    public final ChipinListViewModel viewModel;

    public ListTypeChangeCallback(ChipinListViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override public void onPropertyChanged(Observable sender, int propertyId) {
        viewModel.reload();
    }
}
