/*
 * Shared HTTP error check that answers true only for status 404; LoadMoreErrorListener passes it
 * to ApiErrorHandler for page requests.
 */
package app.chipin.list2;

import pl.dormevia.core.util.CustomHttpErrorHandler;

import retrofit2.HttpException;

public final class NotFoundErrorHandler implements CustomHttpErrorHandler {
    public static final NotFoundErrorHandler INSTANCE = new NotFoundErrorHandler();

    @Override public boolean handleError(HttpException error) {
        return error.code() == 404;
    }
}
