/*
 * Deferred step that asks the scroll listener's view model to load the given page number.
 */
package app.chipin.list;

final class PageLoadRunnable implements Runnable {

    private final ChipinScrollListener scrollTarget;
    private final int position;

    PageLoadRunnable(final ChipinScrollListener scrollTarget, final int position) {

        this.scrollTarget = scrollTarget;
        this.position = position;
    }

    @Override
    public final void run() {

        scrollTarget.viewModel.loadPage(position);
    }
}
