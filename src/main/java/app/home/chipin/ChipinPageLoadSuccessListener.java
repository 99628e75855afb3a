/*
 * Places a built page of chipin rows into the home list. Page 0 opens a category section in this
 * order: a header, the rows, an info entry for the "selected" category only, then a footer,
 * followed by a scroll to position + 1. Later pages go in just before the category's footer, so
 * the footer still closes the section. After either case, it raises the selected category's count,
 * removes the load-more row and sets every row separator again.
 */
package app.home.chipin;

import app.databinding.HomeFragmentBinding;

import java.util.List;

import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.feature.home.HomeFragmentViewModel;
import pl.dormevia.model.ChipinFooterBinding;
import pl.dormevia.model.ChipinHeaderBinding;
import pl.dormevia.model.ChipinItemBinding;
import pl.dormevia.model.InfoCreateChipinBinding;
import pl.dormevia.model.LoadMoreItemBinding;

public final class ChipinPageLoadSuccessListener implements DataSuccessListener {
    public final HomeFragmentViewModel viewModel;
    public final int page;
    public final String category;
    public final int position;

    public ChipinPageLoadSuccessListener(HomeFragmentViewModel viewModel, int page, String category, int position) {
        this.viewModel = viewModel;
        this.page = page;
        this.category = category;
        this.position = position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object body) {
        HomeFragmentViewModel viewModel = this.viewModel;
        int page = this.page;
        String category = this.category;
        int position = this.position;
        // body must be a List of ChipinItemBinding, such as the one ChipinItemsCallable returns.
        List<ChipinItemBinding> items = (List<ChipinItemBinding>) body;

        if (page == 0) {
            viewModel.items.add(new ChipinHeaderBinding(category));
            viewModel.items.addAll(items);
            // Index 4 counts from the start of the whole list; a shorter list gets the entry at its end.
            if (category.equals("selected")) {
                viewModel.items.add(Math.min(4, viewModel.items.size()), InfoCreateChipinBinding.Companion.instance());
            }
        } else {
            // Adding at the footer's index pushes the footer behind the new rows; for example,
            // with the footer at 7 and 3 new rows, the rows take 7 to 9 and the footer moves to
            // 10.
            viewModel.items.addAll(viewModel.indexOfFooter(category), items);
        }
        if (page == 0) {
            viewModel.items.add(new ChipinFooterBinding(category));
            // Each link from the view to the RecyclerView's layout manager is checked, so a
            // missing view or binding skips the scroll.
            if (viewModel.getView() != null && viewModel.getView().getBinding() != null) {
                if (((HomeFragmentBinding) viewModel.getView().getBinding()).recyclerView.getLayoutManager() != null) {
                    ((HomeFragmentBinding) viewModel.getView().getBinding()).recyclerView.getLayoutManager().scrollToPosition(position + 1);
                }
            }
        }
        // categoryCounts must already hold an entry for selectedCategory; a missing entry unboxes
        // null and throws.
        viewModel.categoryCounts.put(viewModel.selectedCategory, viewModel.categoryCounts.get(viewModel.selectedCategory) + 1);
        viewModel.items.remove(LoadMoreItemBinding.instance());
        // hide the separator of the last item before each footer, show it on all others
        for (int i = 1; i < viewModel.items.size(); i++) {
            // E.g. header, A, B, footer: A keeps its separator and B loses it. Only a
            // ChipinItemBinding before a footer has its separator hidden.
            if (viewModel.items.get(i) instanceof ChipinFooterBinding && viewModel.items.get(i - 1) instanceof ChipinItemBinding) {
                ((ChipinItemBinding) viewModel.items.get(i - 1)).showSeparator.set(false);
            } else if (viewModel.items.get(i) instanceof ChipinItemBinding) {
                ((ChipinItemBinding) viewModel.items.get(i)).showSeparator.set(true);
            }
        }
    }
}
