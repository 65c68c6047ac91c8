/*
 * Supplies AppModule's AssetManager for an Application, either on each get() through the stored
 * Application provider or directly through the static method that AppComponentImpl calls.
 */
package app.di;

import android.app.Application;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AssetManagerFactory implements Factory<AssetManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AssetManagerFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AssetManager get() {
    return provideAssetManager(module, applicationProvider.get());
  }

  public static AssetManager provideAssetManager(AppModule appModule,
      Application application) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(appModule.provideAssetManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
