/*
 * Holds one object fixed at construction and returns it unchanged from get, serving as both
 * Provider and Lazy.
 */
package provider.map;

import dagger.Lazy;
import javax.inject.Provider;

/** Returns the instance given to its constructor. */
public final class InstanceProvider implements Provider, Lazy {

    public final Object instance;

    public InstanceProvider(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
