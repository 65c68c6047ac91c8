/*
 * One-method interface for handing a quote to a share action.
 */
package app.common.core.delegate.share

import quote.ui.model.QuoteUi

/**
 * Offers the quote's sound file to other apps.
 */
interface ShareQuoteDelegate {

    fun shareQuote(quote: QuoteUi)
}
