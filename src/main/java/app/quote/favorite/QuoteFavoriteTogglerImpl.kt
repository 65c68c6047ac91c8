/*
 * Flips a quote's favorite flag in the repository, then logs a quote_favorite event.
 */
package app.quote.favorite

import app.analytics.AnalyticsTracker
import app.analytics.toQuoteBundle
import app.quote.repository.QuoteRepository
import quote.ui.model.QuoteUi

internal class QuoteFavoriteTogglerImpl(
    private val quoteRepository: QuoteRepository,
    private val analyticsWrapper: AnalyticsTracker
) : QuoteFavoriteToggler {


    override fun toggleFavorite(quote: QuoteUi) {
        quoteRepository.updateFavorite(quote.id, isFavorite = !quote.isFavorite)
        // The bundle is built from a copy carrying the new flag, so analytics records the state
        // after the toggle; a quote with false is logged as true.
        analyticsWrapper.logEvent(
            "quote_favorite",
            toQuoteBundle(quote.copy(isFavorite = !quote.isFavorite))
        )
    }

}
