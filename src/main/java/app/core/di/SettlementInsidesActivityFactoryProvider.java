/*
 * Stores a SettlementsComponent; each get() call creates a new
 * SettlementInsidesActivitySubcomponentFactory bound as an inner instance to that component,
 * passing null.
 */
package app.core.di;

public class SettlementInsidesActivityFactoryProvider implements r.a.a {
    public final SettlementsComponent component;

    public SettlementInsidesActivityFactoryProvider(SettlementsComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new SettlementInsidesActivitySubcomponentFactory(null);
    }
}
