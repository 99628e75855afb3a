/*
 * Provider that builds ViewModelFactory instances. It takes an injected provider of a map from
 * view-model classes to providers of those view models. get resolves the map and hands it to
 * newInstance, and create wraps a map provider in this class.
 */
package pl.dormevia.core.util;

import java.util.Map;

import javax.inject.Provider;

import pl.dormevia.core.base.BaseDormeviaViewModel;
import pl.dormevia.core.base.CommonState;

public final class ViewModelFactory_Factory implements Provider<ViewModelFactory> {
    /**
     * Resolved again on every get call, so each call builds a new ViewModelFactory from whatever
     * map this provider returns.
     */
    public final Provider<Map<Class<? extends BaseDormeviaViewModel<? extends CommonState>>, Provider<BaseDormeviaViewModel<? extends CommonState>>>> creatorsProvider;

    public ViewModelFactory_Factory(Provider<Map<Class<? extends BaseDormeviaViewModel<? extends CommonState>>, Provider<BaseDormeviaViewModel<? extends CommonState>>>> creatorsProvider) {
        this.creatorsProvider = creatorsProvider;
    }

    @Override
    public ViewModelFactory get() {
        return newInstance(creatorsProvider.get());
    }

    public static ViewModelFactory_Factory create(Provider<Map<Class<? extends BaseDormeviaViewModel<? extends CommonState>>, Provider<BaseDormeviaViewModel<? extends CommonState>>>> creatorsProvider) {
        return new ViewModelFactory_Factory(creatorsProvider);
    }

    public static ViewModelFactory newInstance(Map<Class<? extends BaseDormeviaViewModel<? extends CommonState>>, Provider<BaseDormeviaViewModel<? extends CommonState>>> creators) {
        return new ViewModelFactory(creators);
    }
}
