/*
 * Stateless RxJava consumer, shared through INSTANCE, whose accept has no effect for any value.
 */
package app.base;

import io.reactivex.functions.Consumer;

/**
 * Consumer z nic nierobiącym accept
 */
public final class NoOpConsumer implements Consumer {

	public static final NoOpConsumer INSTANCE = new NoOpConsumer();

	@Override
	public final void accept(Object obj) {

	}
}
