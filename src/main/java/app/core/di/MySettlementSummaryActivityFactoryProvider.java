/*
 * Stores a SettlementsComponent; each get() call returns a fresh
 * MySettlementSummaryActivitySubcomponentFactory, created as an inner instance of that component
 * with a null argument.
 */
package app.core.di;

public class MySettlementSummaryActivityFactoryProvider implements r.a.a {
    public final SettlementsComponent component;

    public MySettlementSummaryActivityFactoryProvider(SettlementsComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new MySettlementSummaryActivitySubcomponentFactory(null);
    }
}
