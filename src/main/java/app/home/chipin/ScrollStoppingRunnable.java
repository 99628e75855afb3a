/*
 * Runs a given action and then stops any scrolling in the home fragment's RecyclerView. The stop
 * comes after the action, and the view and its binding must be present or the call throws.
 */
package app.home.chipin;

import app.databinding.HomeFragmentBinding;

import pl.dormevia.feature.home.HomeFragmentViewModel;

public final class ScrollStoppingRunnable implements Runnable {
    public final HomeFragmentViewModel viewModel;
    public final Runnable action;

    public ScrollStoppingRunnable(HomeFragmentViewModel viewModel, Runnable action) {
        this.viewModel = viewModel;
        this.action = action;
    }

    @Override
    public void run() {
        HomeFragmentViewModel viewModel = this.viewModel;
        Runnable action = this.action;

        action.run();
        ((HomeFragmentBinding) viewModel.getView().getBinding()).recyclerView.stopScroll();
    }
}
