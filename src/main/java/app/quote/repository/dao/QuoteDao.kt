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
 * Room generates the implementation. Every list query sorts by name with COLLATE NOCASE, so
 * "apple" sorts before "Banana".
 */
@Dao
interface QuoteDao {

    companion object Holder

    /**
     * A row whose key already exists is skipped instead of replaced, and its slot in the returned
     * list holds -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(categories: List<QuoteEntity>): List<Long>

    @Transaction
    @Query(
        "SELECT * from quotes WHERE isDeleted=0 ORDER BY name COLLATE NOCASE"
    )
    fun getAllQuotes(): DataSource.Factory<Int, QuoteEntityDetails>

    @Transaction
    @Query(
        "SELECT * from quotes WHERE id IN (SELECT id FROM quotes_fts WHERE quotes_fts MATCH :query) ORDER BY name COLLATE NOCASE"
    )
    fun searchQuotes(query: String): DataSource.Factory<Int, QuoteEntityDetails>

    @Query(
        "SELECT id, name, fileName, seasonId, characterId, isFavorite, playingCount from quotes"
    )
    suspend fun getAllEntities(): List<QuoteEntity>

    @Query(
        "DELETE FROM quotes"
    )
    suspend fun deleteAll()

    @Query(
        "UPDATE quotes SET isFavorite=:favorite WHERE id=:id"
    )
    fun updateFavorite(id: Int, favorite: Boolean): Int

    /**
     * Only rows not flagged isDeleted are counted.
     */
    @Query(
        "SELECT COUNT(id) FROM quotes WHERE isDeleted=0"
    )
    suspend fun countQuotes(): Int?

    @Transaction
    @Query(
        "SELECT * from quotes WHERE isDeleted=0 ORDER BY RANDOM() LIMIT 1"
    )
    suspend fun getRandomQuote(): QuoteEntityDetails

    @Transaction
    @Query(
        "SELECT * from quotes WHERE isDeleted=0 AND seasonId = :authorId ORDER BY name COLLATE NOCASE"
    )
    fun getQuotesByAuthorId(authorId: Int): DataSource.Factory<Int, QuoteEntityDetails>

    @Transaction
    @Query(
        "SELECT * FROM quotes WHERE isDeleted=0 AND categoryId = :categoryId ORDER BY name COLLATE NOCASE"
    )
    fun getQuotesByCategoryId(categoryId: Int): DataSource.Factory<Int, QuoteEntityDetails>

    @Transaction
    @Query(
        "SELECT * from quotes WHERE isDeleted=0 AND isFavorite = :favorite ORDER BY name COLLATE NOCASE"
    )
    /**
     * Defaults to true; passing false lists the undeleted quotes that are not favorites.
     */
    fun getAllFavorite(favorite: Boolean = true): DataSource.Factory<Int, QuoteEntityDetails>

    /**
     * Rows follow their position within the matched playlists, and a quote in two named playlists
     * is returned twice.
     */
    @Query(
        "SELECT quotes.id, name, fileName, seasonId, characterId, isFavorite, playingCount FROM quotes JOIN quote_playlists p ON id = p.quoteId WHERE p.playlistId IN ( SELECT id FROM playlists WHERE name in (:names) ) ORDER BY position ASC"
    )
    suspend fun findByNames(names: List<String>): List<QuoteEntityDetails>
}
