/*
 * Provides DebtSummaryParticipantsLocalDataSource instances, which need no arguments. The factory
 * itself holds no state, so create() hands back a single shared copy.
 */
package pl.dormevia.settlements.data.source;

import javax.inject.Provider;

public final class DebtSummaryParticipantsLocalDataSource_Factory implements Provider {
    @Override
    public DebtSummaryParticipantsLocalDataSource get() {
        // Nothing is cached: every get() yields a distinct data source.
        return newInstance();
    }

    public static DebtSummaryParticipantsLocalDataSource_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DebtSummaryParticipantsLocalDataSource newInstance() {
        return new DebtSummaryParticipantsLocalDataSource();
    }

    public static final class InstanceHolder {
        public static final DebtSummaryParticipantsLocalDataSource_Factory INSTANCE = new DebtSummaryParticipantsLocalDataSource_Factory();
    }
}
