/*
 * Reads quotes through the quote DAO and turns each row into a Quote with the mapper. Results come
 * back either as paging DataSource factories or as suspend lookups. Each paged method follows the
 * same pattern: it takes a DAO factory and maps it row by row with an anonymous Function around
 * quoteMapper.toModel. Favorite changes go the other way, as a write handed to runInBackground.
 */
package app.quote.repository

import androidx.arch.core.util.Function
import androidx.paging.DataSource
import app.async.runInBackground
import app.model.provider.QuoteReadCounter
import app.quote.model.Quote
import app.quote.repository.dao.QuoteDao
import app.quote.repository.mapper.QuoteEntityMapper
import com.rallato.soundboard.character.model.Character
import com.rallato.soundboard.quote.repository.model.QuoteEntityDetails

class QuoteRepository(
    private val quoteEntityDao: QuoteDao,
    private val quoteMapper: QuoteEntityMapper,
    quoteReadCounter: QuoteReadCounter
) {

    /**
     * Paging applies the mapper to each row as its page loads, not to the whole table up front.
     */
    fun getAllPagedQuotes(): DataSource.Factory<Int, Quote> {
        return quoteEntityDao.getAllQuotes()
            .map(object : Function<QuoteEntityDetails, Quote> {
                // The same anonymous mapping Function appears in every paged method, so a change
                // to how rows become Quote objects has to be repeated in each one.
                override fun apply(quoteEntityDetails: QuoteEntityDetails): Quote {
                    return quoteMapper.toModel(quoteEntityDetails)
                }
            })
    }

    /**
     * The batch number goes straight to the DAO query. Which rows match, and in what order, is set
     * by that query.
     */
    fun getQuotesByBatch(batch: Int): DataSource.Factory<Int, Quote> {
        return quoteEntityDao.getQuotesByBatch(batch)
            .map(object : Function<QuoteEntityDetails, Quote> {
                override fun apply(quoteEntityDetails: QuoteEntityDetails): Quote {
                    return quoteMapper.toModel(quoteEntityDetails)
                }
            })
    }

    fun getFavoritePagedQuotes(): DataSource.Factory<Int, Quote> {
        return quoteEntityDao.getAllFavorite()
            .map(object : Function<QuoteEntityDetails, Quote> {
                override fun apply(quoteEntityDetails: QuoteEntityDetails): Quote {
                    return quoteMapper.toModel(quoteEntityDetails)
                }
            })
    }

    /**
     * An empty name list or no matches gives an empty result, and the row order comes from the DAO
     * query.
     */
    suspend fun getQuotesByFileNames(fileNames: List<String>): List<Quote> {
        return quoteEntityDao.findByFileNames(fileNames).map { quoteEntity ->
            quoteMapper.toModel(quoteEntity)
        }
    }

    /**
     * Only the first matching row is used; extra names or duplicates are ignored, and no match
     * throws NoSuchElementException.
     */
    suspend fun getQuoteByFileName(fileNames: Array<String>): Quote {
        return quoteMapper.toModel(quoteEntityDao.findByFileNames(fileNames.asList()).first())
    }

    /**
     * Only the character's id reaches the query; the rest of the Character object is not used.
     */
    fun getPagedQuotesByCharacter(character: Character): DataSource.Factory<Int, Quote> {
        return quoteEntityDao.getQuotesByCharacterId(character.id)
            .map(object : Function<QuoteEntityDetails, Quote> {
                override fun apply(quoteEntityDetails: QuoteEntityDetails): Quote {
                    return quoteMapper.toModel(quoteEntityDetails)
                }
            })
    }

    /**
     * The text is not escaped, so a % or _ typed by the user also acts as a wildcard. For example,
     * "a_b" becomes "%a_b%" and also matches "axb". An empty string becomes "%%", which matches
     * every row.
     */
    fun getPagedQuotesLike(like: String): DataSource.Factory<Int, Quote> {
        // Wrapped in wildcards for a SQL LIKE match
        return quoteEntityDao.searchQuotes("%$like%")
            .map(object : Function<QuoteEntityDetails, Quote> {
                override fun apply(quoteEntityDetails: QuoteEntityDetails): Quote {
                    return quoteMapper.toModel(quoteEntityDetails)
                }
            })
    }

    /**
     * The random row goes to the mapper without a null check here, so whether null can come back
     * depends on what the DAO and toModel return.
     */
    suspend fun getRandomQuote(): Quote? {
        return quoteMapper.toModel(quoteEntityDao.getRandomQuote())
    }

    /**
     * This is not a suspend function and returns Unit. The DAO write runs inside the block given
     * to runInBackground, and the caller gets no result from it.
     */
    fun updateFavorite(id: Int, isFavorite: Boolean) {
        runInBackground {
            quoteEntityDao.updateFavorite(id, isFavorite)
        }
    }

}
