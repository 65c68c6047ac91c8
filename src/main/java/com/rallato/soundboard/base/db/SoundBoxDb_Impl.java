/*
 * Implements the SoundBoxDb Room database over three tables: quotes, which points at characters
 * and seasons through foreign keys that cascade on delete, and those two parent tables.
 * createOpenHelper builds a RoomOpenHelper delegate at schema version 4 that creates, drops, opens
 * and validates the tables, then hands it to the configured SQLite open-helper factory.
 * createInvalidationTracker registers the same three table names so Room can notify observers when
 * they change. Each DAO getter builds its instance lazily and keeps it for the life of this
 * database object, and clearAllTables empties every table inside one transaction.
 */
package com.rallato.soundboard.base.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.character.db.CharacterDaoImpl;
import app.character.db.CharacterEntityDao;
import app.quote.repository.dao.QuoteDao;
import app.quote.repository.dao.QuoteDaoImpl;
import app.season.service.SeasonDaoImpl;
import app.season.service.SeasonRepository;

public final class SoundBoxDb_Impl extends SoundBoxDb {
  /**
   * Volatile so that the unlocked null check in the getter sees an instance that another thread
   * fully built under the lock; the other two DAO fields follow the same rule.
   */
  private volatile QuoteDao quoteDao;

  private volatile CharacterEntityDao characterDao;

  private volatile SeasonRepository seasonDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist in this schema, so both maps stay empty and only the
    // three real tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "quotes","characters","seasons");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 is the schema version; RoomOpenHelper compares it with the version stored in the file
    // to decide whether to create, migrate or simply open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // quote_id is the only AUTOINCREMENT key; deleting a characters or seasons row removes its
        // quotes through ON DELETE CASCADE, but only while foreign keys are enabled, which onOpen
        // does.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quotes` (`quote_name` TEXT NOT NULL, `file_name` TEXT NOT NULL, `character_id` INTEGER NOT NULL, `season_id` INTEGER NOT NULL, `tags` TEXT NOT NULL, `batch` INTEGER NOT NULL, `default_order` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `playing_count` INTEGER NOT NULL, `quote_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`character_id`) REFERENCES `characters`(`character_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`season_id`) REFERENCES `seasons`(`season_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexing both foreign-key columns lets cascades and lookups by character or season find
        // child rows without scanning all of quotes.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_quotes_character_id` ON `quotes` (`character_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_quotes_season_id` ON `quotes` (`season_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `characters` (`character_id` INTEGER NOT NULL, `character_quote_count` INTEGER NOT NULL, PRIMARY KEY(`character_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `seasons` (`season_id` INTEGER NOT NULL, PRIMARY KEY(`season_id`))");
        // Room's bookkeeping table holds one row, id 42, carrying the identity hash that later
        // opens compare to detect a stored schema that no longer matches the entities.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd2164b854eae8e5d92d3eaa12bfc389a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped; room_master_table is left, and the INSERT OR
        // REPLACE in createAllTables overwrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `quotes`");
        _db.execSQL("DROP TABLE IF EXISTS `characters`");
        _db.execSQL("DROP TABLE IF EXISTS `seasons`");
        // The callback list may be null, so it is checked before looping here and in onCreate and
        // onOpen.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored first so the invalidation tracker and the callbacks below work with
        // the now-open database.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any full-text-search sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks quotes, then characters, then seasons against their expected columns, foreign keys
      // and indices, returning at the first mismatch with an Expected/Found message; the result is
      // valid only when all three match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsquotes = new HashMap<String, TableInfo.Column>(10);
        _columnsquotes.put("quote_name", new TableInfo.Column("quote_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsquotes.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsquotes.put("character_id", new TableInfo.Column("character_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsquotes.put("season_id", new TableInfo.Column("season_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsquotes.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsquotes.put("batch", new TableInfo.Column("batch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsquotes.put("default_order", new TableInfo.Column("default_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsquotes.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsquotes.put("playing_count", new TableInfo.Column("playing_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Primary-key position 1 marks quote_id as the sole key column; every other column has 0,
        // and all ten are non-null, as in the CREATE TABLE statement.
        _columnsquotes.put("quote_id", new TableInfo.Column("quote_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysquotes = new HashSet<TableInfo.ForeignKey>(2);
        // Arguments are parent table, on-delete, on-update, then child and parent columns, so this
        // expects ON DELETE CASCADE and ON UPDATE NO ACTION as created.
        _foreignKeysquotes.add(new TableInfo.ForeignKey("characters", "CASCADE", "NO ACTION",Arrays.asList("character_id"), Arrays.asList("character_id")));
        _foreignKeysquotes.add(new TableInfo.ForeignKey("seasons", "CASCADE", "NO ACTION",Arrays.asList("season_id"), Arrays.asList("season_id")));
        final HashSet<TableInfo.Index> _indicesquotes = new HashSet<TableInfo.Index>(2);
        _indicesquotes.add(new TableInfo.Index("index_quotes_character_id", false, Arrays.asList("character_id")));
        _indicesquotes.add(new TableInfo.Index("index_quotes_season_id", false, Arrays.asList("season_id")));
        final TableInfo _infoquotes = new TableInfo("quotes", _columnsquotes, _foreignKeysquotes, _indicesquotes);
        // Reads the live table's structure from the database, so equals compares the declared
        // schema with what is actually on disk.
        final TableInfo _existingquotes = TableInfo.read(_db, "quotes");
        if (! _infoquotes.equals(_existingquotes)) {
          return new RoomOpenHelper.ValidationResult(false, "quotes(com.rallato.soundboard.quote.repository.model.QuoteEntity).\n"
                  + " Expected:\n" + _infoquotes + "\n"
                  + " Found:\n" + _existingquotes);
        }
        final HashMap<String, TableInfo.Column> _columnscharacters = new HashMap<String, TableInfo.Column>(2);
        _columnscharacters.put("character_id", new TableInfo.Column("character_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscharacters.put("character_quote_count", new TableInfo.Column("character_quote_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeyscharacters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicescharacters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infocharacters = new TableInfo("characters", _columnscharacters, _foreignKeyscharacters, _indicescharacters);
        final TableInfo _existingcharacters = TableInfo.read(_db, "characters");
        if (! _infocharacters.equals(_existingcharacters)) {
          return new RoomOpenHelper.ValidationResult(false, "characters(com.rallato.soundboard.character.model.CharacterEntity).\n"
                  + " Expected:\n" + _infocharacters + "\n"
                  + " Found:\n" + _existingcharacters);
        }
        final HashMap<String, TableInfo.Column> _columnsseasons = new HashMap<String, TableInfo.Column>(1);
        _columnsseasons.put("season_id", new TableInfo.Column("season_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysseasons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesseasons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoseasons = new TableInfo("seasons", _columnsseasons, _foreignKeysseasons, _indicesseasons);
        final TableInfo _existingseasons = TableInfo.read(_db, "seasons");
        if (! _infoseasons.equals(_existingseasons)) {
          return new RoomOpenHelper.ValidationResult(false, "seasons(com.rallato.soundboard.season.model.SeasonEntity).\n"
                  + " Expected:\n" + _infoseasons + "\n"
                  + " Found:\n" + _existingseasons);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d2164b854eae8e5d92d3eaa12bfc389a", "879ef70216940970b3b43cfc8420797d");
    // The helper configuration carries only the context, the file name and the callback; the
    // factory from the Room configuration decides which SQLite implementation backs it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Calling this from the main thread throws, since the deletes can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deferred, so the parent tables can be emptied in any order inside the transaction.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `quotes`");
      _db.execSQL("DELETE FROM `characters`");
      _db.execSQL("DELETE FROM `seasons`");
      // Without this mark endTransaction rolls back, so a failure in any delete leaves all three
      // tables as they were.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public CharacterEntityDao getCharacterDao() {
    // The first read takes no lock; once set, the field is never reassigned, so every later call
    // returns the same instance.
    if (characterDao != null) {
      return characterDao;
    } else {
      synchronized(this) {
        // Rechecks under the lock so two threads that both saw null still create only one
        // CharacterDaoImpl.
        if(characterDao == null) {
          characterDao = new CharacterDaoImpl(this);
        }
        return characterDao;
      }
    }
  }

  @Override
  public QuoteDao getQuoteDao() {
    // Same pattern as getCharacterDao; all three getters lock on this database object, so their first
    // calls run one at a time.
    if (quoteDao != null) {
      return quoteDao;
    } else {
      synchronized(this) {
        if(quoteDao == null) {
          quoteDao = new QuoteDaoImpl(this);
        }
        return quoteDao;
      }
    }
  }

  @Override
  public SeasonRepository getSeasonDao() {
    if (seasonDao != null) {
      return seasonDao;
    } else {
      synchronized(this) {
        if(seasonDao == null) {
          // Built once with this database, as in the other two getters.
          seasonDao = new SeasonDaoImpl(this);
        }
        return seasonDao;
      }
    }
  }
}
