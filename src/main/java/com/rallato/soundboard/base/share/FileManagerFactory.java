package com.rallato.soundboard.base.share;

import android.app.Application;

import app.analytics.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new FileManager from fresh provider values rather than reusing an earlier
 * one.
 */
public final class FileManagerFactory implements Factory<FileManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<PermissionManager> shareStoreProvider;

  private final Provider<AnalyticsTracker> settingsStoreProvider;

  public FileManagerFactory(Provider<Application> applicationProvider,
      Provider<PermissionManager> shareStoreProvider,
      Provider<AnalyticsTracker> settingsStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.shareStoreProvider = shareStoreProvider;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  @Override
  public FileManager get() {
    return newInstance(applicationProvider.get(), shareStoreProvider.get(), settingsStoreProvider.get());
  }

  public static FileManagerFactory create(Provider<Application> applicationProvider,
      Provider<PermissionManager> shareStoreProvider,
      Provider<AnalyticsTracker> settingsStoreProvider) {
    return new FileManagerFactory(applicationProvider, shareStoreProvider, settingsStoreProvider);
  }

  /**
   * The parameter order must match FileManager's constructor: application, PermissionManager, then
   * AnalyticsTracker.
   */
  public static FileManager newInstance(Application application, PermissionManager shareStore,
      AnalyticsTracker settingsStore) {
    return new FileManager(application, shareStore, settingsStore);
  }
}
