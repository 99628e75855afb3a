package app.settlements.factory.debtsummary;

import pl.dormevia.settlements.data.repository.DebtSummaryParticipantsRepository;

/**
 * Despite the class name, get() returns a new MySettlementSummaryViewModel built from the debt
 * summary repository.
 */
public final class DebtSummaryViewModelFactory implements r.a.a {
  public final r.a.a<DebtSummaryParticipantsRepository> debtSummaryParticipantsRepository;

  public DebtSummaryViewModelFactory(
      r.a.a<DebtSummaryParticipantsRepository> debtSummaryParticipantsRepositoryProvider) {
    this.debtSummaryParticipantsRepository = debtSummaryParticipantsRepositoryProvider;
  }

  @Override
  public Object get() {
    return new MySettlementSummaryViewModel(debtSummaryParticipantsRepository.get());
  }
}
