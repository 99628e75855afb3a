/*
 * A custom HTTP error check used by LoadErrorListener; it returns true only for a 404 status and
 * false otherwise.
 */
package e.a.a.withdraw;

import java.net.HttpURLConnection;

import pl.dormevia.core.util.CustomHttpErrorHandler;

import retrofit2.HttpException;

public final class NotFoundErrorHandler implements CustomHttpErrorHandler {
    public static final NotFoundErrorHandler INSTANCE = new NotFoundErrorHandler();

    @Override
    public final boolean handleError(HttpException exception) {
        return exception.code() == HttpURLConnection.HTTP_NOT_FOUND;
    }
}
