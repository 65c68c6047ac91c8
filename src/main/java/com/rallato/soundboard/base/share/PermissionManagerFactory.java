/*
 * Supplies PermissionManager instances to the dependency graph: create stores the application
 * provider, get reads it on each call and hands the value to newInstance, the only caller of the
 * PermissionManager constructor.
 */
package com.rallato.soundboard.base.share;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() returns a new PermissionManager built on the application from the provider.
 */
public final class PermissionManagerFactory implements Factory<PermissionManager> {
  private final Provider<Application> applicationProvider;

  public PermissionManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PermissionManager get() {
    // The provider is read here rather than in the constructor, so the application is resolved at
    // the moment a PermissionManager is requested.
    return newInstance(applicationProvider.get());
  }

  public static PermissionManagerFactory create(Provider<Application> applicationProvider) {
    return new PermissionManagerFactory(applicationProvider);
  }

  public static PermissionManager newInstance(Application application) {
    return new PermissionManager(application);
  }
}
