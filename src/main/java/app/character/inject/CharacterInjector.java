package app.character.inject;

import app.analytics.AnalyticsTracker;

/**
 * Sets one fragment field per call, directly. Both methods need the field to be accessible from
 * this package.
 */
public final class CharacterInjector {
  public static void injectLoader(final CharacterListFragment loader,
                                  final AnalyticsTracker analyticsTracker) {
    loader.analyticsWrapper = analyticsTracker;
  }

  public static void injectObserver(final CharacterListFragment observer,
                                    final CharacterViewModel.Factory viewModelFactory) {
    observer.viewModelFactory = (viewModelFactory);
  }
}
