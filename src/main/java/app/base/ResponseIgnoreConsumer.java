/*
 * Stateless RxJava consumer, shared through INSTANCE, that accepts a Response and discards it.
 */
package app.base;

import io.reactivex.functions.Consumer;

import pl.dormevia.core.data.model.Response;

/**
 * Consumer ignorujący response
 */
public final class ResponseIgnoreConsumer implements Consumer {

	public static final ResponseIgnoreConsumer INSTANCE = new ResponseIgnoreConsumer();

	@Override
	public final void accept(Object obj) {
		// The cast means any value that is not a Response throws ClassCastException.
		Response response = (Response) obj;
	}

}
