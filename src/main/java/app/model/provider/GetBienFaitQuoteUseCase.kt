/*
 * Asks the quote repository for the quote stored under the file name cest_bien_fait.mp3 and
 * returns it.
 */
package app.model.provider

import app.quote.model.Quote
import app.quote.repository.QuoteRepository

class GetBienFaitQuoteUseCase(
    private val quoteRepository: QuoteRepository
) {
    suspend fun fetch(): Quote {
        return quoteRepository.getQuoteByFileName(arrayOf("cest_bien_fait.mp3"))
    }
}
