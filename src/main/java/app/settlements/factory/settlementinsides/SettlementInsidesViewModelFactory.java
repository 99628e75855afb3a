/*
 * Builds a SettlementInsidesViewModel on each get() call from four stored providers: settlements,
 * expenses, settlement chip-ins and debt summary participants. The constructor only records the
 * providers, so creating the factory requests no repository. Each get() asks every provider once
 * and passes the results straight to a new view model. Whether two view models share a repository
 * depends on the scope of those providers.
 */
package app.settlements.factory.settlementinsides;

import javax.inject.Provider;

import pl.dormevia.settlements.data.repository.DebtSummaryParticipantsRepository;
import pl.dormevia.settlements.data.repository.ExpensesRepository;
import pl.dormevia.settlements.data.repository.SettlementChipinRepository;
import pl.dormevia.settlements.data.repository.SettlementsRepository;
import pl.dormevia.settlements.feature.settlementinsides.SettlementInsidesViewModel;

public final class SettlementInsidesViewModelFactory implements Provider {
  public final Provider<SettlementsRepository> settlementsRepository;

  public final Provider<ExpensesRepository> expensesRepository;

  public final Provider<SettlementChipinRepository> settlementChipinRepository;

  public final Provider<DebtSummaryParticipantsRepository> debtSummaryParticipantsRepository;

  public SettlementInsidesViewModelFactory(
      Provider<SettlementsRepository> settlementsRepositoryProvider,
      Provider<ExpensesRepository> expensesRepositoryProvider,
      Provider<SettlementChipinRepository> settlementChipinRepositoryProvider,
      Provider<DebtSummaryParticipantsRepository> debtSummaryParticipantsRepositoryProvider) {
    this.settlementsRepository = settlementsRepositoryProvider;
    this.expensesRepository = expensesRepositoryProvider;
    this.settlementChipinRepository = settlementChipinRepositoryProvider;
    this.debtSummaryParticipantsRepository = debtSummaryParticipantsRepositoryProvider;
  }

  @Override
  public Object get() {
    // The provider order here must match the view model's constructor parameters, which take four
    // distinct repository types.
    return new SettlementInsidesViewModel(settlementsRepository.get(), expensesRepository.get(), settlementChipinRepository.get(), debtSummaryParticipantsRepository.get());
  }
}
