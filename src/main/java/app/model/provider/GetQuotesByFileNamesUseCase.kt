/*
 * Asks the quote repository for the quotes matching two fixed file names, on_en_a_gros.mp3 and
 * bon_ben_revolte.mp3.
 */
package app.model.provider

import app.quote.model.Quote
import app.quote.repository.QuoteRepository

class GetQuotesByFileNamesUseCase(
    private val quoteRepository: QuoteRepository
) {
    suspend fun fetch(): List<Quote> {
        return quoteRepository.getQuotesByFileNames(listOf("on_en_a_gros.mp3", "bon_ben_revolte.mp3"))
    }
}
