package app.settlements.factory.createchipin;

import pl.dormevia.settlements.data.repository.ExpensesRepository;
import pl.dormevia.settlements.data.repository.SettlementChipinRepository;
import pl.dormevia.settlements.feature.createchipinfromsettlement.CreateChipinFromSettlementViewModel;

/**
 * Builds a CreateChipinFromSettlementViewModel. Each get() call creates a new view model.
 */
public final class CreateChipinFromSettlementViewModelFactory implements r.a.a {
  public final r.a.a<ExpensesRepository> expensesRepository;

  public final r.a.a<SettlementChipinRepository> settlementChipinRepository;

  public CreateChipinFromSettlementViewModelFactory(
      r.a.a<ExpensesRepository> expensesRepositoryProvider,
      r.a.a<SettlementChipinRepository> settlementChipinRepositoryProvider) {
    this.expensesRepository = expensesRepositoryProvider;
    this.settlementChipinRepository = settlementChipinRepositoryProvider;
  }

  /**
   * The expenses and settlement chip-in repositories are requested only here, in that order.
   */
  @Override
  public Object get() {
    return new CreateChipinFromSettlementViewModel(expensesRepository.get(), settlementChipinRepository.get());
  }
}
