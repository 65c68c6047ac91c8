/*
 * Wraps three data-access objects behind suspend calls that an import step can run in turn: read
 * or clear quotes, look up the highest batch, and write quotes, characters and seasons. It keeps
 * no state of its own, so any order of calls is up to the caller.
 */
package app.importer

import app.character.db.CharacterEntityDao
import app.quote.repository.dao.QuoteDao
import app.season.service.SeasonRepository
import com.rallato.soundboard.character.model.CharacterEntity
import com.rallato.soundboard.quote.repository.model.QuoteEntity
import com.rallato.soundboard.season.model.SeasonEntity

/**
 * Groups the quote, character and season writes used during import so the importer needs one
 * dependency; every method only delegates to its store.
 */
class QuoteImportStore(
    private val quoteEntityDao: QuoteDao,
    private val characterEntityDao: CharacterEntityDao,
    private val seasonEntityDao: SeasonRepository
) {
    suspend fun getAllQuotes(): List<QuoteEntity> {
        return quoteEntityDao.getAllEntities()
    }

    /**
     * Hands back the DAO's list of Longs unchanged, one result per call to insertAll.
     */
    suspend fun insertQuotes(quoteEntities: List<QuoteEntity>): List<Long> {
        return quoteEntityDao.insertAll(quoteEntities)
    }

    suspend fun insertCharacters(characterEntities: List<CharacterEntity>) {
        characterEntityDao.insert(characterEntities)
    }

    suspend fun insertSeasons(seasonEntities: List<SeasonEntity>) {
        seasonEntityDao.saveSeasons(seasonEntities)
    }

    /**
     * The nullable result passes through untouched, so callers must handle null themselves.
     */
    suspend fun getMaxBatch(): Int? {
        return quoteEntityDao.getMaxBatch()
    }

    suspend fun deleteAllQuotes() {
        quoteEntityDao.deleteAll()
    }

    /**
     * Sends the same list to insert and then to update. What happens to rows that already exist
     * depends on how the DAO handles conflicts in each call.
     */
    suspend fun replaceCharacters(characters: List<CharacterEntity>) {
        characterEntityDao.insert(characters)
        characterEntityDao.update(characters)
    }

}
