/*
 * Resolves every application-wide dependency once, in the constructor, from the factories placed
 * in a Builder; the accessors then return those same instances on each call.
 */
package com.payu.android.sdk.internal;

import android.content.Context;

/**
 * The application component, written as Dagger generates it (annotation processing is off).
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    public final Context context;
    public final EventBus2 eventBus;
    public final EnvironmentRestClient contentUrlProvider;
    public final DrawableFactory drawableFactory;
    public final DefaultStyleFactory styleFactory;

    /**
     * The first four Builder fields must be set, or a NullPointerException is thrown here;
     * styleFactory may be null and is only stored.
     */
    public DaggerApplicationComponent(Builder builder, Object unused) {
        this.context = builder.contextHolder.context;
        this.eventBus = builder.eventBusFactory.create();
        // context is assigned first because the content address factory needs it.
        this.contentUrlProvider = builder.contentUrlFactory.create(context);
        this.drawableFactory = builder.drawableFactory.create();
        // The factory itself is stored; presenters are made per activity later.
        this.styleFactory = builder.styleFactory;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Context context() {
        return context;
    }

    @Override
    public EventBus2 eventBus() {
        return eventBus;
    }

    @Override
    public EnvironmentRestClient contentUrlProvider() {
        return contentUrlProvider;
    }

    @Override
    public DrawableFactory drawableFactory() {
        return drawableFactory;
    }

    @Override
    public DefaultStyleFactory styleFactory() {
        return styleFactory;
    }

    /**
     * The fields are set directly with no validation; the component constructor reads them.
     */
    public static final class Builder {
        public ContextHolder contextHolder;
        public DefaultEventBusFactory eventBusFactory;
        public DefaultContentUrlFactory contentUrlFactory;
        public DefaultDrawableFactory drawableFactory;
        public DefaultStyleFactory styleFactory;
    }
}
