package com.payu.android.sdk.internal.translation;

import java.util.Locale;

/**
 * The SDK's texts. Its translation tables are not part of the bundled SDK, so each key is shown
 * as a plain placeholder made from the key's name ("PAYMENT_STARTED" reads "Payment started").
 */
public class Translation {
    public final Locale locale;

    public Translation(Locale locale) {
        this.locale = locale;
    }

    public String translate(TranslationKey key) {
        String words = key.name().replace('_', ' ').toLowerCase(Locale.ROOT);
        return Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }

    public String translate(TranslationKey key, Object... args) {
        StringBuilder text = new StringBuilder(translate(key));
        for (Object arg : args) {
            text.append(' ').append(arg);
        }
        return text.toString();
    }
}
