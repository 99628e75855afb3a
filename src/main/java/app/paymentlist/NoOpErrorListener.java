/*
 * Error callback that ignores every error; reload passes its shared NO_OP instance for the balance
 * request.
 */
package app.paymentlist;

import pl.dormevia.core.data.model.DataErrorListener;

public final class NoOpErrorListener implements DataErrorListener {
    public static final NoOpErrorListener NO_OP = new NoOpErrorListener();

    @Override
    public final void onError(Throwable throwable) {
    }
}
