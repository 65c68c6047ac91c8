/*
 * Supplies AudioModule's AudioManager for an Application. get() reads the Application from its
 * provider on every call, and AppComponentImpl calls the static method directly, so nothing is
 * cached.
 */
package app.di;

import android.app.Application;
import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AudioManagerFactory implements Factory<AudioManager> {
  private final AudioModule module;

  private final Provider<Application> applicationProvider;

  public AudioManagerFactory(AudioModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AudioManager get() {
    return provideAudioManager(module, applicationProvider.get());
  }

  public static AudioManager provideAudioManager(AudioModule audioModule, Application application) {
    // A null result from the module throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(audioModule.provideAudioManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
