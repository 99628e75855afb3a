/*
 * Maps each login error type to the translation key of its message, in a static enum map filled
 * once when the class loads. A password reset gets the reset-password title, while the other three
 * listed types share the generic login error key, which DEFAULT_KEY also names.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.internal.translation.Translation;
import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.internal.translation.TranslationKey;

import java.util.Map;

/**
 * The message shown for each login error.
 */
public class ErrorMessageMapper {
    public static final TranslationKey DEFAULT_KEY = TranslationKey.LOGIN_ERROR;
    public static final Map<ErrorType2, TranslationKey> ERROR_KEYS = MapFactory.newEnumMap(ErrorType2.class);

    static {
        ERROR_KEYS.put(ErrorType2.PASSWORD_INVALID, TranslationKey.LOGIN_ERROR);
        ERROR_KEYS.put(ErrorType2.PASSWORD_RESET, TranslationKey.RESET_PASSWORD_TITLE);
        ERROR_KEYS.put(ErrorType2.USER_BLOCKED, TranslationKey.LOGIN_ERROR);
        ERROR_KEYS.put(ErrorType2.ACCOUNT_NOT_ACTIVE, TranslationKey.LOGIN_ERROR);
    }

    /**
     * Fetched once per mapper, when it is constructed.
     */
    public final Translation translation = TranslationFactory.getInstance();
}
