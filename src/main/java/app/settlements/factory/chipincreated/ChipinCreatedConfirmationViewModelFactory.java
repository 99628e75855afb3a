/*
 * Creates a new ChipinCreatedConfirmationViewModel on every get(), with no dependencies, and
 * offers one shared factory through its holder class.
 */
package app.settlements.factory.chipincreated;

import javax.inject.Provider;

import app.settlements.factory.noargsa.ChipinCreatedConfirmationViewModel;

public final class ChipinCreatedConfirmationViewModelFactory implements Provider {
  @Override
  public Object get() {
    return new ChipinCreatedConfirmationViewModel();
  }

  // Holds the shared factory instance.
  public static final class InstanceHolder {
    /**
     * The JVM initializes this once, on first access to the holder.
     */
    public static final ChipinCreatedConfirmationViewModelFactory INSTANCE = new ChipinCreatedConfirmationViewModelFactory();
  }
}
