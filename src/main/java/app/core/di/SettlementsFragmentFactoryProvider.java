/*
 * Stores a SettlementsComponent; each get() call creates a new
 * SettlementsFragmentSubcomponentFactory bound as an inner instance to that component, passing
 * null.
 */
package app.core.di;

public class SettlementsFragmentFactoryProvider implements r.a.a {
    public final SettlementsComponent component;

    public SettlementsFragmentFactoryProvider(SettlementsComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new SettlementsFragmentSubcomponentFactory(null);
    }
}
