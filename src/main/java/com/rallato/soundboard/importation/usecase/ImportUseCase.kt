/*
 * Imports the bundled sound list into the database when its file hash differs from the stored one.
 * import moves to the IO dispatcher and returns early if the hash is unchanged. Otherwise it maps
 * the loaded sounds to ImportQuote values and, in one Room transaction, writes characters, seasons
 * and quotes before saving the new hash.
 */
package com.rallato.soundboard.importation.usecase

import android.util.Log
import androidx.room.withTransaction
import app.preferences.PreferencesStore
import app.character.map.CharacterEntityFactory
import app.importer.QuoteImportStore
import app.importer.SoundListLoader
import com.rallato.soundboard.base.db.SoundBoxDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImportUseCase(
    private val importAssetRepository: SoundListLoader,
    private val importDbRepository: QuoteImportStore,
    private val quoteEntityMapper: QuoteEntityMapper,
    private val importQuoteMapper: ImportQuoteMapper,
    private val characterMapper: CharacterEntityFactory,
    private val seasonMapper: SeasonMapper,
    private val soundBoxDb: SoundBoxDb,
    private val userPreferences: PreferencesStore
) {

    // Import when no hash was stored yet or the bundled sounds file changed.
    private fun needsImport(): Boolean {
        val previous = userPreferences.getSoundsJsonHashCode()
        val json = importAssetRepository.getSoundsFileHash()
        Log.d("importdebug", "previous : $previous vs json : $json")
        return previous == -1 || json != previous
    }

    /**
     * The hash is saved last in the transaction block, so a throw in any earlier step leaves the
     * old hash and the next call tries the import again.
     */
    suspend fun import(): Unit = withContext(Dispatchers.IO) {

        if (!needsImport()) return@withContext
        Log.d("importdebug", "doing import")

        val soundListModel = importAssetRepository.loadSounds()
            .map(importQuoteMapper::map)

        soundBoxDb.withTransaction {
            importCharacter(soundListModel)
            importSeasons(soundListModel)
            importQuotes(soundListModel)
            userPreferences.setSoundsJsonHashCode(importAssetRepository.getSoundsFileHash())
            Log.d("importdebug", "import done")
        }
        Log.d("importdebug", "import done 3")
    }

    private suspend fun importCharacter(soundList: List<ImportQuote>) {

        // Builds one entity per distinct characterIdentifier from all of that character's quotes:
        // five quotes spread over two identifiers give two entities.
        val characters = soundList
            .groupBy { it.characterIdentifier }
            .map { (characterIdentifier, quotes) ->
                characterMapper.create(characterIdentifier, quotes)
            }

        importDbRepository.insertCharacters(characters)
        importDbRepository.replaceCharacters(characters)
    }

    private suspend fun importQuotes(soundList: List<ImportQuote>) {

        // The highest stored batch, 0 when there is none; a new quote is given the next one.
        val batch = importDbRepository.getMaxBatch() ?: 0

        val existingQuotes = importDbRepository.getAllQuotes()

        // Each import quote is matched to the first stored quote whose fileName equals its file,
        // or null when none does, and is mapped with the shared batch.
        val quotes = soundList.map { importQuote ->

            val existing = existingQuotes.find { quote ->
                quote.fileName == importQuote.file
            }

            quoteEntityMapper.map(importQuote, existing, batch)
        }

        // The existing quotes were read above, so deleting them all before inserting the rebuilt
        // list keeps no quote that is absent from the new file.
        importDbRepository.deleteAllQuotes()
        importDbRepository.insertQuotes(quotes)
    }

    private suspend fun importSeasons(soundList: List<ImportQuote>) {
        // distinct keeps one season per identifier, however many quotes share it.
        soundList
            .map { it.seasonIdentifier }
            .distinct()
            .map(seasonMapper::createSeason)
            .let { seasons ->
                importDbRepository.insertSeasons(seasons)
            }
    }
}
