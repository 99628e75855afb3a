/*
 * Stores a SettlementsComponent; each get() call creates a new
 * AddSettlementActivitySubcomponentFactory bound as an inner instance to that component, passing
 * null.
 */
package app.core.di;

public class AddSettlementActivityFactoryProvider implements r.a.a {
    public final SettlementsComponent component;

    public AddSettlementActivityFactoryProvider(SettlementsComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new AddSettlementActivitySubcomponentFactory(null);
    }
}
