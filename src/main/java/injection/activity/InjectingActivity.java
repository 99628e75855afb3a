/*
 * Injects the activity from the application's injector before the framework's onCreate runs, and
 * hands back its androidInjector field as its own injector.
 */
package injection.activity;

import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.internal.Preconditions;

/** A base {@link AppCompatActivity} that injects members into itself during {@link #onCreate(Bundle)}. */
public abstract class InjectingActivity extends AppCompatActivity implements HasAndroidInjector {

    /**
     * Null until injection sets it.
     */
    public DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Returns the field as it stands, so a call before injection yields null.
        return androidInjector;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Application application = getApplication();
        // Fails at once when the application offers no injector.
        if (!(application instanceof HasAndroidInjector)) {
            throw new RuntimeException(
                    String.format(
                            "%s does not implement %s",
                            application.getClass().getCanonicalName(),
                            HasAndroidInjector.class.getCanonicalName()));
        }
        HasAndroidInjector hasAndroidInjector = (HasAndroidInjector) application;
        AndroidInjector<Object> androidInjector = hasAndroidInjector.androidInjector();
        Preconditions.checkNotNull(androidInjector, "%s.androidInjector() returned null", hasAndroidInjector.getClass());
        // Injecting before super.onCreate means members are already set while that call runs.
        androidInjector.inject(this);
        super.onCreate(bundle);
    }
}
