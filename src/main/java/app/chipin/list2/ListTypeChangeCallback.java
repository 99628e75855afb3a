package app.chipin.list2;

import l.j.j;

public class ListTypeChangeCallback extends j.a {
    public final ChipinListViewModel viewModel;

    public ListTypeChangeCallback(ChipinListViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    /**
     * Any listType change restarts the list from page 1.
     */
    @Override public void onPropertyChanged(j sender, int propertyId) {
        viewModel.reload();
    }
}
