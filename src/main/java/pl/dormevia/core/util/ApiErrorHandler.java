package pl.dormevia.core.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.orhanobut.hawk.Hawk;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Locale;
import java.util.concurrent.CancellationException;

import pl.dormevia.R;
import pl.dormevia.core.data.source.remote.api.mapper.JsonMapper;

import retrofit2.HttpException;

/**
 * Turns network call failures into user dialogs and clears stored session values on 401 responses.
 */
public class ApiErrorHandler {
    public static final String AUTHENTICATION_DESIRED_KEY = "AUTHENTICATION_DESIRED";
    public static final String AVATAR_URL_KEY = "AVATAR_URL";
    public static final String EMAIL_KEY = "EMAIL_ID";
    public static final String ENCRYPTED_PIN_KEY = "ENCRYPTED_PIN_SIX";
    public static final String ENCRYPTED_PIN_OLD_KEY = "ENCRYPTED_PIN";
    public static final String FCM_TOKEN_KEY = "FCM_TOKEN";
    public static final String FORENAME_KEY = "FORENAME";
    public static final String FULLNAME_KEY = "FULLNAME";
    public static final String IS_BLOCKED_KEY = "IS_BLOCKED_KEY";
    public static final String PAYU_TOKEN = "PAYU_TOKEN";
    public static final String PHONE_KEY = "PHONE";
    public static final String PUSH_NOTIFICATIONS_ENABLED_KEY = "PUSH_NOTIFICATIONS_ENABLED";
    public static final String SHOULD_AUTHORIZE_FINGERPRINT_KEY = "SHOULD_AUTHORIZE_FINGERPRINT";
    public static final String SURNAME_KEY = "SURNAME";
    public static final String TEMPORARILY_LEAVING_APP_KEY = "TEMPORARILY_LEAVING_APP";
    public static final String TOKEN_KEY = "TOKEN";
    public static final String USER_ID_KEY = "USER_ID";

    /**
     * Finishes the given activity unless it is HomeActivity, RegisterActivity, LoginActivity or
     * AddRewardActivity. The match is by simple class name, so renaming those classes changes the
     * result. Non-Activity contexts are left alone.
     */
    public static void finishNonEntryActivity(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.getClass().getSimpleName().equals("HomeActivity") || activity.getClass().getSimpleName().equals("RegisterActivity") || activity.getClass().getSimpleName().equals("LoginActivity") || activity.getClass().getSimpleName().equals("AddRewardActivity")) {
                return;
            }
            activity.finish();
        }
    }

    /**
     * Deletes every stored session value by key. A key stored elsewhere but not listed here
     * survives a 401.
     */
    public static void flush() {
        Hawk.delete(TOKEN_KEY);
        Hawk.delete(FCM_TOKEN_KEY);
        Hawk.delete(USER_ID_KEY);
        Hawk.delete(FULLNAME_KEY);
        Hawk.delete(FORENAME_KEY);
        Hawk.delete(SURNAME_KEY);
        Hawk.delete(AVATAR_URL_KEY);
        Hawk.delete(EMAIL_KEY);
        Hawk.delete(PHONE_KEY);
        Hawk.delete(IS_BLOCKED_KEY);
        Hawk.delete(PAYU_TOKEN);
        Hawk.delete(ENCRYPTED_PIN_KEY);
        Hawk.delete(ENCRYPTED_PIN_OLD_KEY);
        // Same literal as AUTHENTICATION_DESIRED_KEY.
        Hawk.delete("AUTHENTICATION_DESIRED");
        Hawk.delete(SHOULD_AUTHORIZE_FINGERPRINT_KEY);
        Hawk.delete(PUSH_NOTIFICATIONS_ENABLED_KEY);
        Hawk.delete(TEMPORARILY_LEAVING_APP_KEY);
        Hawk.delete("USER_PARTICIPANT_ID");
    }

    public static void handleError(Context context, Throwable th) {
        handleErrorLocal(context, th, null, null);
    }

    public static void handleError(Context context, Throwable th, OnInterruptListener onInterruptListener) {
        handleErrorLocal(context, th, onInterruptListener, null);
    }

    public static void handleError(Context context, Throwable th, CustomHttpErrorHandler customHttpErrorHandler) {
        handleErrorLocal(context, th, null, customHttpErrorHandler);
    }

    public static void handleError(Context context, Throwable th, OnInterruptListener onInterruptListener, CustomHttpErrorHandler customHttpErrorHandler) {
        handleErrorLocal(context, th, onInterruptListener, customHttpErrorHandler);
    }

    public static void handleErrorLocal(Context context, Throwable th, OnInterruptListener onInterruptListener, CustomHttpErrorHandler customHttpErrorHandler) {
        // Rethrown so that the error type picks the handling branch
        try {
            throw th;
        } catch (UnknownHostException | SocketTimeoutException | ConnectException e) {
            // Unreachable host, timeout and refused connection all show the same no-internet
            // dialog.
            DialogHelper.getInstance().showErrorDialog(context, R.string.no_internet_error);
        } catch (HttpException e) {
            handleHttpException(context, e, customHttpErrorHandler);
        } catch (CancellationException e) {
            // Cancellation shows nothing to the user; only the optional listener is told.
            if (onInterruptListener != null) {
                onInterruptListener.onInterrupt();
            }
        } catch (Throwable e) {
            // Any other error falls back to the generic message.
            DialogHelper.getInstance().showErrorDialog(context, R.string.unknown_error);
            e.printStackTrace();
        }
    }

    public static void handleHttpException(Context context, HttpException httpException, CustomHttpErrorHandler customHttpErrorHandler) {
        // A custom handler returning true claims the error, and the default handling below is
        // skipped.
        if (customHttpErrorHandler == null || !customHttpErrorHandler.handleError(httpException)) {
            // On 401 the session is cleared and no dialog is shown. Only ChipinActivity also gets
            // a toast and is finished.
            if (httpException.code() == 401) {
                flush();
                if (context instanceof Activity && context.getClass().getSimpleName().equals("ChipinActivity")) {
                    Toast.makeText(context, context.getString(R.string.logged_out), 0).show();
                    ((Activity) context).finish();
                }
                return;
            }
            String userMessage;
            try {
                // Reads the server's user message from the error body. Any failure while reading
                // or parsing falls back to a message built from the status code, e.g. 500
                // formatted into http_error.
                userMessage = ((pl.dormevia.core.data.model.error.Error) JsonMapper.INSTANCE.getJsonMapper().adapter(pl.dormevia.core.data.model.error.Error.class).fromJson(httpException.response().errorBody().string())).getErrors().getUserMessage();
            } catch (Exception e) {
                e.printStackTrace();
                if (context != null) {
                    Locale locale = Locale.getDefault();
                    String string = context.getString(R.string.http_error);
                    Object[] objArr = new Object[1];
                    objArr[0] = Integer.valueOf(httpException.code());
                    userMessage = String.format(locale, string, objArr);
                } else {
                    // Without a context the fixed text is followed directly by the code, with no
                    // space, e.g. ending "błąd.500".
                    userMessage = "Wystąpił błąd." + httpException.code();
                }
            } finally {
                httpException.response().errorBody().close();
            }
            // Dismissing the dialog finishes the current activity unless it is one of the screens
            // kept open by finishNonEntryActivity.
            DialogHelper.getInstance().showErrorDialog(context, userMessage, () -> finishNonEntryActivity(context));
        }
    }
}
