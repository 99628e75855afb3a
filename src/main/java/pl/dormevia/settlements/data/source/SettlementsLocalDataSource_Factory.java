/*
 * Provides SettlementsLocalDataSource instances and holds no state. create() always returns the
 * same factory from the nested holder.
 */
package pl.dormevia.settlements.data.source;

import javax.inject.Provider;

public final class SettlementsLocalDataSource_Factory implements Provider {
    @Override
    public SettlementsLocalDataSource get() {
        // Delegates to newInstance, so get() and a direct newInstance call behave the same way.
        return newInstance();
    }

    public static SettlementsLocalDataSource_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SettlementsLocalDataSource newInstance() {
        return new SettlementsLocalDataSource();
    }

    public static final class InstanceHolder {
        public static final SettlementsLocalDataSource_Factory INSTANCE = new SettlementsLocalDataSource_Factory();
    }
}
