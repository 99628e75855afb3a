/*
 * Dagger members injector for BaseDormeviaFragment, built through create from two providers.
 * injectMembers takes one value from each provider. It hands the android injector to the
 * dagger.android support helper and stores the view model factory directly in the fragment's
 * field. The static injectViewModelFactory does the second step alone, without an injector
 * instance.
 */
package pl.dormevia.core.base;

import androidx.databinding.ViewDataBinding;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import pl.dormevia.core.util.ViewModelFactory;

import javax.inject.Provider;

/**
 * Sets the androidInjector and viewModelFactory fields of a BaseDormeviaFragment from the two held
 * providers.
 */
public final class BaseDormeviaFragment_MembersInjector<BaseBinding extends ViewDataBinding, BaseVM extends BaseDormeviaViewModel<? extends CommonState>> implements MembersInjector<BaseDormeviaFragment<BaseBinding, BaseVM>> {
    /**
     * get() is called once per injectMembers call, and the provider decides whether each call
     * yields a new object.
     */
    public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    public final Provider<ViewModelFactory> viewModelFactoryProvider;

    public BaseDormeviaFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static <BaseBinding extends ViewDataBinding, BaseVM extends BaseDormeviaViewModel<? extends CommonState>> MembersInjector<BaseDormeviaFragment<BaseBinding, BaseVM>> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new BaseDormeviaFragment_MembersInjector<>(androidInjectorProvider, viewModelFactoryProvider);
    }

    /**
     * Direct field assignment, so the fragment's viewModelFactory must be accessible from this
     * package.
     */
    public static <BaseBinding extends ViewDataBinding, BaseVM extends BaseDormeviaViewModel<? extends CommonState>> void injectViewModelFactory(BaseDormeviaFragment<BaseBinding, BaseVM> baseDormeviaFragment, ViewModelFactory viewModelFactory) {
        baseDormeviaFragment.viewModelFactory = viewModelFactory;
    }

    public void injectMembers(BaseDormeviaFragment<BaseBinding, BaseVM> baseDormeviaFragment) {
        // Unlike the activity injector, this sets the androidInjector field through
        // DaggerFragment_MembersInjector, the support library's injector for DaggerFragment,
        // rather than by assigning it here.
        DaggerFragment_MembersInjector.injectAndroidInjector(baseDormeviaFragment, this.androidInjectorProvider.get());
        injectViewModelFactory(baseDormeviaFragment, this.viewModelFactoryProvider.get());
    }
}
