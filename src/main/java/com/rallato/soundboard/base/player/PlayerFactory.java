/*
 * Supplies SoundPlayer instances to Dagger from three providers: an analytics tracker, a file
 * manager and a quote read counter. get asks each provider for a value on every call and passes
 * them to newInstance, which only calls the constructor; create is the static way to build the
 * factory.
 */
package com.rallato.soundboard.base.player;

import app.analytics.AnalyticsTracker;
import app.model.provider.QuoteReadCounter;
import com.rallato.soundboard.base.share.FileManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlayerFactory implements Factory<SoundPlayer> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<QuoteReadCounter> quoteReadCounterProvider;

  public PlayerFactory(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<QuoteReadCounter> quoteReadCounterProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.quoteReadCounterProvider = quoteReadCounterProvider;
  }

  @Override
  public SoundPlayer get() {
    // Each call asks the providers again and builds a new SoundPlayer, so whether the dependencies
    // are shared depends on how the providers are scoped.
    return newInstance(analyticsTrackerProvider.get(), fileManagerProvider.get(), quoteReadCounterProvider.get());
  }

  public static PlayerFactory create(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<QuoteReadCounter> quoteReadCounterProvider) {
    return new PlayerFactory(analyticsTrackerProvider, fileManagerProvider, quoteReadCounterProvider);
  }

  public static SoundPlayer newInstance(AnalyticsTracker analyticsTracker, FileManager fileManager,
      QuoteReadCounter quoteReadCounter) {
    return new SoundPlayer(analyticsTracker, fileManager, quoteReadCounter);
  }
}
