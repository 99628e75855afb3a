/*
 * An error listener whose onError does nothing, so any failure passed to it is dropped.
 */
package e.a.a.withdraw;

import pl.dormevia.core.data.model.DataErrorListener;

public final class IgnoreErrorListener implements DataErrorListener {

    public static final IgnoreErrorListener INSTANCE = new IgnoreErrorListener();

    @Override
    public final void onError(Throwable throwable) {

    }
}
