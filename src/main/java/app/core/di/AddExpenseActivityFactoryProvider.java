/*
 * Stores a SettlementsComponent; each get() call creates a new
 * AddExpenseActivitySubcomponentFactory as an inner instance of that component, passing null.
 */
package app.core.di;

public class AddExpenseActivityFactoryProvider implements r.a.a {
    public final SettlementsComponent component;

    public AddExpenseActivityFactoryProvider(SettlementsComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new AddExpenseActivitySubcomponentFactory(null);
    }
}
