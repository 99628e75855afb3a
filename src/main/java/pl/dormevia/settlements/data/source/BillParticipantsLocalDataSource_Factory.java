/*
 * Creates BillParticipantsLocalDataSource objects, which need no dependencies. create() returns
 * one shared factory, while get() still builds a new data source each call.
 */
package pl.dormevia.settlements.data.source;

import javax.inject.Provider;

public final class BillParticipantsLocalDataSource_Factory implements Provider {
    @Override
    public BillParticipantsLocalDataSource get() {
        return newInstance();
    }

    public static BillParticipantsLocalDataSource_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BillParticipantsLocalDataSource newInstance() {
        return new BillParticipantsLocalDataSource();
    }

    /**
     * This holder class defers building the shared factory until create() first reads INSTANCE.
     */
    public static final class InstanceHolder {
        public static final BillParticipantsLocalDataSource_Factory INSTANCE = new BillParticipantsLocalDataSource_Factory();
    }
}
