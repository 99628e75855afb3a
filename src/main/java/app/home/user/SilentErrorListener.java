/*
 * Error callback that discards the error; the shared INSTANCE serves requests whose failure needs
 * no reaction.
 */
package app.home.user;

import pl.dormevia.core.data.model.DataErrorListener;

public final class SilentErrorListener implements DataErrorListener {
    public static final SilentErrorListener INSTANCE = new SilentErrorListener();

    @Override
    public void onError(Throwable e) {
    }
}
