package app.settlements.factory;

import javax.inject.Provider;

import com.squareup.moshi.Moshi;

import pl.dormevia.settlements.data.repository.ParticipantsRepository;
import pl.dormevia.settlements.data.repository.SettlementsRepository;
import pl.dormevia.settlements.feature.settlements.SettlementsViewModel;

/**
 * Each get() builds a new SettlementsViewModel from whatever the three Provider fields return at that
 * moment. Whether the repositories and Moshi are shared depends on the objects passed to the
 * constructor.
 */
public final class SettlementsViewModelFactory implements Provider<SettlementsViewModel> {
  public final Provider<SettlementsRepository> settlementsRepositoryProvider;

  public final Provider<ParticipantsRepository> participantsRepositoryProvider;

  public final Provider<Moshi> moshiProvider;

  public SettlementsViewModelFactory(Provider<SettlementsRepository> settlementsRepositoryProvider,
      Provider<ParticipantsRepository> participantsRepositoryProvider, Provider<Moshi> moshiProvider) {
    this.settlementsRepositoryProvider = settlementsRepositoryProvider;
    this.participantsRepositoryProvider = participantsRepositoryProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public SettlementsViewModel get() {
    // Argument order must match the SettlementsViewModel constructor: settlements repository,
    // participants repository, then Moshi.
    return new SettlementsViewModel(settlementsRepositoryProvider.get(), participantsRepositoryProvider.get(), moshiProvider.get());
  }
}
