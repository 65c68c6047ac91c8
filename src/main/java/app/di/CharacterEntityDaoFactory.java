/*
 * Dagger factory that obtains CharacterEntityDao from DatabaseModule and reads the database from
 * its provider on each get(). The static provideCharacterEntityDao holds both the module call and
 * its null check, so get() and any direct caller behave the same way.
 */
package app.di;

import app.character.db.CharacterEntityDao;
import com.rallato.soundboard.base.db.SoundBoxDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies CharacterEntityDao via the module's provideCharacterEntityDao. The component skips get() and
 * calls the static method with its cached database.
 */
public final class CharacterEntityDaoFactory implements Factory<CharacterEntityDao> {
  private final DatabaseModule module;

  private final Provider<SoundBoxDb> soundBoxDbProvider;

  public CharacterEntityDaoFactory(DatabaseModule module, Provider<SoundBoxDb> soundBoxDbProvider) {
    this.module = module;
    this.soundBoxDbProvider = soundBoxDbProvider;
  }

  @Override
  public CharacterEntityDao get() {
    // soundBoxDbProvider.get() runs on every call; whether it returns one shared database depends
    // on that provider's scope.
    return provideCharacterEntityDao(module, soundBoxDbProvider.get());
  }

  /**
   * A null from the module fails here with a NullPointerException carrying the message below.
   */
  public static CharacterEntityDao provideCharacterEntityDao(DatabaseModule databaseModule,
      SoundBoxDb soundBoxDb) {
    return Preconditions.checkNotNull(databaseModule.provideCharacterEntityDao(soundBoxDb),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
