package pl.dormevia.core.base;

import androidx.databinding.ViewDataBinding;

import dagger.android.DispatchingAndroidInjector;

import o.b;

import pl.dormevia.core.util.ViewModelFactory;

import r.a.a;

/**
 * Sets the androidInjector and viewModelFactory fields of a BaseDormeviaFragment from the two held
 * providers.
 */
public final class BaseDormeviaFragment_MembersInjector<BaseBinding extends ViewDataBinding, BaseVM extends BaseDormeviaViewModel<? extends CommonState>> implements b<BaseDormeviaFragment<BaseBinding, BaseVM>> {
    public final a<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    public final a<ViewModelFactory> viewModelFactoryProvider;

    public BaseDormeviaFragment_MembersInjector(a<DispatchingAndroidInjector<Object>> androidInjectorProvider, a<ViewModelFactory> viewModelFactoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static <BaseBinding extends ViewDataBinding, BaseVM extends BaseDormeviaViewModel<? extends CommonState>> b<BaseDormeviaFragment<BaseBinding, BaseVM>> create(a<DispatchingAndroidInjector<Object>> androidInjectorProvider, a<ViewModelFactory> viewModelFactoryProvider) {
        return new BaseDormeviaFragment_MembersInjector<>(androidInjectorProvider, viewModelFactoryProvider);
    }

    /**
     * Static so the viewModelFactory field can be set without an injector instance.
     */
    public static <BaseBinding extends ViewDataBinding, BaseVM extends BaseDormeviaViewModel<? extends CommonState>> void injectViewModelFactory(BaseDormeviaFragment<BaseBinding, BaseVM> baseDormeviaFragment, ViewModelFactory viewModelFactory) {
        baseDormeviaFragment.viewModelFactory = viewModelFactory;
    }

    /**
     * Calls get() on both providers for every fragment injected, overwriting any value already in
     * the fields.
     */
    public void injectMembers(BaseDormeviaFragment<BaseBinding, BaseVM> baseDormeviaFragment) {
        baseDormeviaFragment.androidInjector = this.androidInjectorProvider.get();
        injectViewModelFactory(baseDormeviaFragment, this.viewModelFactoryProvider.get());
    }
}
