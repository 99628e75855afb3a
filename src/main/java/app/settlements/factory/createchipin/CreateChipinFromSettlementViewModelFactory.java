/*
 * Builds a CreateChipinFromSettlementViewModel on each get() call from the expenses and settlement
 * chip-in repository providers it stores. Nothing is fetched from the providers until get() runs,
 * so the view model receives whatever repositories those providers return at that time.
 */
package app.settlements.factory.createchipin;

import javax.inject.Provider;

import pl.dormevia.settlements.data.repository.ExpensesRepository;
import pl.dormevia.settlements.data.repository.SettlementChipinRepository;
import pl.dormevia.settlements.feature.createchipinfromsettlement.CreateChipinFromSettlementViewModel;

public final class CreateChipinFromSettlementViewModelFactory implements Provider {
  public final Provider<ExpensesRepository> expensesRepository;

  public final Provider<SettlementChipinRepository> settlementChipinRepository;

  public CreateChipinFromSettlementViewModelFactory(
      Provider<ExpensesRepository> expensesRepositoryProvider,
      Provider<SettlementChipinRepository> settlementChipinRepositoryProvider) {
    this.expensesRepository = expensesRepositoryProvider;
    this.settlementChipinRepository = settlementChipinRepositoryProvider;
  }

  @Override
  public Object get() {
    // Argument order matches the view model's constructor, with expenses first.
    return new CreateChipinFromSettlementViewModel(expensesRepository.get(), settlementChipinRepository.get());
  }
}
