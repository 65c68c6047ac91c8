package app.character.di;

import dagger.internal.Factory;

/**
 * Only the factory is a singleton. Each get() or create() returns a new CharacterNameFormatter.
 */
public final class CharacterDaoFactory implements Factory<CharacterNameFormatter> {

  private static final class Holder {

    private static final CharacterDaoFactory INSTANCE = new CharacterDaoFactory();
  }

  public static CharacterDaoFactory getInstance() {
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
