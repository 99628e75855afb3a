/*
 * Returns a new ChoiceViewModel on every get() call; one factory is shared through the holder's
 * INSTANCE, which is created when the holder is first used.
 */
package app.settlements.factory.choice;

import javax.inject.Provider;

import app.settlements.factory.noargsb.ChoiceViewModel;

public final class ChoiceViewModelFactory implements Provider {
  @Override
  public Object get() {
    return new ChoiceViewModel();
  }

  // Holds the shared factory instance.
  public static final class InstanceHolder {
    public static final ChoiceViewModelFactory INSTANCE = new ChoiceViewModelFactory();
  }
}
