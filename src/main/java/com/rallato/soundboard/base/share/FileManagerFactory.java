/*
 * Supplies FileManager instances to the dependency graph through Dagger's Factory contract. The
 * three providers are stored untouched and read only in get(), which passes their current values
 * to the static newInstance. newInstance is the only place that calls the FileManager constructor,
 * so a change to that constructor is made there alone. create is the static entry that wires the
 * providers.
 */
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

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public FileManagerFactory(Provider<Application> applicationProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.applicationProvider = applicationProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public FileManager get() {
    // Java evaluates the arguments left to right, so the application is fetched first, then the
    // PermissionManager, then the tracker; any side effects of building them happen in that order.
    return newInstance(applicationProvider.get(), permissionManagerProvider.get(), analyticsTrackerProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it adds no caching of its own.
   */
  public static FileManagerFactory create(Provider<Application> applicationProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new FileManagerFactory(applicationProvider, permissionManagerProvider, analyticsTrackerProvider);
  }

  /**
   * The parameter order must match FileManager's constructor: application, PermissionManager, then
   * AnalyticsTracker.
   */
  public static FileManager newInstance(Application application, PermissionManager permissionManager,
      AnalyticsTracker analyticsTracker) {
    return new FileManager(application, permissionManager, analyticsTracker);
  }
}
