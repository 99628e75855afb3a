package app.settlements.factory.settlementinsides;

import pl.dormevia.settlements.data.repository.DebtSummaryParticipantsRepository;
import pl.dormevia.settlements.data.repository.ExpensesRepository;
import pl.dormevia.settlements.data.repository.SettlementChipinRepository;
import pl.dormevia.settlements.data.repository.SettlementsRepository;
import pl.dormevia.settlements.feature.settlementinsides.SettlementInsidesViewModel;

/**
 * Builds a SettlementInsidesViewModel from four held sources. Each get() call creates a new view
 * model.
 */
public final class SettlementInsidesViewModelFactory implements r.a.a {
  public final r.a.a<SettlementsRepository> settlementsRepository;

  public final r.a.a<ExpensesRepository> expensesRepository;

  public final r.a.a<SettlementChipinRepository> settlementChipinRepository;

  public final r.a.a<DebtSummaryParticipantsRepository> debtSummaryParticipantsRepository;

  public SettlementInsidesViewModelFactory(
      r.a.a<SettlementsRepository> settlementsRepositoryProvider,
      r.a.a<ExpensesRepository> expensesRepositoryProvider,
      r.a.a<SettlementChipinRepository> settlementChipinRepositoryProvider,
      r.a.a<DebtSummaryParticipantsRepository> debtSummaryParticipantsRepositoryProvider) {
    this.settlementsRepository = settlementsRepositoryProvider;
    this.expensesRepository = expensesRepositoryProvider;
    this.settlementChipinRepository = settlementChipinRepositoryProvider;
    this.debtSummaryParticipantsRepository = debtSummaryParticipantsRepositoryProvider;
  }

  /**
   * The repositories are requested only when get() runs. They are passed in the constructor's
   * order: settlements, expenses, settlement chip-in, debt summary participants.
   */
  @Override
  public Object get() {
    return new SettlementInsidesViewModel(settlementsRepository.get(), expensesRepository.get(), settlementChipinRepository.get(), debtSummaryParticipantsRepository.get());
  }
}
