/*
 * Contract for flipping the favorite state of a displayed quote.
 */
package app.quote.favorite

import quote.ui.model.QuoteUi

interface QuoteFavoriteToggler {

    fun toggleFavorite(quote: QuoteUi)

}
