/*
 * Supplies RingtoneSetter instances to the dependency graph through Dagger's Factory contract. The
 * four providers are stored as given and read only in get(), whose values go to the static
 * newInstance, the only caller of the RingtoneSetter constructor. create is the static entry that
 * wires the providers. A RingtoneSetter therefore depends on both a FileManager and a
 * PermissionManager, each coming from its own provider.
 */
package com.rallato.soundboard.base.share;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces RingtoneSetter; get() pulls all four dependencies on every call, so each call builds a
 * new RingtoneSetter.
 */
public final class RingtoneSetterFactory implements Factory<RingtoneSetter> {
  private final Provider<Application> applicationProvider;

  /**
   * Despite its name, this provider supplies the FileManager, passed as the second constructor
   * argument.
   */
  private final Provider<FileManager> shareManagerProvider;

  /**
   * Despite its name, this provider supplies the PermissionManager, passed as the third
   * constructor argument.
   */
  private final Provider<PermissionManager> shareStoreProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  public RingtoneSetterFactory(Provider<Application> applicationProvider,
      Provider<FileManager> shareManagerProvider, Provider<PermissionManager> shareStoreProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.shareManagerProvider = shareManagerProvider;
    this.shareStoreProvider = shareStoreProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RingtoneSetter get() {
    // Arguments are evaluated left to right, so the providers are asked in the order application,
    // FileManager, PermissionManager, analytics, matching the order newInstance expects.
    return newInstance(applicationProvider.get(), shareManagerProvider.get(), shareStoreProvider.get(), analyticsProvider.get());
  }

  public static RingtoneSetterFactory create(Provider<Application> applicationProvider,
      Provider<FileManager> shareManagerProvider, Provider<PermissionManager> shareStoreProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new RingtoneSetterFactory(applicationProvider, shareManagerProvider, shareStoreProvider, analyticsProvider);
  }

  /**
   * The order must stay application, FileManager, PermissionManager, FirebaseAnalytics to match
   * the RingtoneSetter constructor.
   */
  public static RingtoneSetter newInstance(Application application, FileManager shareManager,
      PermissionManager shareStore, FirebaseAnalytics analytics) {
    return new RingtoneSetter(application, shareManager, shareStore, analytics);
  }
}
