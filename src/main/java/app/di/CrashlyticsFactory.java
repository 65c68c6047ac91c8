/*
 * Asks AppModule for FirebaseCrashlytics without needing the Application. The factory itself
 * caches nothing; AppComponentImpl wraps create() in DoubleCheck to keep one instance.
 */
package app.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  private final AppModule module;

  public CrashlyticsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseCrashlytics get() {
    return provideCrashlytics(module);
  }

  public static CrashlyticsFactory create(AppModule module) {
    return new CrashlyticsFactory(module);
  }

  public static FirebaseCrashlytics provideCrashlytics(AppModule instance) {
    // A null result throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideFirebaseCrashlytics(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
