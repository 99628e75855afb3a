/*
 * Stores a SettlementsComponent; each get() call creates a new
 * AddParticipantActivitySubcomponentFactory bound as an inner instance to that component, passing
 * null.
 */
package app.core.di;

public class AddParticipantActivityFactoryProvider implements r.a.a {
    public final SettlementsComponent component;

    public AddParticipantActivityFactoryProvider(SettlementsComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new AddParticipantActivitySubcomponentFactory(null);
    }
}
