/*
 * Builds an AddSettlementViewModel on each get() call from three providers, for the settlements,
 * participants and bill participants repositories. The constructor only stores the providers, so
 * no repository is requested until get() runs, and each call returns a new view model.
 */
package app.settlements.factory.addsettlement;

import javax.inject.Provider;

import pl.dormevia.settlements.data.repository.BillParticipantsRepository;
import pl.dormevia.settlements.data.repository.ParticipantsRepository;
import pl.dormevia.settlements.data.repository.SettlementsRepository;
import pl.dormevia.settlements.feature.addsettlement.AddSettlementViewModel;

public final class AddSettlementViewModelFactory implements Provider {
  public final Provider<SettlementsRepository> settlementsRepository;

  public final Provider<ParticipantsRepository> participantsRepository;

  public final Provider<BillParticipantsRepository> billParticipantsRepository;

  public AddSettlementViewModelFactory(Provider<SettlementsRepository> settlementsRepositoryProvider,
      Provider<ParticipantsRepository> participantsRepositoryProvider,
      Provider<BillParticipantsRepository> billParticipantsRepositoryProvider) {
    this.settlementsRepository = settlementsRepositoryProvider;
    this.participantsRepository = participantsRepositoryProvider;
    this.billParticipantsRepository = billParticipantsRepositoryProvider;
  }

  @Override
  public Object get() {
    // Each provider is asked once per call, in the order the view model's constructor takes them.
    return new AddSettlementViewModel(settlementsRepository.get(), participantsRepository.get(), billParticipantsRepository.get());
  }
}
