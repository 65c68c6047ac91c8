/*
 * Room data access for the quotes table. The listing queries return paged DataSource factories of
 * QuoteEntityDetails, filtered on isDeleted=0 and sorted by name without regard to case. The
 * suspend calls insert, read all, clear, count, pick a random quote or read playlist contents.
 */
package app.quote.repository.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.rallato.soundboard.quote.repository.model.QuoteEntity
import com.rallato.soundboard.quote.repository.model.QuoteEntityDetails

/**
 * Implemented by QuoteDaoImpl, whose SQL is the one that runs.
 */
@Dao
interface QuoteDao {

    /**
     * Rows that conflict are skipped rather than replaced. Room returns one row id per input, with
     * -1 for each skipped row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(quotes: List<QuoteEntity>): List<Long>

    @Transaction
    @Query(
        "SELECT * from quotes WHERE isDeleted=0 ORDER BY name COLLATE NOCASE"
    )
    /**
     * Each factory makes a new DataSource whenever Room invalidates the quotes table, so the paged
     * list refreshes after writes. COLLATE NOCASE sorts "apple" before "Banana".
     */
    fun getAllQuotes(): DataSource.Factory<Int, QuoteEntityDetails>

    @Transaction
    @Query(
        "SELECT * from quotes WHERE id IN (SELECT id FROM quotes_fts WHERE quotes_fts MATCH :query) ORDER BY name COLLATE NOCASE"
    )
    /**
     * The query text goes to the FTS MATCH operator unchanged, so FTS syntax in it applies. Ids
     * found in quotes_fts pick the rows of quotes.
     */
    fun searchQuotes(query: String): DataSource.Factory<Int, QuoteEntityDetails>

    @Query(
        "SELECT id, name, fileName, seasonId, characterId, isFavorite, playingCount from quotes"
    )
    /**
     * Reads the listed columns into QuoteEntity in one suspending call, without paging.
     */
    suspend fun getAllEntities(): List<QuoteEntity>

    @Query(
        "DELETE FROM quotes"
    )
    suspend fun deleteAll()

    @Query(
        "UPDATE quotes SET isFavorite=:favorite WHERE id=:id"
    )
    /**
     * This is not suspend, so the caller picks the thread. The result is the count of rows
     * changed, 0 when no quote has that id.
     */
    fun updateFavorite(id: Int, favorite: Boolean): Int

    /**
     * The highest batch, or null when there is no quote.
     */
    @Query(
        "SELECT COUNT(id) FROM quotes WHERE isDeleted=0"
    )
    /**
     * The value returned is the count of quotes not marked deleted.
     */
    suspend fun getMaxBatch(): Int?

    @Transaction
    @Query(
        "SELECT * from quotes WHERE isDeleted=0 ORDER BY RANDOM() LIMIT 1"
    )
    /**
     * RANDOM() shuffles the rows that are not deleted, and LIMIT 1 keeps the first.
     */
    suspend fun getRandomQuote(): QuoteEntityDetails

    @Transaction
    @Query(
        "SELECT * from quotes WHERE isDeleted=0 AND seasonId = :batch ORDER BY name COLLATE NOCASE"
    )
    fun getQuotesByBatch(batch: Int): DataSource.Factory<Int, QuoteEntityDetails>

    @Transaction
    @Query(
        "SELECT * FROM quotes WHERE isDeleted=0 AND categoryId = :characterId ORDER BY name COLLATE NOCASE"
    )
    fun getQuotesByCharacterId(characterId: Int): DataSource.Factory<Int, QuoteEntityDetails>

    @Transaction
    @Query(
        "SELECT * from quotes WHERE isDeleted=0 AND isFavorite = :favorite ORDER BY name COLLATE NOCASE"
    )
    /**
     * favorite defaults to true, so a call without arguments lists the favourites.
     */
    fun getAllFavorite(favorite: Boolean = true): DataSource.Factory<Int, QuoteEntityDetails>

    @Query(
        "SELECT quotes.id, name, fileName, seasonId, characterId, isFavorite, playingCount FROM quotes JOIN quote_playlists p ON id = p.quoteId WHERE p.playlistId IN ( SELECT id FROM playlists WHERE name in (:fileNames) ) ORDER BY position ASC"
    )
    /**
     * Rows come back in the position order stored in quote_playlists for the playlists whose name
     * is in the list.
     */
    suspend fun findByFileNames(fileNames: List<String>): List<QuoteEntityDetails>
}
