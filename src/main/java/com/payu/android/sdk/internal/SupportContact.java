/*
 * Holds the support phone number, email address and email subject, each translated when an
 * instance is created.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.internal.translation.Translation;
import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.internal.translation.TranslationKey;

public final class SupportContact {

    /**
     * Fetched once, when the class is initialised, and shared by all instances.
     */
    public static Translation translation = TranslationFactory.getInstance();

    public String phoneNumber = translation.translate(TranslationKey.SUPPORT_PHONE_NUMBER);
    public String email = translation.translate(TranslationKey.SUPPORT_EMAIL);
    public String emailSubject = translation.translate(TranslationKey.SUPPORT_EMAIL_SUBJECT);

}
