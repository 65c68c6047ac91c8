/*
 * Asks AppModule for FirebaseRemoteConfig without the Application. The factory caches nothing;
 * AppComponentImpl wraps create() in DoubleCheck, and every RemoteConfigRepository it builds
 * shares that one instance.
 */
package app.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final AppModule module;

  public RemoteConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideRemoteConfig(module);
  }

  public static RemoteConfigFactory create(AppModule module) {
    return new RemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig provideRemoteConfig(AppModule instance) {
    // A null result throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideRemoteConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
