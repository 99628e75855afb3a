package com.payu.android.sdk.internal;

import android.content.Context;

/**
 * What the SDK's screens share: the context, the bus, static content addresses and styles.
 */
public interface ApplicationComponent {
    Context context();

    EventBus2 eventBus();

    EnvironmentRestClient contentUrlProvider();

    DrawableFactory drawableFactory();

    DefaultStyleFactory styleFactory();
}
