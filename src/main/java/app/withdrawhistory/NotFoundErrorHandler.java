/*
 * Custom HTTP error hook for the withdrawal history: it returns true for a 404 status and false
 * for any other code.
 */
package app.withdrawhistory;

import pl.dormevia.core.util.CustomHttpErrorHandler;

import retrofit2.HttpException;

public final class NotFoundErrorHandler implements CustomHttpErrorHandler {
    public static final NotFoundErrorHandler INSTANCE = new NotFoundErrorHandler();

    @Override
    public boolean handleError(HttpException e) {
        if (e.code() == 404) {
            return true;
        }
        return false;
    }
}
