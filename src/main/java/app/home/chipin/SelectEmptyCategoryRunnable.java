/*
 * Switches the home screen to the first category whose count is zero, then loads page 0 of the
 * selected category.
 */
package app.home.chipin;

import java.util.Map;

import pl.dormevia.feature.home.HomeFragmentViewModel;

public final class SelectEmptyCategoryRunnable implements Runnable {
    public final HomeFragmentViewModel viewModel;

    public SelectEmptyCategoryRunnable(HomeFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        HomeFragmentViewModel viewModel = this.viewModel;

        // Iteration follows the map's own order, which decides which zero-count category is
        // picked; if no count is zero, selectedCategory is kept and loaded again.
        for (Map.Entry<String, Integer> entry : viewModel.categoryCounts.entrySet()) {
            if (entry.getValue() == 0) {
                viewModel.selectedCategory = entry.getKey();
                break;
            }
        }

        viewModel.loadChipins(
                viewModel.selectedCategory,
                0
        );
    }
}
