/*
 * Dagger factory that builds CharacterNameFormatter with its no-argument constructor, so it needs
 * no providers. getInstance hands out the instance held by Holder, which the JVM creates on the
 * first getInstance call, and get() delegates to the static create().
 */
package app.character.di;

import dagger.internal.Factory;

/**
 * Only the factory is a singleton. Each get() or create() returns a new CharacterNameFormatter.
 */
public final class CharacterNameFormatterFactory implements Factory<CharacterNameFormatter> {

  private static final class Holder {

    private static final CharacterNameFormatterFactory INSTANCE = new CharacterNameFormatterFactory();
  }

  public static CharacterNameFormatterFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static CharacterNameFormatter create() {
    return new CharacterNameFormatter();
  }

  @Override
  public CharacterNameFormatter get() {
    return create();
  }
}
