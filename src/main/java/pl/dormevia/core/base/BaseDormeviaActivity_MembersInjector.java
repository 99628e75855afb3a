/*
 * Dagger members injector for BaseDormeviaActivity, built by create from two providers.
 * injectMembers pulls one value from each provider and stores them in the activity's fields. The
 * static injectViewModelFactory performs the second assignment on its own, so it can be called
 * without an injector instance.
 */
package pl.dormevia.core.base;

import androidx.databinding.ViewDataBinding;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import pl.dormevia.core.util.ViewModelFactory;

import javax.inject.Provider;

/**
 * Sets the androidInjector and viewModelFactory fields of a BaseDormeviaActivity from the two held
 * providers.
 */
public final class BaseDormeviaActivity_MembersInjector<BaseBinding extends ViewDataBinding, BaseVM extends BaseDormeviaViewModel<? extends CommonState>> implements MembersInjector<BaseDormeviaActivity<BaseBinding, BaseVM>> {
    /**
     * Queried on every injectMembers call; whether repeated calls return the same instance is up
     * to the provider.
     */
    public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    public final Provider<ViewModelFactory> viewModelFactoryProvider;

    public BaseDormeviaActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static <BaseBinding extends ViewDataBinding, BaseVM extends BaseDormeviaViewModel<? extends CommonState>> MembersInjector<BaseDormeviaActivity<BaseBinding, BaseVM>> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new BaseDormeviaActivity_MembersInjector<>(androidInjectorProvider, viewModelFactoryProvider);
    }

    /**
     * Assigns the field directly, so the activity's viewModelFactory must be accessible from this
     * package.
     */
    public static <BaseBinding extends ViewDataBinding, BaseVM extends BaseDormeviaViewModel<? extends CommonState>> void injectViewModelFactory(BaseDormeviaActivity<BaseBinding, BaseVM> baseDormeviaActivity, ViewModelFactory viewModelFactory) {
        baseDormeviaActivity.viewModelFactory = viewModelFactory;
    }

    public void injectMembers(BaseDormeviaActivity<BaseBinding, BaseVM> baseDormeviaActivity) {
        // The androidInjector is assigned before the view model factory, and each value comes from
        // a fresh get() on its provider.
        baseDormeviaActivity.androidInjector = this.androidInjectorProvider.get();
        injectViewModelFactory(baseDormeviaActivity, this.viewModelFactoryProvider.get());
    }
}
