/*
 * Dagger factory that asks DatabaseModule for QuoteDao, passing a database taken from its provider
 * on every get(). The null check lives in the static method, so every path to the DAO goes through
 * it.
 */
package app.di;

import app.quote.repository.dao.QuoteDao;
import com.rallato.soundboard.base.db.SoundBoxDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies QuoteDao via the module's provideQuoteDao. The component skips get() and
 * calls the static method with its cached database.
 */
public final class QuoteDaoFactory implements Factory<QuoteDao> {
  private final DatabaseModule module;

  private final Provider<SoundBoxDb> soundBoxDbProvider;

  public QuoteDaoFactory(DatabaseModule module, Provider<SoundBoxDb> soundBoxDbProvider) {
    this.module = module;
    this.soundBoxDbProvider = soundBoxDbProvider;
  }

  @Override
  public QuoteDao get() {
    // The provider is queried on each call, so this factory itself caches neither the database nor
    // the DAO.
    return provideQuoteDao(module, soundBoxDbProvider.get());
  }

  /**
   * A null from the module fails here with a NullPointerException carrying the message below.
   */
  public static QuoteDao provideQuoteDao(DatabaseModule databaseModule,
      SoundBoxDb soundBoxDb) {
    return Preconditions.checkNotNull(databaseModule.provideQuoteDao(soundBoxDb),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
