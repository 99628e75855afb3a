/*
 * Supplies new ExpenseParticipantsLocalDataSource objects through a factory with no dependencies,
 * shared through a lazily initialised holder.
 */
package pl.dormevia.settlements.data.source;

import javax.inject.Provider;

public final class ExpenseParticipantsLocalDataSource_Factory implements Provider {
    @Override
    public ExpenseParticipantsLocalDataSource get() {
        return newInstance();
    }

    public static ExpenseParticipantsLocalDataSource_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ExpenseParticipantsLocalDataSource newInstance() {
        return new ExpenseParticipantsLocalDataSource();
    }

    /**
     * The JVM initialises this nested class on first access to INSTANCE. That gives a single
     * factory without explicit locking.
     */
    public static final class InstanceHolder {
        public static final ExpenseParticipantsLocalDataSource_Factory INSTANCE = new ExpenseParticipantsLocalDataSource_Factory();
    }
}
