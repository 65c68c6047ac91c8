/*
 * Static setters that fill a fragment's analytics tracker and view-model factory fields from
 * outside the fragment, one field per call.
 */
package app.character.inject;

import app.analytics.AnalyticsTracker;

public final class CharacterInjector {
  public static void injectAnalyticsWrapper(final CharacterListFragment instance,
                                            final AnalyticsTracker analyticsTracker) {
    instance.analyticsWrapper = analyticsTracker;
  }

  public static void injectViewModelFactory(final CharacterListFragment instance,
                                            final CharacterViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
