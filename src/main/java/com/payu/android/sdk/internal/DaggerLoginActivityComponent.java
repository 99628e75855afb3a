/*
 * Binds one activity to the application component and injects a LoginActivity. injectMembers wraps
 * each dependency in an InstanceProvider and hands them all to LoginActivity_MembersInjector,
 * which fills the instance. The providers for the bus, the content address client and the drawable
 * factory return the application component's shared instances. Every other provider builds a new
 * object, tied to the stored activity, on each get().
 */
package com.payu.android.sdk.internal;

import android.app.Activity;

import com.payu.android.sdk.payment.ui.LoginActivity;
import com.payu.android.sdk.payment.ui.LoginActivity_MembersInjector;

/**
 * The login screen's component, written as Dagger generates it: it provides the screen's views
 * and collaborators and injects them through LoginActivity_MembersInjector.
 */
public final class DaggerLoginActivityComponent {
    public final Activity activity;
    public final ApplicationComponent applicationComponent;

    /**
     * builder.activityHolder must be non-null; applicationComponent is only dereferenced when a
     * provider's get() runs.
     */
    public DaggerLoginActivityComponent(Builder builder, Object unused) {
        this.activity = builder.activityHolder.activity;
        this.applicationComponent = builder.applicationComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void injectMembers(LoginActivity instance) {
        // The anonymous providers below read the component through this local copy.
        final ApplicationComponent component = applicationComponent;
        // The providers are passed by position, so their order must follow the create method's
        // parameters.
        LoginActivity_MembersInjector.create(
                new InstanceProvider<WindowSecurity>() {
                    @Override
                    public WindowSecurity get() {
                        return new WindowSecurity();
                    }
                },
                new InstanceProvider<EventBus2>() {
                    @Override
                    public EventBus2 get() {
                        return component.eventBus();
                    }
                },
                new InstanceProvider<KeystoreUnlocker>() {
                    @Override
                    public KeystoreUnlocker get() {
                        // Each get() builds an unlocker for this activity around a keystore from
                        // KeystoreFactory.create().
                        return KeystoreUnlocker.create(activity, KeystoreFactory.create());
                    }
                },
                new InstanceProvider<EnvironmentRestClient>() {
                    @Override
                    public EnvironmentRestClient get() {
                        return component.contentUrlProvider();
                    }
                },
                new InstanceProvider<DialogHelper2>() {
                    @Override
                    public DialogHelper2 get() {
                        return new DialogHelper2();
                    }
                },
                new InstanceProvider<DrawableFactory>() {
                    @Override
                    public DrawableFactory get() {
                        return component.drawableFactory();
                    }
                },
                new InstanceProvider<ActivityPresenter<Activity>>() {
                    @Override
                    public ActivityPresenter<Activity> get() {
                        // The presenter comes from the application's style factory, given this
                        // activity and the shared content address client.
                        return component.styleFactory().create(activity, component.contentUrlProvider());
                    }
                },
                new InstanceProvider<LoginView>() {
                    @Override
                    public LoginView get() {
                        // The three views take the activity as their context.
                        return new LoginView(activity);
                    }
                },
                new InstanceProvider<ResetPasswordView>() {
                    @Override
                    public ResetPasswordView get() {
                        return new ResetPasswordView(activity);
                    }
                },
                new InstanceProvider<ContentScrollView>() {
                    @Override
                    public ContentScrollView get() {
                        return new ContentScrollView(activity);
                    }
                }).injectMembers(instance);
    }

    public static final class Builder {
        /**
         * Both fields are set directly before the constructor reads them.
         */
        public ActivityHolder activityHolder;
        public ApplicationComponent applicationComponent;
    }
}
