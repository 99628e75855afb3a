// Stand-in for the payment SDK's missing core (configuration part): see README, Stand-ins.
package com.payu.android.sdk.internal;

import android.content.res.Resources;

import com.payu.android.sdk.payment.configuration.ConfigurationDataProvider;
import com.payu.android.sdk.payment.configuration.IllegalConfigurationException;
import com.payu.android.sdk.payment.service.ExternalService;

import java.util.Locale;

/**
 * Reads the merchant's SDK settings from its string resources: payu_token_provider_class (the
 * TokenProviderService subclass), payu_environment and, optionally, payu_locale.
 */
public class ResourceConfigurationProvider implements ConfigurationDataProvider {
    public final Resources resources;
    public final AppContextHelper appContextHelper;

    public ResourceConfigurationProvider(Resources resources, AppContextHelper appContextHelper) {
        this.resources = resources;
        this.appContextHelper = appContextHelper;
    }

    @Override
    public String getEnvironment() {
        return readString("payu_environment");
    }

    @Override
    public Locale getLocale() {
        String locale = readString("payu_locale");
        return locale == null ? Locale.getDefault() : new Locale(locale);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class<? extends ExternalService> getTokenProviderClass() {
        String className = readString("payu_token_provider_class");
        if (className == null) {
            throw new IllegalConfigurationException("payu_token_provider_class is not configured");
        }
        try {
            return (Class<? extends ExternalService>) Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalConfigurationException("Token provider class " + className + " not found");
        }
    }

    private String readString(String name) {
        int id = resources.getIdentifier(name, "string", appContextHelper.getPackageName());
        return id == 0 ? null : resources.getString(id);
    }
}
