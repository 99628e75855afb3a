// Stand-in for the payment SDK's missing core (configuration part): see README, Stand-ins.
package com.payu.android.sdk.internal;

/**
 * The SDK's global setup when a PaymentService or AuthorizationService is created.
 */
public class ServiceConfigurator {
    public final ContextStorage contextStorage;
    public final Object defaults;

    public ServiceConfigurator(ContextStorage contextStorage, PaymentDefaults defaults) {
        this.contextStorage = contextStorage;
        this.defaults = defaults;
    }

    public ServiceConfigurator(ContextStorage contextStorage, DefaultSecurityUtil defaults) {
        this.contextStorage = contextStorage;
        this.defaults = defaults;
    }

    public void configure() {
        contextStorage.store();
    }
}
