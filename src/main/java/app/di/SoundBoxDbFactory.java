/*
 * Asks DatabaseModule for the SoundBoxDb with the Application. AppComponentImpl wraps create() in
 * DoubleCheck, so provideSoundBoxDb runs once per component, and every DAO and repository uses the
 * result.
 */
package app.di;

import android.app.Application;

import com.rallato.soundboard.base.db.SoundBoxDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SoundBoxDbFactory implements Factory<SoundBoxDb> {
  private final DatabaseModule module;

  private final Provider<Application> applicationProvider;

  public SoundBoxDbFactory(DatabaseModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SoundBoxDb get() {
    // Called on its own, without that wrapper, each get() would ask the module again.
    return provideSoundBoxDb(module, applicationProvider.get());
  }

  public static SoundBoxDbFactory create(DatabaseModule module,
      Provider<Application> applicationProvider) {
    return new SoundBoxDbFactory(module, applicationProvider);
  }

  public static SoundBoxDb provideSoundBoxDb(DatabaseModule instance, Application application) {
    // A null result throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideSoundBoxDb(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
