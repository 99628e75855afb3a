/*
 * Each get() call constructs a new ParticipantsViewModel around the repository returned by the
 * stored provider; the constructor only keeps that provider, so no repository is fetched until
 * then.
 */
package app.settlements.factory.participants;

import javax.inject.Provider;

import pl.dormevia.settlements.data.repository.ParticipantsRepository;
import pl.dormevia.settlements.feature.participants.ParticipantsViewModel;

public final class ParticipantsViewModelFactory implements Provider {
  public final Provider<ParticipantsRepository> participantsRepository;

  public ParticipantsViewModelFactory(Provider<ParticipantsRepository> participantsRepositoryProvider) {
    this.participantsRepository = participantsRepositoryProvider;
  }

  @Override
  public Object get() {
    return new ParticipantsViewModel(participantsRepository.get());
  }
}
