/*
 * Logs a failed home user data request and its throwable through Logger at error level, and
 * changes no state.
 */
package app.home.user;

import pl.dormevia.core.data.model.DataErrorListener;

public final class HomeUserDataErrorListener implements DataErrorListener {
    public static final HomeUserDataErrorListener INSTANCE = new HomeUserDataErrorListener();

    @Override
    public void onError(Throwable error) {
        com.orhanobut.logger.Logger.e(error, "home user data error");
    }
}
