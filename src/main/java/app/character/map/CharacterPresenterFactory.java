package app.character.map;

import app.character.di.CharacterNameFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new CharacterNameResolver and caches nothing.
 */
public final class CharacterPresenterFactory implements Factory<CharacterNameResolver> {

   private final Provider<CharacterNameFormatter> repositoryProvider;

   public CharacterPresenterFactory(Provider<CharacterNameFormatter> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

   public static CharacterPresenterFactory create(Provider<CharacterNameFormatter> repositoryProvider) {
      return new CharacterPresenterFactory(repositoryProvider);
   }

   public static CharacterNameResolver newPresenter(CharacterNameFormatter nameFormatter) {
      return new CharacterNameResolver(nameFormatter);
   }

   @Override
   public CharacterNameResolver get() {
      // The formatter is taken from the provider on every call, not once at construction.
      return newPresenter(repositoryProvider.get());
   }
}
