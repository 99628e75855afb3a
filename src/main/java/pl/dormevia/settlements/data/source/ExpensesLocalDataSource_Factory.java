/*
 * Factory without state for ExpensesLocalDataSource. create() returns one shared instance, and
 * get() constructs a new data source each time.
 */
package pl.dormevia.settlements.data.source;

import javax.inject.Provider;

public final class ExpensesLocalDataSource_Factory implements Provider {
    @Override
    public ExpensesLocalDataSource get() {
        return newInstance();
    }

    public static ExpensesLocalDataSource_Factory create() {
        // Returns the same object on every call.
        return InstanceHolder.INSTANCE;
    }

    public static ExpensesLocalDataSource newInstance() {
        return new ExpensesLocalDataSource();
    }

    public static final class InstanceHolder {
        public static final ExpensesLocalDataSource_Factory INSTANCE = new ExpensesLocalDataSource_Factory();
    }
}
