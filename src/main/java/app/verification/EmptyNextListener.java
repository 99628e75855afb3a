/*
 * Shared no-op handler for message responses: onNext casts each emitted response and discards it,
 * so callers get no reaction to the data.
 */
package app.verification;

import pl.dormevia.api.model.message.MessageData;
import pl.dormevia.core.data.model.DataOnNextListener;
import pl.dormevia.core.data.model.Response;

public final class EmptyNextListener implements DataOnNextListener<Response<MessageData>> {

    public static final EmptyNextListener INSTANCE = new EmptyNextListener();

    @Override
    public final void onNext(Response<MessageData> data) {
        Response response = (Response) data;
    }
}
