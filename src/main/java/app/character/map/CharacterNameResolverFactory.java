/*
 * Dagger factory that builds a CharacterNameResolver around a CharacterNameFormatter taken from
 * the injected provider. newInstance is the one place the constructor is called, so get() and any
 * direct caller build the resolver the same way. create() only wraps the constructor.
 */
package app.character.map;

import app.character.di.CharacterNameFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new CharacterNameResolver and caches nothing.
 */
public final class CharacterNameResolverFactory implements Factory<CharacterNameResolver> {

   /**
    * Whether each resolver gets its own formatter depends on this provider; if it is
    * CharacterNameFormatterFactory, every get() builds a new formatter.
    */
   private final Provider<CharacterNameFormatter> nameFormatterProvider;

   public CharacterNameResolverFactory(Provider<CharacterNameFormatter> nameFormatterProvider) {
      this.nameFormatterProvider = nameFormatterProvider;
   }

   public static CharacterNameResolverFactory create(Provider<CharacterNameFormatter> nameFormatterProvider) {
      return new CharacterNameResolverFactory(nameFormatterProvider);
   }

   public static CharacterNameResolver newInstance(CharacterNameFormatter nameFormatter) {
      return new CharacterNameResolver(nameFormatter);
   }

   @Override
   public CharacterNameResolver get() {
      // The formatter is taken from the provider on every call, not once at construction.
      return newInstance(nameFormatterProvider.get());
   }
}
