/*
 * Blocking task used by LoadViewModel.loadData. It sleeps for up to MINIMUM_DELAY_MS on its
 * calling thread and then returns true, so the success consumer receives true.
 */
package app.base.load;

import timber.log.Timber;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class MinimumDelayCallable implements Callable {

    public final LoadViewModel viewModel;

    public MinimumDelayCallable(LoadViewModel loadViewModel) {
        this.viewModel = loadViewModel;
    }

    @Override
    public final Object call() {
        Objects.requireNonNull(viewModel);
        long currentTimeMillis = System.currentTimeMillis();
        // Both timestamps are taken back to back, so the elapsed time is near zero. For example,
        // readings of 1000 and 1003 give 2000 - 3 = 1997 ms of sleep.
        long millis = LoadViewModel.MINIMUM_DELAY_MS - (System.currentTimeMillis() - currentTimeMillis);
        try {
            // Math.max stops a negative value from reaching Thread.sleep, which would throw
            // IllegalArgumentException.
            Thread.sleep(Math.max(millis, (long) 0));
        } catch (InterruptedException e) {
            // An interrupt only ends the wait early; call still returns true, so the success path
            // runs.
            Timber.d(e, "");
        }
        return true;
    }
}
