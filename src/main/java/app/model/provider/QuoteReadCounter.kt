/*
 * Keeps play counts per quote id, starting each id from the quote's stored readingCount.
 */
package app.model.provider

import quote.ui.model.QuoteUi
import java.util.concurrent.ConcurrentHashMap

class QuoteReadCounter {

    private val playCounts: ConcurrentHashMap<Int, Int> = ConcurrentHashMap()

    fun getCounts() = playCounts

    fun recordRead(quote: QuoteUi) {
        addToCount(quote, 1)
    }

    private fun addToCount(quote: QuoteUi, count: Int) {
        // With readingCount 4 and no entry, one record stores 5, the next 6.
        val readCount = playCounts[quote.id] ?: quote.readingCount
        playCounts[quote.id] = readCount + count
    }

}
