/*
 * Dagger factory that gets SeasonRepository from DatabaseModule using a database from the injected
 * provider. The static provideSeasonRepository wraps the module call in a null check, and get()
 * only supplies the database before calling it.
 */
package app.di;

import app.season.service.SeasonRepository;
import com.rallato.soundboard.base.db.SoundBoxDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies SeasonRepository via the module's provideSeasonRepository. The component skips get() and
 * calls the static method with its cached database.
 */
public final class SeasonRepositoryFactory implements Factory<SeasonRepository> {
  private final DatabaseModule module;

  private final Provider<SoundBoxDb> soundBoxDbProvider;

  public SeasonRepositoryFactory(DatabaseModule module, Provider<SoundBoxDb> soundBoxDbProvider) {
    this.module = module;
    this.soundBoxDbProvider = soundBoxDbProvider;
  }

  @Override
  public SeasonRepository get() {
    // A fresh provider lookup happens here each time; any sharing of the database or repository
    // comes from the provider's scope.
    return provideSeasonRepository(module, soundBoxDbProvider.get());
  }

  /**
   * A null from the module fails here with a NullPointerException carrying the message below.
   */
  public static SeasonRepository provideSeasonRepository(DatabaseModule databaseModule,
      SoundBoxDb soundBoxDb) {
    return Preconditions.checkNotNull(databaseModule.provideSeasonRepository(soundBoxDb),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
