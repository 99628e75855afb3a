package app.settlements.factory.participants;

import pl.dormevia.settlements.data.repository.ParticipantsRepository;
import pl.dormevia.settlements.feature.participants.ParticipantsViewModel;

/**
 * Each get() call requests a ParticipantsRepository and returns a new ParticipantsViewModel.
 */
public final class ParticipantsViewModelFactory implements r.a.a {
  public final r.a.a<ParticipantsRepository> participantsRepository;

  public ParticipantsViewModelFactory(r.a.a<ParticipantsRepository> participantsRepositoryProvider) {
    this.participantsRepository = participantsRepositoryProvider;
  }

  @Override
  public Object get() {
    return new ParticipantsViewModel(participantsRepository.get());
  }
}
