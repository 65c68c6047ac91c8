/*
 * Supplies AppModule's SharedPreferences for an Application. get() reads the Application from its
 * provider on every call, and AppComponentImpl calls the static method directly for each
 * PreferencesStore it builds.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public SharedPreferencesFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, applicationProvider.get());
  }

  public static SharedPreferences provideSharedPreferences(AppModule appModule,
      Application application) {
    // If the module returns null, this throws NullPointerException with the message below.
    return Preconditions.checkNotNull(appModule.provideSharedPreferences(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
