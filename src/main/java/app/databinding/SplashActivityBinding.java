/*
 * Ties the activity_splash layout to a SplashViewModel. No views are exposed as fields, so the
 * splash views are reached only through getRoot(). The static bind and inflate overloads resolve
 * or inflate that layout through the data binding library and cast the result, with the shorter
 * forms passing DataBindingUtil's default component. A concrete subclass implements setViewModel,
 * and getViewModel reads the public field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.dormevia.R;
import pl.dormevia.feature.splash.SplashViewModel;

public abstract class SplashActivityBinding extends ViewDataBinding {
    /**
     * Null until a view model is stored, so getViewModel returns null before binding.
     */
    public SplashViewModel viewModel;

    /**
     * _localFieldCount sets how many observable slots the base class allocates for this binding's
     * registrations.
     */
    public SplashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static SplashActivityBinding bind(View view) {
        return SplashActivityBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplashActivityBinding bind(View view, Object obj) {
        // The view must be the root of activity_splash, because the lookup is keyed by that layout
        // id.
        return (SplashActivityBinding) bind(obj, view, R.layout.activity_splash);
    }

    /**
     * z is attachToParent: true adds the root to viewGroup, false only takes its layout
     * parameters.
     */
    public static SplashActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean z) {
        return SplashActivityBinding.inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplashActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean z, Object obj) {
        return (SplashActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_splash,
                viewGroup, z, obj);
    }

    /**
     * Inflates detached with no parent, the form used before handing the root to setContentView.
     */
    public static SplashActivityBinding inflate(LayoutInflater layoutInflater) {
        return SplashActivityBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplashActivityBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (SplashActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_splash, null,
                false, obj);
    }

    public abstract void setViewModel(SplashViewModel splashViewModel);

    public SplashViewModel getViewModel() {
        return this.viewModel;
    }
}
