package com.payu.android.sdk.internal.translation;

import java.util.Locale;

/**
 * Holds the process-wide Translation; PaymentService sets its locale from the merchant's
 * configuration.
 */
public final class TranslationFactory {
    private static Translation instance = new Translation(Locale.getDefault());

    private TranslationFactory() {
    }

    public static synchronized Translation getInstance() {
        return instance;
    }

    public static synchronized void forceTranslation(Locale locale) {
        instance = new Translation(locale == null ? Locale.getDefault() : locale);
    }
}
