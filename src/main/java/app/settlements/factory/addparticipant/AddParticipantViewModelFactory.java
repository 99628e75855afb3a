package app.settlements.factory.addparticipant;

import pl.dormevia.settlements.data.repository.ParticipantsRepository;
import pl.dormevia.settlements.feature.addparticipant.AddParticipantViewModel;

/**
 * Each get() call requests a ParticipantsRepository and returns a new AddParticipantViewModel.
 */
public final class AddParticipantViewModelFactory implements r.a.a {
  public final r.a.a<ParticipantsRepository> participantsRepository;

  public AddParticipantViewModelFactory(r.a.a<ParticipantsRepository> participantsRepositoryProvider) {
    this.participantsRepository = participantsRepositoryProvider;
  }

  @Override
  public Object get() {
    return new AddParticipantViewModel(participantsRepository.get());
  }
}
