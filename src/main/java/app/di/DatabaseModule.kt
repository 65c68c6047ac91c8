/*
 * Builds the Room database for soundbox.db and exposes its DAOs as singletons, registering
 * migrations that upgrade the schema one version at a time from 1 to 4. Room chains the steps from
 * the installed version, so a version-2 database runs the 2-to-3 step and then the 3-to-4 step.
 * Every DAO provider takes the same singleton database.
 */
package app.di

import android.app.Application
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.character.db.CharacterIdentifierConverter
import app.season.service.SeasonMapper
import com.rallato.soundboard.base.db.SoundBoxDb
import com.rallato.soundboard.character.model.CharacterIdentifier
import com.rallato.soundboard.importation.usecase.SeasonIdentifier
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {

    private val migration1To2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The new NOT NULL column needs a default, so existing rows get batch 0.
            database.execSQL("ALTER TABLE `quotes` ADD COLUMN batch INT NOT NULL DEFAULT(0)")
        }
    }

    private val migration2To3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Each added column is NOT NULL with default 0, so existing quotes read as false or
            // order 0.
            database.execSQL("ALTER TABLE `quotes` ADD COLUMN is_empty_favorite INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE `quotes` ADD COLUMN is_empty_search INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE `quotes` ADD COLUMN is_on_rating INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE `quotes` ADD COLUMN default_order INTEGER NOT NULL DEFAULT 0")
        }
    }

    // Rebuilds the seasons, characters and quotes tables through temporary copies
    private val migration3To4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            val seasonMapper = SeasonMapper()
            database.run {
                val tempTableName = "temp_season"
                execSQL("CREATE TABLE IF NOT EXISTS `${tempTableName}` (`season_id` INTEGER NOT NULL, PRIMARY KEY(`season_id`))")
                // Season rows are regenerated, one per SeasonIdentifier value and keyed by the
                // mapper's season number, rather than copied from the old table.
                SeasonIdentifier.values().forEach { execSQL("INSERT INTO $tempTableName VALUES (${seasonMapper.toSeasonNumber(it)})") }
                execSQL("DROP TABLE seasons")
                execSQL("ALTER TABLE $tempTableName RENAME TO seasons")
            }
            val characterIdentifierConverter = CharacterIdentifierConverter()
            database.run {
                val tempTableName = "temp_characters"
                execSQL("CREATE TABLE IF NOT EXISTS `${tempTableName}` (`character_id` INTEGER NOT NULL, `character_quote_count` INTEGER NOT NULL, PRIMARY KEY(`character_id`))")
                // Characters are likewise regenerated, one per CharacterIdentifier, so any stored
                // quote count is reset to 0.
                CharacterIdentifier.values().forEach { execSQL("INSERT INTO $tempTableName VALUES (${characterIdentifierConverter.toIdentifier(it)}, 0)") }
                execSQL("DROP TABLE characters")
                execSQL("ALTER TABLE $tempTableName RENAME TO characters")
            }
            database.run {
                val tempTableName = "temp_quotes"
                val columns = "`quote_id`, `quote_name`, `file_name`, `character_id`, `season_id`, `tags`, `batch`, `default_order`, `favorite`, `playing_count`"
                // Through these foreign keys, deleting a character or season cascades to its
                // quotes.
                execSQL("CREATE TABLE IF NOT EXISTS `$tempTableName` (`quote_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `quote_name` TEXT NOT NULL, `file_name` TEXT NOT NULL, `character_id` INTEGER NOT NULL, `season_id` INTEGER NOT NULL, `tags` TEXT NOT NULL, `batch` INTEGER NOT NULL, `default_order` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `playing_count` INTEGER NOT NULL, FOREIGN KEY(`character_id`) REFERENCES `characters`(`character_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`season_id`) REFERENCES `seasons`(`season_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Quote rows are copied, but only these ten columns; columns such as
                // is_empty_favorite, is_empty_search and is_on_rating from the 2-to-3 step are
                // dropped.
                execSQL("INSERT INTO `$tempTableName` ($columns) SELECT $columns FROM quotes")
                execSQL("DROP TABLE quotes")
                execSQL("ALTER TABLE $tempTableName RENAME TO quotes")
                // Dropping the old quotes table removed its indexes, so both foreign key indexes
                // are recreated on the renamed table.
                execSQL("CREATE INDEX IF NOT EXISTS `index_quotes_character_id` ON `quotes` (`character_id`)")
                execSQL("CREATE INDEX IF NOT EXISTS `index_quotes_season_id` ON `quotes` (`season_id`)")
            }
        }
    }

    @Singleton
    @Provides
    fun provideSoundBoxDb(application: Application) = Room
        .databaseBuilder<SoundBoxDb>(application, SoundBoxDb::class.java, "soundbox.db")
        .addMigrations(migration1To2, migration2To3, migration3To4)
        .build()

    @Singleton
    @Provides
    fun provideCharacterEntityDao(soundBoxDb: SoundBoxDb) = soundBoxDb.getCharacterDao()

    @Singleton
    @Provides
    fun provideQuoteDao(soundBoxDb: SoundBoxDb) = soundBoxDb.getQuoteDao()

    @Singleton
    @Provides
    fun provideSeasonRepository(soundBoxDb: SoundBoxDb) = soundBoxDb.getSeasonDao()
}
