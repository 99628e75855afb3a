/*
 * Creates ParticipantsLocalDataSource objects without dependencies and exposes one shared factory
 * through create().
 */
package pl.dormevia.settlements.data.source;

import javax.inject.Provider;

public final class ParticipantsLocalDataSource_Factory implements Provider {
    @Override
    public ParticipantsLocalDataSource get() {
        // A new data source is constructed on each call; only the factory is shared, not the
        // objects it makes.
        return newInstance();
    }

    public static ParticipantsLocalDataSource_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ParticipantsLocalDataSource newInstance() {
        return new ParticipantsLocalDataSource();
    }

    public static final class InstanceHolder {
        public static final ParticipantsLocalDataSource_Factory INSTANCE = new ParticipantsLocalDataSource_Factory();
    }
}
