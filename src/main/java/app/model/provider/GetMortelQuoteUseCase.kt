/*
 * Asks the quote repository for the quote stored under the file name
 * wooouuuhouhouhou_c_est_mortel.mp3 and returns it.
 */
package app.model.provider

import app.quote.model.Quote
import app.quote.repository.QuoteRepository

class GetMortelQuoteUseCase(
    private val quoteRepository: QuoteRepository
) {
    suspend fun fetch(): Quote {
        return quoteRepository.getQuoteByFileName(arrayOf("wooouuuhouhouhou_c_est_mortel.mp3"))
    }
}
