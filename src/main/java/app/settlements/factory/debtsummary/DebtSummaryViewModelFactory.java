/*
 * Each get() call constructs a MySettlementSummaryViewModel from the repository the stored
 * provider yields at that moment; the constructor only keeps the provider.
 */
package app.settlements.factory.debtsummary;

import javax.inject.Provider;

import pl.dormevia.settlements.data.repository.DebtSummaryParticipantsRepository;

public final class DebtSummaryViewModelFactory implements Provider {
  public final Provider<DebtSummaryParticipantsRepository> debtSummaryParticipantsRepository;

  public DebtSummaryViewModelFactory(
      Provider<DebtSummaryParticipantsRepository> debtSummaryParticipantsRepositoryProvider) {
    this.debtSummaryParticipantsRepository = debtSummaryParticipantsRepositoryProvider;
  }

  @Override
  public Object get() {
    return new MySettlementSummaryViewModel(debtSummaryParticipantsRepository.get());
  }
}
