/*
 * Entry point for starting payment screens and background requests. Construction builds or
 * receives a configuration provider, runs the service configurator with PaymentDefaults, and
 * publishes the locale and provider through static calls before any method is used. Each public
 * method hands off with the stored context: it starts PaymentActivity with an order, starts
 * LocalCardCheckActivity, or sends a logout or selected-method request to
 * PaymentEntrypointService.
 */
package com.payu.android.sdk.payment;

import android.content.Context;

import com.payu.android.sdk.internal.AppContextHelper;
import com.payu.android.sdk.internal.Checks;
import com.payu.android.sdk.internal.ContextStorage;
import com.payu.android.sdk.internal.PaymentDefaults;
import com.payu.android.sdk.internal.ResourceConfigurationProvider;
import com.payu.android.sdk.internal.ServiceConfigurator;
import com.payu.android.sdk.internal.configuration.ConfigurationDataProviderHolder;
import com.payu.android.sdk.internal.rest.request.payment.method.selected.RetrieveSelectedPaymentMethodRequest;
import com.payu.android.sdk.internal.rest.request.user.LogoutRequest;
import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.payment.configuration.ConfigurationDataProvider;
import com.payu.android.sdk.payment.model.Order;
import com.payu.android.sdk.payment.service.PaymentEntrypointService;
import com.payu.android.sdk.payment.ui.LocalCardCheckActivity;
import com.payu.android.sdk.payment.ui.PaymentActivity;

public class PaymentService {
    /**
     * The context as given, not converted to the application context; every activity start and
     * every request uses it.
     */
    public final Context context;

    public PaymentService(Context contextCompanion, ConfigurationDataProvider configurationProvider) {
        // Convenience path that builds the configurator from the same context with
        // PaymentDefaults.
        this(contextCompanion, new ServiceConfigurator(new ContextStorage(contextCompanion), new PaymentDefaults()), configurationProvider);
    }

    public static PaymentService createInstance(Context context) {
        // There is no null check first, so a null context fails here with NullPointerException.
        Context applicationContext = context.getApplicationContext();
        AppContextHelper appContextHelper = new AppContextHelper(applicationContext);
        ConfigurationDataProvider configurationProvider = new ResourceConfigurationProvider(applicationContext.getResources(), appContextHelper);
        return new PaymentService(context, configurationProvider);
    }

    public PaymentService(Context context, ServiceConfigurator serviceConfigurator, ConfigurationDataProvider configurationProvider) {
        this.context = context;
        // Configure, then force translation, then publish the provider, in the same order
        // AuthorizationService uses.
        serviceConfigurator.configure();
        TranslationFactory.forceTranslation(configurationProvider.getLocale());
        ConfigurationDataProviderHolder.setInstance(configurationProvider);
    }

    public void pay(Order order) {
        // A null order is rejected before any activity is started.
        Checks.checkArgument(order != null, "Order must be provided.");

        PaymentActivity.startPayment(context, order);
    }

    public void startPaymentMethodChooser() {
        LocalCardCheckActivity.start(context);
    }

    public void notifyUserLogout() {
        // The logout request is handed to the service along with the stored context; nothing is
        // returned to the caller.
        PaymentEntrypointService.send(context, new LogoutRequest());
    }

    @SuppressWarnings("UnusedDeclaration")
    @Deprecated
    public void retrieveSelectedPaymentMethod() {
        PaymentEntrypointService.send(context, new RetrieveSelectedPaymentMethodRequest());
    }
}
