package app.settlements.factory.addsettlement;

import pl.dormevia.settlements.data.repository.BillParticipantsRepository;
import pl.dormevia.settlements.data.repository.ParticipantsRepository;
import pl.dormevia.settlements.data.repository.SettlementsRepository;
import pl.dormevia.settlements.feature.addsettlement.AddSettlementViewModel;

/**
 * Builds an AddSettlementViewModel from three held sources. Each get() call creates a new view
 * model.
 */
public final class AddSettlementViewModelFactory implements r.a.a {
  public final r.a.a<SettlementsRepository> settlementsRepository;

  public final r.a.a<ParticipantsRepository> participantsRepository;

  public final r.a.a<BillParticipantsRepository> billParticipantsRepository;

  public AddSettlementViewModelFactory(r.a.a<SettlementsRepository> settlementsRepositoryProvider,
      r.a.a<ParticipantsRepository> participantsRepositoryProvider,
      r.a.a<BillParticipantsRepository> billParticipantsRepositoryProvider) {
    this.settlementsRepository = settlementsRepositoryProvider;
    this.participantsRepository = participantsRepositoryProvider;
    this.billParticipantsRepository = billParticipantsRepositoryProvider;
  }

  /**
   * The repositories are requested only when get() runs, in the order settlements, participants,
   * bill participants.
   */
  @Override
  public Object get() {
    return new AddSettlementViewModel(settlementsRepository.get(), participantsRepository.get(), billParticipantsRepository.get());
  }
}
