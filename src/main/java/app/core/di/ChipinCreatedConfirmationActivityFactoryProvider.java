/*
 * Stores a SettlementsComponent; each get() call returns a fresh
 * ChipinCreatedConfirmationActivitySubcomponentFactory, created as an inner instance of that
 * component with a null argument.
 */
package app.core.di;

public class ChipinCreatedConfirmationActivityFactoryProvider implements r.a.a {
    public final SettlementsComponent component;

    public ChipinCreatedConfirmationActivityFactoryProvider(SettlementsComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new ChipinCreatedConfirmationActivitySubcomponentFactory(null);
    }
}
