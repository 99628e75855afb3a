/*
 * Stores a SettlementsComponent; each get() call creates a new ChoiceActivitySubcomponentFactory
 * as an inner instance of that component, passing null.
 */
package app.core.di;

public class ChoiceActivityFactoryProvider implements r.a.a {
    public final SettlementsComponent component;

    public ChoiceActivityFactoryProvider(SettlementsComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new ChoiceActivitySubcomponentFactory(null);
    }
}
