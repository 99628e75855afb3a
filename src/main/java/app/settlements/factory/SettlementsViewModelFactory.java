package app.settlements.factory;

import com.squareup.moshi.Moshi;

import pl.dormevia.settlements.data.repository.ParticipantsRepository;
import pl.dormevia.settlements.data.repository.SettlementsRepository;
import pl.dormevia.settlements.feature.settlements.SettlementsViewModel;

/**
 * Each get() builds a new SettlementsViewModel from whatever the three r.a.a fields return at that
 * moment. Whether the repositories and Moshi are shared depends on the objects passed to the
 * constructor.
 */
public final class SettlementsViewModelFactory implements r.a.a<SettlementsViewModel> {
  public final r.a.a<SettlementsRepository> settlementsRepositoryProvider;

  public final r.a.a<ParticipantsRepository> participantsRepositoryProvider;

  public final r.a.a<Moshi> moshiProvider;

  public SettlementsViewModelFactory(r.a.a<SettlementsRepository> settlementsRepositoryProvider,
      r.a.a<ParticipantsRepository> participantsRepositoryProvider, r.a.a<Moshi> moshiProvider) {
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
