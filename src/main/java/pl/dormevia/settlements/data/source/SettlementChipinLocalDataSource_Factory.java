/*
 * Factory for SettlementChipinLocalDataSource, which takes no constructor arguments.
 */
package pl.dormevia.settlements.data.source;

import javax.inject.Provider;

public final class SettlementChipinLocalDataSource_Factory implements Provider {
    @Override
    public SettlementChipinLocalDataSource get() {
        return newInstance();
    }

    public static SettlementChipinLocalDataSource_Factory create() {
        // Returns the holder's single factory instead of allocating one. This works because the
        // factory holds no state.
        return InstanceHolder.INSTANCE;
    }

    public static SettlementChipinLocalDataSource newInstance() {
        // Builds a fresh instance each time.
        return new SettlementChipinLocalDataSource();
    }

    public static final class InstanceHolder {
        public static final SettlementChipinLocalDataSource_Factory INSTANCE = new SettlementChipinLocalDataSource_Factory();
    }
}
