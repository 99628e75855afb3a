/*
 * Supplies a new AddParticipantViewModel on each get() call, built with the repository the stored
 * provider returns at that moment; the constructor only keeps the provider.
 */
package app.settlements.factory.addparticipant;

import javax.inject.Provider;

import pl.dormevia.settlements.data.repository.ParticipantsRepository;
import pl.dormevia.settlements.feature.addparticipant.AddParticipantViewModel;

public final class AddParticipantViewModelFactory implements Provider {
  public final Provider<ParticipantsRepository> participantsRepository;

  public AddParticipantViewModelFactory(Provider<ParticipantsRepository> participantsRepositoryProvider) {
    this.participantsRepository = participantsRepositoryProvider;
  }

  @Override
  public Object get() {
    return new AddParticipantViewModel(participantsRepository.get());
  }
}
