/*
 * Implements the quote DAO on Room in three styles. Suspend reads and writes go through
 * CoroutinesRoom.execute with a Callable, and paged queries return a DataSource.Factory whose
 * LimitOffsetDataSource runs the SQL later. updateFavorite runs blocking on the caller's thread.
 * The constructor prepares the insert adapter and the shared statements once, and each method
 * releases what it acquires in finally. Rows become QuoteEntityDetails from seven selected
 * columns, or a full QuoteEntity in getAllEntities. Writes run inside beginTransaction and
 * endTransaction, so a failure leaves no partial change.
 */
package app.quote.repository.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.character.db.CharacterIdentifierConverter;
import app.season.service.SeasonMapper;

import com.rallato.soundboard.character.model.CharacterIdentifier;
import com.rallato.soundboard.importation.usecase.SeasonIdentifier;
import com.rallato.soundboard.quote.repository.model.QuoteEntity;
import com.rallato.soundboard.quote.repository.model.QuoteEntityDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the quotes table. Every read path maps character_id and season_id through the two
 * mapper fields, and every write path maps them back, so a row written here reads back with the
 * same identifiers only if the two mappers stay inverses of each other.
 */
public final class QuoteDaoImpl implements QuoteDao {

    /**
     * Every adapter, statement and query in this class is created against this one database, and
     * all transaction calls run on it.
     */
    private final RoomDatabase __db;

    /**
     * One mapper instance is shared by the insert binding and all row readers. Values written with
     * toIdentifier are read back with getInt, so they must fit in an int.
     */
    private final CharacterIdentifierConverter characterConverter = new CharacterIdentifierConverter();

    /**
     * Seasons' counterpart of characterConverter: toSeasonNumber gives the int bound into
     * season_id, and fromSeasonNumber turns it back into a SeasonIdentifier on every read.
     */
    private final SeasonMapper seasonConverter = new SeasonMapper();

    /**
     * Created once in the constructor and reused by every insertAll call, so the column list and
     * the bind order in bind() live in one place.
     */
    private final EntityInsertionAdapter<QuoteEntity> __insertionAdapterOfQuoteEntity;

    /**
     * A shared statement compiles its SQL once and is handed out by acquire. Each use here is
     * paired with release in a finally block, so the statement can be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * The first placeholder is favorite and the second quote_id, the order in which updateFavorite
     * binds them.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateFavorite;

    /**
     * Builds the insert adapter and the shared statements once per DAO instance. The query methods
     * instead acquire a RoomSQLiteQuery on each call.
     */
    public QuoteDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfQuoteEntity = new EntityInsertionAdapter<QuoteEntity>(__db) {
            // OR IGNORE skips a row that breaks a constraint on the table instead of failing, and
            // the rest of the list is still inserted. The final nullif turns an id of 0 into NULL,
            // so 0 means "no id given"; any other id is inserted as it is.
            @Override
            public String createQuery() {
              return "INSERT OR IGNORE INTO `quotes` (`quote_name`,`file_name`,`character_id`,`season_id`,`tags`,`batch`,`default_order`,`favorite`,`playing_count`,`quote_id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            // Bind positions follow the column list in createQuery: position 10 is quote_id,
            // wrapped in nullif. Reordering either side without the other stores values in the
            // wrong columns.
            @Override
            public void bind(SupportSQLiteStatement stmt, QuoteEntity value) {
                // The null check is needed because bindString rejects null with
                // IllegalArgumentException, so NULL has to be bound explicitly. The same pattern
                // guards file_name and tags.
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                if (value.getFileName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFileName());
                }
                // The stored character_id is whatever toIdentifier returns here.
                // getQuotesByCharacterId filters on this stored value, so its callers must pass
                // the number toIdentifier produces.
                stmt.bindLong(3, characterConverter.toIdentifier(value.getCharacterId()));
                // season_id is written through the same seasonConverter instance that reads it
                // back in every query below.
                stmt.bindLong(4, seasonConverter.toSeasonNumber(value.getSeasonId()));
                if (value.getQuoteTags() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getQuoteTags());
                }
                stmt.bindLong(6, value.getBatch());
                // default_order is the lower part of the sort key used by getAllQuotes and
                // searchQuotes. For two unplayed quotes with orders 3 and 8, the keys are 3 and 8,
                // so the order-8 quote is listed first.
                stmt.bindLong(7, value.getDefaultOrder());
                // The boolean is stored as 1 or 0. The readers below treat any non-zero value as
                // true.
                final int _tmp = value.getFavorite() ? 1 : 0;
                stmt.bindLong(8, _tmp);
                // playing_count is multiplied by 1000 in that sort key and is the only sort column
                // in getAllFavorite.
                stmt.bindLong(9, value.getPlayingCount());
                stmt.bindLong(10, value.getId());
            }
        };
        // Not kept in a field; nothing here uses this adapter.
        new EntityDeletionOrUpdateAdapter<QuoteEntity>(__db) {
            @Override
            public String createQuery() {
              return "UPDATE OR REPLACE `quotes` SET `quote_name` = ?,`file_name` = ?,`character_id` = ?,`season_id` = ?,`tags` = ?,`batch` = ?,`default_order` = ?,`favorite` = ?,`playing_count` = ?,`quote_id` = ? WHERE `quote_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QuoteEntity value) {
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                if (value.getFileName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFileName());
                }
                stmt.bindLong(3, characterConverter.toIdentifier(value.getCharacterId()));
                stmt.bindLong(4, seasonConverter.toSeasonNumber(value.getSeasonId()));
                if (value.getQuoteTags() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getQuoteTags());
                }
                stmt.bindLong(6, value.getBatch());
                stmt.bindLong(7, value.getDefaultOrder());
                final int _tmp = value.getFavorite() ? 1 : 0;
                stmt.bindLong(8, _tmp);
                stmt.bindLong(9, value.getPlayingCount());
                stmt.bindLong(10, value.getId());
                stmt.bindLong(11, value.getId());
            }
        };
        // A DELETE with no WHERE clause and no placeholders, so deleteAll runs it without binding
        // anything.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM quotes";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateFavorite = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE quotes SET favorite = ? WHERE quote_id = ?";
                return _query;
            }
        };
        // Not kept in a field; nothing here uses this statement.
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE quotes SET playing_count = ? WHERE quote_id = ?";
                return _query;
            }
        };
    }

    /**
     * Inserts the whole list inside one CoroutinesRoom.execute call, with the in-transaction flag
     * set. setTransactionSuccessful() runs only after every row is bound and executed, and
     * endTransaction() runs in finally even if
     * the insert throws. An empty list goes through the same steps.
     */
    @Override
    public Object insertAll(final List<QuoteEntity> quotes,
            Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // Every row is inserted inside this one transaction. A throw on any row skips
                // setTransactionSuccessful, and endTransaction rolls back the rows already
                // inserted in this call. Rows skipped by OR IGNORE do not throw and do not stop
                // the rest.
                __db.beginTransaction();
                try {
                    // Returns one id per input row, in order. A row skipped by OR IGNORE yields
                    // -1, so three quotes with the second ignored give a list shaped like id, -1,
                    // id.
                    List<Long> _result = __insertionAdapterOfQuoteEntity.insertAndReturnIdsList(quotes);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Paged list of every quote. The sort key is playing_count * 1000 + default_order, descending.
     * For example, 2 plays with order 5 gives 2005, and 1 play with order 999 gives 1999, so play
     * count wins while default_order stays below 1000. With order 1500 and 1 play, the key is
     * 2500, which would rank above the 2005 row.
     */
    @Override
    public DataSource.Factory<Integer, QuoteEntityDetails> getAllQuotes() {
        // default_order appears only in ORDER BY and is not selected; SQLite allows sorting on a
        // column outside the result. The SELECT names exactly the seven columns that convertRows
        // looks up.
        final String _sql = "SELECT quote_id, quote_name, file_name, favorite, playing_count, character_id, season_id FROM quotes ORDER BY playing_count * 1000 + default_order DESC";
        // The statement is acquired once, and every DataSource the factory creates reuses this
        // same statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Nothing is queried here. Each create() builds a LimitOffsetDataSource that counts the
        // rows and then loads pages by running this SQL with LIMIT and OFFSET added.
        return new DataSource.Factory<Integer, QuoteEntityDetails>() {
            @Override
            public LimitOffsetDataSource<QuoteEntityDetails> create() {
                // Passing "quotes" ties the paged data to that table, so changes to quotes
                // invalidate it and a new DataSource is created.
                return new LimitOffsetDataSource<QuoteEntityDetails>(__db, _statement, false, "quotes") {
                    // Called with one page's cursor at a time, so the returned list holds only
                    // that page's rows, in cursor order.
                    @Override
                    protected List<QuoteEntityDetails> convertRows(
                            final Cursor cursor) {
                        // Columns are looked up by name, not position, so the order in the SELECT
                        // list does not matter. Each name must still appear in the SELECT.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "quote_id");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "quote_name");
                        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
                        final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
                        final int _cursorIndexOfPlayingCount = CursorUtil.getColumnIndexOrThrow(cursor, "playing_count");
                        final int _cursorIndexOfCharacterId = CursorUtil.getColumnIndexOrThrow(cursor, "character_id");
                        final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(cursor, "season_id");
                        // The cursor's row count is used only as the starting capacity of the
                        // list.
                        final List<QuoteEntityDetails> _result = new ArrayList<QuoteEntityDetails>(cursor.getCount());
                        // moveToNext first moves from before the first row, so an empty page skips
                        // the loop and returns an empty list, never null.
                        while (cursor.moveToNext()) {
                            final QuoteEntityDetails _item;
                            final int _tmpId;
                            _tmpId = cursor.getInt(_cursorIndexOfId);
                            final String _tmpName;
                            // getString returns null for a NULL column, so the name and file name
                            // can reach QuoteEntityDetails as null, matching the null binds on
                            // insert.
                            _tmpName = cursor.getString(_cursorIndexOfName);
                            final String _tmpFileName;
                            _tmpFileName = cursor.getString(_cursorIndexOfFileName);
                            final boolean _tmpFavorite;
                            final int _tmp;
                            // A NULL favorite is read as 0 by getInt and therefore becomes false.
                            _tmp = cursor.getInt(_cursorIndexOfFavorite);
                            _tmpFavorite = _tmp != 0;
                            final int _tmpPlayingCount;
                            _tmpPlayingCount = cursor.getInt(_cursorIndexOfPlayingCount);
                            final int _tmpCharacterId;
                            _tmpCharacterId = cursor.getInt(_cursorIndexOfCharacterId);
                            final CharacterIdentifier _tmp_1;
                            _tmp_1 = characterConverter.fromIdentifier(_tmpCharacterId);
                            final int _tmpSeasonId;
                            _tmpSeasonId = cursor.getInt(_cursorIndexOfSeasonId);
                            final SeasonIdentifier _tmp_2;
                            _tmp_2 = seasonConverter.fromSeasonNumber(_tmpSeasonId);
                            // The constructor order differs from the SELECT order: name, file
                            // name, favorite, playing count, character, season, and the id last.
                            // Swapping two ints such as playing count and id would still compile
                            // but would mix the values.
                            _item = new QuoteEntityDetails(_tmpName,_tmpFileName,_tmpFavorite,_tmpPlayingCount,_tmp_1,_tmp_2,_tmpId);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Runs synchronously on the calling thread. Unlike the other writes, it is not wrapped in a
     * coroutine. The favorite flag is stored as 1 or 0 to match the insert binding. An id that
     * matches no row changes nothing.
     */
    @Override
    public int updateFavorite(final int quoteId, final boolean isFav) {
        // Throws IllegalStateException when reached from a suspending Room transaction's coroutine
        // off that transaction's thread, where this blocking write would run outside the
        // transaction.
        __db.assertNotSuspendingTransaction();
        // acquire returns the shared compiled statement. The finally below releases it after
        // endTransaction, so it is handed out again only once this update is done.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavorite.acquire();
        int _argIndex = 1;
        // true is stored as 1 and false as 0, the values getAllFavorite compares against.
        final int _tmp = isFav ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, quoteId);
        // Both arguments are bound before beginTransaction() runs, and the result is returned only
        // after setTransactionSuccessful() runs.
        __db.beginTransaction();
        try {
            // The returned count is the number of rows changed: 1 when one row has this quote_id,
            // 0 when none does.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateFavorite.release(_stmt);
        }
    }

    /**
     * Builds one placeholder for each list element, so the SQL text changes with the list size.
     * For example, three names give "IN (?,?,?)". The list size is bound by SQLite's limit on
     * parameters per statement. An empty list gives "IN ()", which SQLite accepts and which
     * matches no rows.
     */
    @Override
    public Object findByFileNames(final List<String> fileNames,
            Continuation<? super List<QuoteEntityDetails>> $completion) {
        // The SQL is built at call time because the length of the IN list is known only from the
        // argument.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // There is no ORDER BY, so rows come back in no guaranteed order, not in the order of
        // fileNames.
        _stringBuilder.append("SELECT quote_id, quote_name, file_name, favorite, playing_count, character_id, season_id FROM quotes WHERE file_name IN (");
        // The list size sets both the placeholder count and the argument count, so the list must
        // not change before the loop below binds it. For two names, the SQL ends with IN (?,?) and
        // indexes 1 and 2 are bound.
        final int _inputSize = fileNames.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        // acquire takes a pooled RoomSQLiteQuery sized for _argCount arguments. release() in the
        // callable's finally returns it to the pool after the query has run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // SQLite parameters are numbered from 1, so _argIndex starts at 1 and follows the list
        // order.
        for (String _item : fileNames) {
            // A null element binds NULL, and NULL never equals anything inside IN, so that element
            // matches no row.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Binding happens on the calling thread, and the query runs inside the callable. The
        // in-transaction flag is false because this is a single read.
        return CoroutinesRoom.execute(__db, false, new Callable<List<QuoteEntityDetails>>() {
            @Override
            public List<QuoteEntityDetails> call() throws Exception {
                // Runs the bound query with no cancellation signal; the cursor is closed in
                // finally.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException when a name is missing
                    // from the result, so a column dropped from the SELECT fails before any row is
                    // read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "quote_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "quote_name");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
                    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    final int _cursorIndexOfPlayingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playing_count");
                    final int _cursorIndexOfCharacterId = CursorUtil.getColumnIndexOrThrow(_cursor, "character_id");
                    final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
                    final List<QuoteEntityDetails> _result = new ArrayList<QuoteEntityDetails>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final QuoteEntityDetails _item_1;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpFileName;
                        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        final boolean _tmpFavorite;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
                        _tmpFavorite = _tmp != 0;
                        final int _tmpPlayingCount;
                        _tmpPlayingCount = _cursor.getInt(_cursorIndexOfPlayingCount);
                        final int _tmpCharacterId;
                        _tmpCharacterId = _cursor.getInt(_cursorIndexOfCharacterId);
                        final CharacterIdentifier _tmp_1;
                        _tmp_1 = characterConverter.fromIdentifier(_tmpCharacterId);
                        final int _tmpSeasonId;
                        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
                        final SeasonIdentifier _tmp_2;
                        _tmp_2 = seasonConverter.fromSeasonNumber(_tmpSeasonId);
                        _item_1 = new QuoteEntityDetails(_tmpName,_tmpFileName,_tmpFavorite,_tmpPlayingCount,_tmp_1,_tmp_2,_tmpId);
                        _result.add(_item_1);
                    }
                    // A name that appears twice in fileNames still yields each matching row once,
                    // since IN only tests membership. A name with no row in the table adds
                    // nothing.
                    return _result;
                } finally {
                    // Runs both on success and when conversion throws, so the cursor is closed and
                    // the pooled query released before the result or the exception leaves.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Filters on character_id using the raw int the caller passes, without going through the
     * character mapper. The caller must pass the same value fromIdentifier would store. There is
     * no ORDER BY, so SQLite does not guarantee any row order.
     */
    @Override
    public DataSource.Factory<Integer, QuoteEntityDetails> getQuotesByCharacterId(
            final int characterId) {
        // Only rows whose stored character_id equals this integer are returned.
        final String _sql = "SELECT quote_id, quote_name, file_name, favorite, playing_count, character_id, season_id FROM quotes WHERE quotes.character_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bound once, before the factory exists, so every DataSource it creates pages the same
        // character. Showing another character needs a new factory from a new call.
        _statement.bindLong(_argIndex, characterId);
        return new DataSource.Factory<Integer, QuoteEntityDetails>() {
            @Override
            public LimitOffsetDataSource<QuoteEntityDetails> create() {
                // Passing quotes registers this DataSource with that table. An insert, delete or
                // favorite change there invalidates it, and a new one is created from the factory.
                return new LimitOffsetDataSource<QuoteEntityDetails>(__db, _statement, false, "quotes") {
                    @Override
                    protected List<QuoteEntityDetails> convertRows(
                            final Cursor cursor) {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "quote_id");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "quote_name");
                        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
                        final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
                        final int _cursorIndexOfPlayingCount = CursorUtil.getColumnIndexOrThrow(cursor, "playing_count");
                        final int _cursorIndexOfCharacterId = CursorUtil.getColumnIndexOrThrow(cursor, "character_id");
                        final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(cursor, "season_id");
                        final List<QuoteEntityDetails> _result = new ArrayList<QuoteEntityDetails>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final QuoteEntityDetails _item;
                            final int _tmpId;
                            _tmpId = cursor.getInt(_cursorIndexOfId);
                            final String _tmpName;
                            _tmpName = cursor.getString(_cursorIndexOfName);
                            final String _tmpFileName;
                            _tmpFileName = cursor.getString(_cursorIndexOfFileName);
                            final boolean _tmpFavorite;
                            final int _tmp;
                            _tmp = cursor.getInt(_cursorIndexOfFavorite);
                            _tmpFavorite = _tmp != 0;
                            final int _tmpPlayingCount;
                            _tmpPlayingCount = cursor.getInt(_cursorIndexOfPlayingCount);
                            final int _tmpCharacterId;
                            _tmpCharacterId = cursor.getInt(_cursorIndexOfCharacterId);
                            final CharacterIdentifier _tmp_1;
                            _tmp_1 = characterConverter.fromIdentifier(_tmpCharacterId);
                            final int _tmpSeasonId;
                            _tmpSeasonId = cursor.getInt(_cursorIndexOfSeasonId);
                            final SeasonIdentifier _tmp_2;
                            _tmp_2 = seasonConverter.fromSeasonNumber(_tmpSeasonId);
                            _item = new QuoteEntityDetails(_tmpName,_tmpFileName,_tmpFavorite,_tmpPlayingCount,_tmp_1,_tmp_2,_tmpId);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * The query string goes straight into LIKE. Any % or _ wildcards must already be in the
     * string; without them, only tags exactly equal to the query match (SQLite's LIKE ignores
     * ASCII case). A null query binds NULL, and LIKE NULL matches no rows. Results are sorted by
     * the same playing_count * 1000 + default_order key as getAllQuotes.
     */
    @Override
    public DataSource.Factory<Integer, QuoteEntityDetails> searchQuotes(final String query) {
        // Matches against the tags column only; quote_name is not searched, so a quote is found
        // only through text stored in its tags.
        final String _sql = "SELECT quote_id, quote_name, file_name, favorite, playing_count, character_id, season_id FROM quotes WHERE tags LIKE ? ORDER BY playing_count * 1000 + default_order DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            // The search text is bound once, so a new text needs a new factory from a new call, as
            // with the other paged queries.
            _statement.bindString(_argIndex, query);
        }
        return new DataSource.Factory<Integer, QuoteEntityDetails>() {
            @Override
            public LimitOffsetDataSource<QuoteEntityDetails> create() {
                // The count query that LimitOffsetDataSource runs wraps this same SQL, so it
                // counts only the rows whose tags match.
                return new LimitOffsetDataSource<QuoteEntityDetails>(__db, _statement, false, "quotes") {
                    @Override
                    protected List<QuoteEntityDetails> convertRows(
                            final Cursor cursor) {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "quote_id");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "quote_name");
                        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
                        final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
                        final int _cursorIndexOfPlayingCount = CursorUtil.getColumnIndexOrThrow(cursor, "playing_count");
                        final int _cursorIndexOfCharacterId = CursorUtil.getColumnIndexOrThrow(cursor, "character_id");
                        final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(cursor, "season_id");
                        final List<QuoteEntityDetails> _result = new ArrayList<QuoteEntityDetails>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final QuoteEntityDetails _item;
                            final int _tmpId;
                            _tmpId = cursor.getInt(_cursorIndexOfId);
                            final String _tmpName;
                            _tmpName = cursor.getString(_cursorIndexOfName);
                            final String _tmpFileName;
                            _tmpFileName = cursor.getString(_cursorIndexOfFileName);
                            final boolean _tmpFavorite;
                            final int _tmp;
                            _tmp = cursor.getInt(_cursorIndexOfFavorite);
                            _tmpFavorite = _tmp != 0;
                            final int _tmpPlayingCount;
                            _tmpPlayingCount = cursor.getInt(_cursorIndexOfPlayingCount);
                            final int _tmpCharacterId;
                            _tmpCharacterId = cursor.getInt(_cursorIndexOfCharacterId);
                            final CharacterIdentifier _tmp_1;
                            _tmp_1 = characterConverter.fromIdentifier(_tmpCharacterId);
                            final int _tmpSeasonId;
                            _tmpSeasonId = cursor.getInt(_cursorIndexOfSeasonId);
                            final SeasonIdentifier _tmp_2;
                            _tmp_2 = seasonConverter.fromSeasonNumber(_tmpSeasonId);
                            _item = new QuoteEntityDetails(_tmpName,_tmpFileName,_tmpFavorite,_tmpPlayingCount,_tmp_1,_tmp_2,_tmpId);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Reads full rows, including tags, batch and default_order, which the detail queries leave
     * out. SELECT * is safe here because every column is looked up by name.
     */
    @Override
    public Object getAllEntities(Continuation<? super List<QuoteEntity>> $completion) {
        // Loads every row into one list with no paging, so memory use grows with the size of the
        // table.
        final String _sql = "SELECT * FROM quotes";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.execute(__db, false, new Callable<List<QuoteEntity>>() {
            @Override
            public List<QuoteEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // This reader looks up all ten columns, including tags, batch and
                    // default_order. A rename in the table breaks it even when the detail queries
                    // still work.
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "quote_name");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
                    final int _cursorIndexOfCharacterId = CursorUtil.getColumnIndexOrThrow(_cursor, "character_id");
                    final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "batch");
                    final int _cursorIndexOfDefaultOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "default_order");
                    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    final int _cursorIndexOfPlayingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playing_count");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "quote_id");
                    // Sized from the full row count, since this query returns the whole table in
                    // one cursor.
                    final List<QuoteEntity> _result = new ArrayList<QuoteEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final QuoteEntity _item;
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpFileName;
                        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        final int _tmpCharacterId;
                        _tmpCharacterId = _cursor.getInt(_cursorIndexOfCharacterId);
                        final CharacterIdentifier _tmpCharacterId_1;
                        // Here the character and season become QuoteEntity fields, which insertAll
                        // would convert back with toIdentifier and toSeasonNumber.
                        _tmpCharacterId_1 = characterConverter.fromIdentifier(_tmpCharacterId);
                        final int _tmpSeasonId;
                        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
                        final SeasonIdentifier _tmpSeasonId_1;
                        _tmpSeasonId_1 = seasonConverter.fromSeasonNumber(_tmpSeasonId);
                        final String _tmpTags;
                        // A NULL tags value is read as null, and the insert binding turns it back
                        // into NULL.
                        _tmpTags = _cursor.getString(_cursorIndexOfTags);
                        final int _tmpBatch;
                        // batch and default_order come back as bind positions 6 and 7 stored them,
                        // which closes the round trip with insertAll.
                        _tmpBatch = _cursor.getInt(_cursorIndexOfBatch);
                        final int _tmpDefaultOrder;
                        _tmpDefaultOrder = _cursor.getInt(_cursorIndexOfDefaultOrder);
                        final boolean _tmpFavorite;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
                        _tmpFavorite = _tmp != 0;
                        final int _tmpPlayingCount;
                        _tmpPlayingCount = _cursor.getInt(_cursorIndexOfPlayingCount);
                        final int _tmpId;
                        // quote_id is read last because the QuoteEntity constructor takes it as
                        // its final argument.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        // The arguments follow the INSERT's column order, with the id last, so an
                        // entity read here and passed back to insertAll binds the same values to
                        // the same columns.
                        _item = new QuoteEntity(_tmpName,_tmpFileName,_tmpCharacterId_1,_tmpSeasonId_1,_tmpTags,_tmpBatch,_tmpDefaultOrder,_tmpFavorite,_tmpPlayingCount,_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Removes every row in the table. The in-transaction flag is set, and the shared statement is
     * released in finally even if the delete throws.
     */
    @Override
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired before the transaction starts, and finally
                // releases it only after the transaction has ended.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    // The number of deleted rows is discarded; callers only learn that the delete
                    // finished.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    // This Unit result is reached only after the transaction is marked successful.
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Matches rows whose favorite equals 1 or 0, depending on the argument. A row stored with
     * another non-zero value would read as favorite elsewhere but would not match here. Only
     * playing_count is sorted on, so the order of rows with equal counts is not defined.
     */
    @Override
    public DataSource.Factory<Integer, QuoteEntityDetails> getAllFavorite(final boolean favorite) {
        final String _sql = "SELECT quote_id, quote_name, file_name, favorite, playing_count, character_id, season_id FROM quotes WHERE favorite = ? ORDER BY playing_count DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final int _tmp = favorite ? 1 : 0;
        // true binds 1 and false binds 0, so getAllFavorite(false) lists the quotes that are not
        // favorites.
        _statement.bindLong(_argIndex, _tmp);
        return new DataSource.Factory<Integer, QuoteEntityDetails>() {
            @Override
            public LimitOffsetDataSource<QuoteEntityDetails> create() {
                // Like the other paged readers, this is registered on quotes, so updateFavorite
                // changing a flag invalidates this list and a fresh DataSource reflects the
                // change.
                return new LimitOffsetDataSource<QuoteEntityDetails>(__db, _statement, false, "quotes") {
                    @Override
                    protected List<QuoteEntityDetails> convertRows(
                            final Cursor cursor) {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "quote_id");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "quote_name");
                        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
                        final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
                        final int _cursorIndexOfPlayingCount = CursorUtil.getColumnIndexOrThrow(cursor, "playing_count");
                        final int _cursorIndexOfCharacterId = CursorUtil.getColumnIndexOrThrow(cursor, "character_id");
                        final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(cursor, "season_id");
                        final List<QuoteEntityDetails> _result = new ArrayList<QuoteEntityDetails>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final QuoteEntityDetails _item;
                            final int _tmpId;
                            _tmpId = cursor.getInt(_cursorIndexOfId);
                            final String _tmpName;
                            _tmpName = cursor.getString(_cursorIndexOfName);
                            final String _tmpFileName;
                            _tmpFileName = cursor.getString(_cursorIndexOfFileName);
                            final boolean _tmpFavorite;
                            final int _tmp;
                            _tmp = cursor.getInt(_cursorIndexOfFavorite);
                            _tmpFavorite = _tmp != 0;
                            final int _tmpPlayingCount;
                            _tmpPlayingCount = cursor.getInt(_cursorIndexOfPlayingCount);
                            final int _tmpCharacterId;
                            _tmpCharacterId = cursor.getInt(_cursorIndexOfCharacterId);
                            final CharacterIdentifier _tmp_1;
                            _tmp_1 = characterConverter.fromIdentifier(_tmpCharacterId);
                            final int _tmpSeasonId;
                            _tmpSeasonId = cursor.getInt(_cursorIndexOfSeasonId);
                            final SeasonIdentifier _tmp_2;
                            _tmp_2 = seasonConverter.fromSeasonNumber(_tmpSeasonId);
                            _item = new QuoteEntityDetails(_tmpName,_tmpFileName,_tmpFavorite,_tmpPlayingCount,_tmp_1,_tmp_2,_tmpId);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * The argument is compared with the batch column, not character_id. Callers get the quotes of
     * one batch number.
     */
    @Override
    public DataSource.Factory<Integer, QuoteEntityDetails> getQuotesByBatch(final int batch) {
        // == is SQLite's equality operator, the same as =. There is no ORDER BY, so the rows of
        // one batch come back in no guaranteed order.
        final String _sql = "SELECT quote_id, quote_name, file_name, favorite, playing_count, character_id, season_id FROM quotes WHERE batch == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The batch number stays fixed for the life of the returned factory.
        _statement.bindLong(_argIndex, batch);
        return new DataSource.Factory<Integer, QuoteEntityDetails>() {
            @Override
            public LimitOffsetDataSource<QuoteEntityDetails> create() {
                return new LimitOffsetDataSource<QuoteEntityDetails>(__db, _statement, false, "quotes") {
                    @Override
                    protected List<QuoteEntityDetails> convertRows(
                            final Cursor cursor) {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "quote_id");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "quote_name");
                        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
                        final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
                        final int _cursorIndexOfPlayingCount = CursorUtil.getColumnIndexOrThrow(cursor, "playing_count");
                        final int _cursorIndexOfCharacterId = CursorUtil.getColumnIndexOrThrow(cursor, "character_id");
                        final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(cursor, "season_id");
                        final List<QuoteEntityDetails> _result = new ArrayList<QuoteEntityDetails>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final QuoteEntityDetails _item;
                            final int _tmpId;
                            _tmpId = cursor.getInt(_cursorIndexOfId);
                            final String _tmpName;
                            _tmpName = cursor.getString(_cursorIndexOfName);
                            final String _tmpFileName;
                            _tmpFileName = cursor.getString(_cursorIndexOfFileName);
                            final boolean _tmpFavorite;
                            final int _tmp;
                            _tmp = cursor.getInt(_cursorIndexOfFavorite);
                            _tmpFavorite = _tmp != 0;
                            final int _tmpPlayingCount;
                            _tmpPlayingCount = cursor.getInt(_cursorIndexOfPlayingCount);
                            final int _tmpCharacterId;
                            _tmpCharacterId = cursor.getInt(_cursorIndexOfCharacterId);
                            final CharacterIdentifier _tmp_1;
                            _tmp_1 = characterConverter.fromIdentifier(_tmpCharacterId);
                            final int _tmpSeasonId;
                            _tmpSeasonId = cursor.getInt(_cursorIndexOfSeasonId);
                            final SeasonIdentifier _tmp_2;
                            _tmp_2 = seasonConverter.fromSeasonNumber(_tmpSeasonId);
                            _item = new QuoteEntityDetails(_tmpName,_tmpFileName,_tmpFavorite,_tmpPlayingCount,_tmp_1,_tmp_2,_tmpId);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * ORDER BY RANDOM() LIMIT 1 picks one row. Each call sorts the whole table by a random key.
     * When the table is empty, moveToFirst fails and the result is null, so callers must handle
     * null.
     */
    @Override
    public Object getRandomQuote(Continuation<? super QuoteEntityDetails> $completion) {
        final String _sql = "SELECT quote_id, quote_name, file_name, favorite, playing_count, character_id, season_id FROM quotes ORDER BY RANDOM() LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.execute(__db, false, new Callable<QuoteEntityDetails>() {
            @Override
            public QuoteEntityDetails call() throws Exception {
                // The cursor is closed and the pooled query released in finally, on the null path
                // as well.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "quote_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "quote_name");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
                    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    final int _cursorIndexOfPlayingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playing_count");
                    final int _cursorIndexOfCharacterId = CursorUtil.getColumnIndexOrThrow(_cursor, "character_id");
                    final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
                    final QuoteEntityDetails _result;
                    // moveToFirst replaces a loop because LIMIT 1 returns at most one row.
                    if (_cursor.moveToFirst()) {
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpFileName;
                        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        final boolean _tmpFavorite;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
                        _tmpFavorite = _tmp != 0;
                        final int _tmpPlayingCount;
                        _tmpPlayingCount = _cursor.getInt(_cursorIndexOfPlayingCount);
                        final int _tmpCharacterId;
                        _tmpCharacterId = _cursor.getInt(_cursorIndexOfCharacterId);
                        final CharacterIdentifier _tmpCharacterId_1;
                        _tmpCharacterId_1 = characterConverter.fromIdentifier(_tmpCharacterId);
                        final int _tmpSeasonId;
                        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
                        final SeasonIdentifier _tmpSeasonId_1;
                        _tmpSeasonId_1 = seasonConverter.fromSeasonNumber(_tmpSeasonId);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        // Built with the same argument order as the paged readers, with the id
                        // last.
                        _result = new QuoteEntityDetails(_tmpName,_tmpFileName,_tmpFavorite,_tmpPlayingCount,_tmpCharacterId_1,_tmpSeasonId_1,_tmpId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns the highest batch value, not a row count. The subquery finds MAX(batch), and the
     * first row with that batch is read. For example, batches 1, 1, 2, 3, 3 give 3. On an empty
     * table, MAX is NULL, the comparison matches no row, and the result is null.
     */
    @Override
    public Object getMaxBatch(Continuation<? super Integer> $completion) {
        final String _sql = "SELECT batch FROM quotes WHERE batch >= (SELECT MAX(batch) FROM quotes )";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The cursor and the pooled query are freed in finally, whether a value or null is
                // returned.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Integer rather than int lets an empty table return null instead of a batch
                    // number.
                    final Integer _result;
                    // The isNull check keeps a NULL batch from being read as 0 by getInt; such a
                    // row returns null instead.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        // Column 0 is batch, the only column this SELECT returns.
                        _result = _cursor.getInt(0);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
