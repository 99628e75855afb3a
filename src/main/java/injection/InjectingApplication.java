/*
 * Injects the application at most once, using the injector from applicationInjector, on whichever
 * comes first: onCreate or androidInjector. That injection must fill dispatchingAndroidInjector,
 * and androidInjector then wraps that dispatcher's inject method for other objects.
 */
package injection;

import android.app.Application;

import com.google.errorprone.annotations.ForOverride;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * An application that injects itself with the injector returned by {@link #applicationInjector()},
 * either in {@link #onCreate()} or on the first call to {@link #androidInjector()}.
 */
public abstract class InjectingApplication extends Application implements HasAndroidInjector {
    @SuppressWarnings("")
    public volatile DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    @ForOverride
    public abstract Injector<? extends InjectingApplication> applicationInjector();

    @Override
    public AndroidInjector<Object> androidInjector() {
        injectIfNecessary();
        return dispatchingAndroidInjector::inject;
    }

    public final void injectIfNecessary() {
        if (dispatchingAndroidInjector == null) {
            synchronized (this) {
                // Rechecked under the lock so two threads racing past the first check cannot both
                // inject.
                if (dispatchingAndroidInjector == null) {
                    // Unchecked cast so inject(this) type-checks against the wildcard return type.
                    @SuppressWarnings("") Injector<InjectingApplication> injector =
                            (Injector<InjectingApplication>) applicationInjector();
                    injector.inject(this);
                    // The injector must set this field; if it did not, fail here rather than hand
                    // out a null dispatcher later.
                    if (dispatchingAndroidInjector == null) {
                        throw new IllegalStateException(
                                "The AndroidInjector returned from applicationInjector() did not inject the "
                                        + "DaggerApplication");
                    }
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        injectIfNecessary();
    }
}
