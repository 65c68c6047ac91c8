package com.rallato.soundboard.base.player;

import app.analytics.AnalyticsTracker;
import app.model.provider.QuoteReadCounter;
import com.rallato.soundboard.base.share.FileManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * get() asks every provider again on each call, so each call yields a new SoundPlayer unless an
 * outer scope caches it.
 */
public final class PlayerFactory implements Factory<SoundPlayer> {
  private final Provider<AnalyticsTracker> settingsStoreProvider;

  private final Provider<FileManager> shareManagerProvider;

  private final Provider<QuoteReadCounter> playbackEngineProvider;

  public PlayerFactory(Provider<AnalyticsTracker> settingsStoreProvider,
      Provider<FileManager> shareManagerProvider,
      Provider<QuoteReadCounter> playbackEngineProvider) {
    this.settingsStoreProvider = settingsStoreProvider;
    this.shareManagerProvider = shareManagerProvider;
    this.playbackEngineProvider = playbackEngineProvider;
  }

  @Override
  public SoundPlayer get() {
    return newInstance(settingsStoreProvider.get(), shareManagerProvider.get(), playbackEngineProvider.get());
  }

  public static PlayerFactory create(Provider<AnalyticsTracker> settingsStoreProvider,
      Provider<FileManager> shareManagerProvider,
      Provider<QuoteReadCounter> playbackEngineProvider) {
    return new PlayerFactory(settingsStoreProvider, shareManagerProvider, playbackEngineProvider);
  }

  /**
   * Callers that already hold the dependencies can build a SoundPlayer here without providers; the
   * argument order must match the constructor.
   */
  public static SoundPlayer newInstance(AnalyticsTracker settingsStore, FileManager shareManager,
      QuoteReadCounter playbackEngine) {
    return new SoundPlayer(settingsStore, shareManager, playbackEngine);
  }
}
