/*
 * Hook for handleHttpException: returning true marks the error handled and suppresses the default
 * handling.
 */
package pl.dormevia.core.util;

import retrofit2.HttpException;

public interface CustomHttpErrorHandler {
    boolean handleError(HttpException httpException);
}
