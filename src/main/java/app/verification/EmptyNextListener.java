package app.verification;

import pl.dormevia.core.data.model.DataOnNextListener;
import pl.dormevia.core.data.model.Response;

/**
 * Ignores each emitted value; a non-Response value fails the cast.
 */
public final class EmptyNextListener implements DataOnNextListener {

    public static final EmptyNextListener INSTANCE = new EmptyNextListener();

    @Override
    public final void onNext(Object data) {
        Response response = (Response) data;
    }
}
