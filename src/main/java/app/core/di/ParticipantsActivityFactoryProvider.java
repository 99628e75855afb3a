/*
 * Stores a SettlementsComponent; each get() call creates a new
 * ParticipantsActivitySubcomponentFactory bound as an inner instance to that component, passing
 * null.
 */
package app.core.di;

public class ParticipantsActivityFactoryProvider implements r.a.a {
    public final SettlementsComponent component;

    public ParticipantsActivityFactoryProvider(SettlementsComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new ParticipantsActivitySubcomponentFactory(null);
    }
}
