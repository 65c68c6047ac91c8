/*
 * Supplies AppModule's ClipboardManager for an Application. Each get() reads the Application from
 * its provider and asks the module again, while AppComponentImpl skips the instance and calls the
 * static method directly.
 */
package app.di;

import android.app.Application;
import android.content.ClipboardManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClipboardManagerFactory implements Factory<ClipboardManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ClipboardManagerFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ClipboardManager get() {
    return provideClipboardManager(module, applicationProvider.get());
  }

  public static ClipboardManager provideClipboardManager(AppModule appModule,
      Application application) {
    // If the module returns null, this throws NullPointerException with the message below.
    return Preconditions.checkNotNull(appModule.provideClipboardManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
