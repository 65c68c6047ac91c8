/*
 * Builds by hand the database an installed version-3 app leaves on the device, then opens it
 * through the app's own Room setup to check the migration to version 4. The raw SQL writes the
 * tables, Room's bookkeeping table, two quotes and user_version 3, so Room must run its 3→4
 * migration. The test then compares the quotes read through the DAO, the schema version and the
 * foreign keys.
 */
package com.rallato.soundboard.base.db

import android.database.sqlite.SQLiteDatabase
import app.character.map.CharacterIdentifierMapper
import app.di.DatabaseModule
import app.season.mapping.SeasonIdentifierMapper
import com.rallato.soundboard.character.model.CharacterIdentifier
import com.rallato.soundboard.importation.usecase.SeasonIdentifier
import com.rallato.soundboard.quote.repository.model.QuoteEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MigrationTest {

    private val application = RuntimeEnvironment.getApplication()
    /**
     * The mappers turn enums into the integers stored in the tables, so the raw inserts use the
     * same ids the app would.
     */
    private val perceval = CharacterIdentifierMapper().toId(CharacterIdentifier.PERCEVAL)
    private val arthur = CharacterIdentifierMapper().toId(CharacterIdentifier.ARTHUR)
    private val livreI = SeasonIdentifierMapper().toNumber(SeasonIdentifier.LIVRE_I)
    private val teaser = SeasonIdentifierMapper().toNumber(SeasonIdentifier.TEASER)

    /** The database an installed version-3 app leaves: version 1 tables plus the columns 1→2 and 2→3 added. */
    private fun installVersion3Database() {
        val file = application.getDatabasePath("soundbox.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE characters (character_id INTEGER NOT NULL, character_quote_count INTEGER NOT NULL, PRIMARY KEY(character_id))")
            db.execSQL("CREATE TABLE seasons (season_id INTEGER NOT NULL, PRIMARY KEY(season_id))")
            db.execSQL(
                "CREATE TABLE quotes (quote_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, quote_name TEXT NOT NULL, " +
                    "file_name TEXT NOT NULL, character_id INTEGER NOT NULL, season_id INTEGER NOT NULL, tags TEXT NOT NULL, " +
                    "favorite INTEGER NOT NULL, playing_count INTEGER NOT NULL, batch INT NOT NULL DEFAULT(0), " +
                    "is_empty_favorite INTEGER NOT NULL DEFAULT 0, is_empty_search INTEGER NOT NULL DEFAULT 0, " +
                    "is_on_rating INTEGER NOT NULL DEFAULT 0, default_order INTEGER NOT NULL DEFAULT 0)"
            )
            // Room keeps its schema identity in room_master_table; the row below stands in for an
            // install at version 3.
            db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY, identity_hash TEXT)")
            db.execSQL("INSERT INTO room_master_table VALUES (42, 'version-3-hash')")
            db.execSQL("INSERT INTO characters VALUES ($perceval, 1), ($arthur, 1)")
            db.execSQL("INSERT INTO seasons VALUES ($livreI), ($teaser)")
            // The is_empty_favorite and is_empty_search columns are left out and take their
            // default 0.
            db.execSQL(
                "INSERT INTO quotes (quote_id, quote_name, file_name, character_id, season_id, tags, favorite, playing_count, batch, is_on_rating, default_order) VALUES " +
                    "(1, 'C''est pas faux.', 'cest_pas_faux2.mp3', $perceval, $livreI, 'C''est pas faux Perceval Livre I', 1, 4, 1, 1, 7), " +
                    "(2, 'On en a gros !', 'on_en_a_gros.mp3', $arthur, $teaser, 'On en a gros ! Arthur Teaser', 0, 0, 2, 0, 0)"
            )
            // Sets SQLite's user_version; Room reads it as the schema version and migrates from 3.
            db.version = 3
        }
    }

    @Test
    fun `an installed version-3 database opened by the app migrates to version 4 and keeps its quotes`() {
        installVersion3Database()
        // Opening validates the migrated schema against the app's entities and throws on a mismatch.
        val db = DatabaseModule().provideSoundBoxDb(application)
        try {
            // The DAO call is suspending, and sorting by id makes the comparison independent of
            // row order.
            val quotes = runBlocking { db.getQuoteDao().getAllEntities() }.sortedBy { it.id }
            // Both quotes come back with their ids, counts, batch and order, and favorite 1 reads
            // as true, so the migration kept the data.
            assertEquals(
                listOf(
                    QuoteEntity("C'est pas faux.", "cest_pas_faux2.mp3", CharacterIdentifier.PERCEVAL, SeasonIdentifier.LIVRE_I,
                        "C'est pas faux Perceval Livre I", batch = 1, defaultOrder = 7, favorite = true, playingCount = 4, id = 1),
                    QuoteEntity("On en a gros !", "on_en_a_gros.mp3", CharacterIdentifier.ARTHUR, SeasonIdentifier.TEASER,
                        "On en a gros ! Arthur Teaser", batch = 2, defaultOrder = 0, favorite = false, playingCount = 0, id = 2),
                ),
                quotes,
            )
            val sqlite = db.openHelper.readableDatabase
            // The stored version is now 4, so the migration was applied.
            assertEquals(4, sqlite.version)
            // Every kept quote still points at a character and a season that exist.
            sqlite.query("PRAGMA foreign_key_check").use { assertEquals(0, it.count) }
        } finally {
            // Closing in finally releases the database file even when an assertion fails.
            db.close()
        }
    }
}
