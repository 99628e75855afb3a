/*
 * Stores a SettlementsComponent; each get() call creates a new
 * ParticipantsFragmentSubcomponentFactory bound as an inner instance to that component, passing
 * null.
 */
package app.core.di;

public class ParticipantsFragmentFactoryProvider implements r.a.a {
    public final SettlementsComponent component;

    public ParticipantsFragmentFactoryProvider(SettlementsComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new ParticipantsFragmentSubcomponentFactory(null);
    }
}
