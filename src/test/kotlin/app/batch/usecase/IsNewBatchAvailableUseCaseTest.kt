/*
 * Checks the batch bookkeeping that follows an import, and the character replacement in
 * QuoteImportStore, against an in-memory Room database and the bundled asset list. Each helper
 * builds a fresh object over the same database and the same SharedPreferences file, so state
 * written by one step is read by the next. importUseCase writes quotes, characters and seasons.
 * IsNewBatchAvailableUseCase then compares the stored batches with the batch number kept in
 * preferences. Its -1 result means no new batch.
 */
package app.batch.usecase

import android.content.Context
import androidx.room.Room
import app.character.di.CharacterNameFormatter
import app.character.map.CharacterDisplayNameProvider
import app.character.map.CharacterEntityFactory
import app.character.map.CharacterIdentifierMapper
import app.character.map.CharacterNameResolver
import app.di.AppModule
import app.importer.AssetReader
import app.importer.QuoteImportStore
import app.importer.SoundListLoader
import app.preferences.PreferencesStore
import app.season.mapping.SeasonIdentifierMapper
import com.rallato.soundboard.base.db.SoundBoxDb
import com.rallato.soundboard.character.model.CharacterEntity
import com.rallato.soundboard.character.model.CharacterIdentifier
import com.rallato.soundboard.importation.usecase.GetSeasonByImportName
import com.rallato.soundboard.importation.usecase.GetTitleTagsUseCase
import com.rallato.soundboard.importation.usecase.ImportQuoteMapper
import com.rallato.soundboard.importation.usecase.ImportUseCase
import com.rallato.soundboard.importation.usecase.QuoteEntityMapper
import com.rallato.soundboard.importation.usecase.SeasonMapper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The bundled sound list (assets remote/sounds.json) is the newer list. The older list a user had
 * before is simulated by importing the bundled one, removing one quote and storing another file
 * hash, which is the state an import of a list without that quote leaves.
 */
@RunWith(RobolectricTestRunner::class)
class IsNewBatchAvailableUseCaseTest {

    private val application = RuntimeEnvironment.getApplication()
    private val gson = AppModule().provideGson()
    /**
     * Main-thread queries are allowed because the tests call the DAOs and raw SQL directly from
     * runBlocking on the test thread; tearDown closes the database after each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(application, SoundBoxDb::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() = db.close()

    /**
     * Each call builds a new PreferencesStore over the same named preferences file, so the batch
     * and hash written in one step are what later steps read.
     */
    private fun preferences() = PreferencesStore(application.getSharedPreferences("kaapref", Context.MODE_PRIVATE), gson)

    private fun store() = QuoteImportStore(db.getQuoteDao(), db.getCharacterDao(), db.getSeasonDao())

    /** As AppComponentImpl.importUseCase() builds it. */
    private fun importUseCase(): ImportUseCase {
        // One mapper instance is shared by QuoteEntityMapper and ImportUseCase, so both sides map
        // seasons the same way.
        val seasonMapper = SeasonMapper(SeasonIdentifierMapper())
        return ImportUseCase(
            SoundListLoader(AssetReader(application.assets), gson),
            store(),
            QuoteEntityMapper(GetTitleTagsUseCase(), CharacterDisplayNameProvider(), CharacterIdentifierMapper(), seasonMapper),
            ImportQuoteMapper(CharacterNameResolver(CharacterNameFormatter()), GetSeasonByImportName()),
            CharacterEntityFactory(),
            seasonMapper,
            db,
            preferences(),
        )
    }

    /** One launch: the import, then the home screen's batch check. */
    private fun launch(): Int = runBlocking {
        importUseCase().import()
        // Runs after the import has finished, so the check sees the batch the import just wrote.
        IsNewBatchAvailableUseCase(store(), preferences()).getAndSetLatestBatch()
    }

    @Test
    fun `a launch reports the batch an import added, and only once`() {
        runBlocking { importUseCase().import() }
        // The quote is deleted in raw SQL rather than through the DAO, leaving the rows an import
        // of the older list would have left.
        db.openHelper.writableDatabase.execSQL("DELETE FROM quotes WHERE file_name = 'quelle_belle_journee.mp3'")
        preferences().setSoundsJsonHashCode(12345)
        // Nothing was added since the rows were stored, so the first check reports -1 and records
        // batch 1 as the latest seen.
        assertEquals("first launch, older list", -1, runBlocking { IsNewBatchAvailableUseCase(store(), preferences()).getAndSetLatestBatch() })
        assertEquals("stored on the first launch", 1, preferences().getBatch())

        // The import puts back the deleted quote under batch 2 because the stored hash no longer
        // matches; the check then reports 2 and stores it.
        assertEquals("launch after the update adding one quote", 2, launch())
        val secondBatch = runBlocking { store().getAllQuotes() }.filter { it.batch == 2 }.map { it.fileName }
        // Only the re-added file carries batch 2; every other quote kept its earlier batch.
        assertEquals(listOf("quelle_belle_journee.mp3"), secondBatch)

        // The list and hash are now unchanged, so nothing new is stored and the check returns -1,
        // proving the batch is reported a single time.
        assertEquals("next launch, unchanged list", -1, launch())
    }

    @Test
    fun `replacing the characters stores each given count, new characters too, and keeps their quotes`() {
        runBlocking { importUseCase().import() }
        // PERCEVAL gets 9 and YGERNE 1, and the test name states YGERNE is a new character, so
        // both the update path and the insert path are covered.
        runBlocking { store().replaceCharacters(listOf(CharacterEntity(CharacterIdentifier.PERCEVAL, 9), CharacterEntity(CharacterIdentifier.YGERNE, 1))) }
        // Read straight from the table through a cursor, stopping when moveToNext returns false,
        // into a map from stored character id to stored count.
        val counts = db.query("SELECT character_id, character_quote_count FROM characters", null)
            .use { c -> generateSequence { if (c.moveToNext()) c.getInt(0) to c.getInt(1) else null }.toMap() }
        // Counts are keyed by the stored integer id, so the identifiers are turned into ids with
        // the same mapper the import uses.
        val ids = CharacterIdentifierMapper()
        assertEquals(9, counts[ids.toId(CharacterIdentifier.PERCEVAL)])
        assertEquals(1, counts[ids.toId(CharacterIdentifier.YGERNE)])
        // 10 is the size of the imported list (HomeTest's per-character counts add up to it:
        // 3+2+2+1+2), so replacing characters deleted no quote.
        assertEquals(10, runBlocking { store().getAllQuotes() }.size)
    }
}
