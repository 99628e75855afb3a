/*
 * Stores a SettlementsComponent; each get() call returns a fresh
 * CreateChipinFromSettlementActivitySubcomponentFactory, created as an inner instance of that
 * component with a null argument.
 */
package app.core.di;

public class CreateChipinFromSettlementActivityFactoryProvider implements r.a.a {
    public final SettlementsComponent component;

    public CreateChipinFromSettlementActivityFactoryProvider(SettlementsComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new CreateChipinFromSettlementActivitySubcomponentFactory(null);
    }
}
