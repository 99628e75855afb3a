/*
 * Continues a payment from an OrderPaymentResult. The static factory builds configuration from the
 * application resources. The constructor applies that configuration through static calls and
 * assembles an AuthorizationProcessor holding an event queue, a loading indicator and the package
 * manager. continuePayment picks the handler from the result's authorization value: it posts
 * success directly when authorization is not required, and otherwise hands the result to an
 * AuthorizationLauncher built on the package manager. Creating a second instance repeats the
 * static translation and holder calls.
 */
package com.payu.android.sdk.payment;

import android.content.Context;
import android.content.pm.PackageManager;

import com.payu.android.sdk.internal.AuthorizationDetailsFactory;
import com.payu.android.sdk.internal.AuthorizationLauncher;
import com.payu.android.sdk.internal.AuthorizationProcessor;
import com.payu.android.sdk.internal.AppContextHelper;
import com.payu.android.sdk.internal.Checks;
import com.payu.android.sdk.internal.ContextStorage;
import com.payu.android.sdk.internal.DefaultSecurityUtil;
import com.payu.android.sdk.internal.EventBus;
import com.payu.android.sdk.internal.EventBusFactory;
import com.payu.android.sdk.internal.LoadingIndicator;
import com.payu.android.sdk.internal.PaymentAuthorizer;
import com.payu.android.sdk.internal.PaymentSuccessHandler;
import com.payu.android.sdk.internal.PendingEventQueue;
import com.payu.android.sdk.internal.ResourceConfigurationProvider;
import com.payu.android.sdk.internal.ServiceConfigurator;
import com.payu.android.sdk.internal.configuration.ConfigurationDataProviderHolder;
import com.payu.android.sdk.internal.event.AuthorizationDetails;
import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.payment.application.PayuApplicationDetector;
import com.payu.android.sdk.payment.configuration.ConfigurationDataProvider;
import com.payu.android.sdk.payment.model.OrderPaymentResult;

/**
 * Entrypoint for third party payment authorization.
 * Example flow:
 *
 * <ol>
 *     <li>Get the instance of this service: {@link com.payu.android.sdk.payment.AuthorizationService#createInstance(android.content.Context)}</li>
 *     <li>Call method {@link com.payu.android.sdk.payment.AuthorizationService#continuePayment(com.payu.android.sdk.payment.model.OrderPaymentResult)} with the order payment result</li>
 * </ol>
 */
public class AuthorizationService {
    /**
     * The caller's context as given, not the application context; it is passed to the authorizer
     * on every continuePayment call.
     */
    public Context context;
    /**
     * Supplies the loading indicator and package manager that continuePayment hands to its
     * authorizers.
     */
    public AuthorizationProcessor processor;

    /**
     * Performs complex configuration required for authorization service.
     * Operations performed:
     * <ul>
     *     <li>translation forcing</li>
     *     <li>configuration provider initialization</li>
     *     <li>{@link com.payu.android.sdk.internal.ServiceConfigurator} initialization</li>
     *     <li>event bus initialization</li>
     * </ul>
     */
    public static AuthorizationService createInstance(Context context) {
        // Fails fast with a message, because the next line would otherwise dereference null.
        Checks.checkNotNull(context, "Non null context must be provided");
        // Resources and the configuration provider come from the application context, while the
        // storage and the service keep the context the caller passed.
        Context applicationContext = context.getApplicationContext();
        AppContextHelper appContextHelper = new AppContextHelper(applicationContext);
        ConfigurationDataProvider configurationProvider =
                new ResourceConfigurationProvider(applicationContext.getResources(), appContextHelper);

        ServiceConfigurator serviceConfigurator =
                new ServiceConfigurator(new ContextStorage(context), new DefaultSecurityUtil());

        return new AuthorizationService(context, configurationProvider, serviceConfigurator);
    }

    public AuthorizationService(Context companion, ConfigurationDataProvider configurationProvider, ServiceConfigurator serviceConfigurator) {
        context = companion;
        serviceConfigurator.configure();
        // Translation and the provider holder are set through static calls, so they reach beyond
        // this instance and each new instance sets them again.
        TranslationFactory.forceTranslation(configurationProvider.getLocale());
        ConfigurationDataProviderHolder.setInstance(configurationProvider);

        // A fresh bus from the factory is wrapped in a queue that can hold events until a
        // subscriber for them appears.
        PendingEventQueue eventQueue = new PendingEventQueue(new EventBusFactory().create());
        // The indicator is created from the caller's context, not the application context.
        LoadingIndicator indicator = LoadingIndicator.create(companion);

        PackageManager pm = companion.getPackageManager();

        processor = new AuthorizationProcessor(eventQueue, indicator, pm);
    }

    /**
     * Continues payment authorization with a given order result as a payment effect.
     *
     * @param result with valid authorization data
     */
    public void continuePayment(OrderPaymentResult result) {
        Checks.checkArgument(result != null, "Order payment result must be provided.");

        AuthorizationProcessor processor = this.processor;
        OrderPaymentResult.PaymentAuthorization authorization = result.getAuthorization();
        // A null authorization is rejected with its own message before the branch, so neither
        // authorizer receives one.
        Checks.checkNotNull(authorization, "paymentAuthorization must be set");
        PaymentAuthorizer authorizer;
        // With no authorization needed, success is handled in-process: details are built from the
        // result and posted on the bus returned by EventBusFactory.getEventBus, together with the
        // processor's loading indicator. Every other value goes to AuthorizationLauncher.
        if (OrderPaymentResult.PaymentAuthorization.NOT_REQUIRED.equals(authorization)) {
            AuthorizationDetails details = new AuthorizationDetailsFactory().create(result);
            authorizer = new PaymentSuccessHandler(new EventBus(EventBusFactory.getEventBus()), processor.loadingIndicator, details);
        } else {
            authorizer = new AuthorizationLauncher(processor.packageManager);
        }
        // Both branches receive the stored caller context and the full result.
        authorizer.authorize(context, result);
    }

    @Deprecated
    @SuppressWarnings("UnusedDeclaration")
    public PayuApplicationDetector getApplicationDetector() {
        // Returns a new detector on each call; this service keeps no reference to it.
        return new PayuApplicationDetector();
    }
}
