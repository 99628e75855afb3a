package app.chipin.list2;

import l.j.j;

public class FilterChangeCallback extends j.a {
    public final ChipinListViewModel viewModel;

    public FilterChangeCallback(ChipinListViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    /**
     * Any filter change restarts the list from page 1.
     */
    @Override public void onPropertyChanged(j sender, int propertyId) {
        viewModel.reload();
    }
}
