/*
 * Copies a quote and exposes the last copied quote as LiveData.
 */
package app.quote.clipboard

import androidx.lifecycle.LiveData
import quote.ui.model.QuoteUi

interface QuoteCopier {

    fun copyQuote(quote: QuoteUi)
    val copiedQuote: LiveData<QuoteUi>
}
