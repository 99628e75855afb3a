/*
 * Does nothing when an error arrives, so a request using the shared INSTANCE fails with no log and
 * no state change.
 */
package app.home.user;

import pl.dormevia.core.data.model.DataErrorListener;

public final class SilentFailureListener implements DataErrorListener {
    public static final SilentFailureListener INSTANCE = new SilentFailureListener();

    @Override
    public void onError(Throwable e) {
    }
}
