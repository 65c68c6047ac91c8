/*
 * Reads and writes CharacterEntity rows in the `characters` table through one RoomDatabase handle.
 * Inserts and updates each go through a prepared-statement adapter, run inside a transaction on
 * Room's coroutine executor so a whole list commits or none of it does. Reads come back as a
 * paging factory whose sources load pages by limit and offset and rebuild entities from the
 * cursor. The identifier converter is used both ways, so a stored character_id must map back to
 * the same CharacterIdentifier.
 */
package app.character.db;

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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallato.soundboard.character.model.CharacterEntity;
import com.rallato.soundboard.character.model.CharacterIdentifier;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CharacterDaoImpl implements CharacterEntityDao {
  private final RoomDatabase __db;

  /**
   * toIdentifier turns a CharacterIdentifier into the integer stored in character_id, and
   * fromIdentifier turns it back; writes and reads must share this mapping or rows will not
   * round-trip.
   */
  private final CharacterIdentifierConverter converter = new CharacterIdentifierConverter();

  private final EntityInsertionAdapter<CharacterEntity> __insertionAdapterOfCharacterEntity;

  private final EntityDeletionOrUpdateAdapter<CharacterEntity> __updateAdapterOfCharacterEntity;

  public CharacterDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCharacterEntity = new EntityInsertionAdapter<CharacterEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips any entity whose character_id already has a row and leaves its stored
        // count as it was, so changing an existing count needs update.
        return "INSERT OR IGNORE INTO `characters` (`character_id`,`character_quote_count`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CharacterEntity value) {
        // Placeholder order must follow the column list above: id first, then the value from
        // getCount().
        stmt.bindLong(1, converter.toIdentifier(value.getCharacterIdentifier()));
        stmt.bindLong(2, value.getCount());
      }
    };
    this.__updateAdapterOfCharacterEntity = new EntityDeletionOrUpdateAdapter<CharacterEntity>(__db) {
      @Override
      public String createQuery() {
        // The new id and the WHERE key come from the same entity, so a row's id never changes
        // here; an entity with no matching row updates nothing, and a constraint conflict aborts
        // the statement.
        return "UPDATE OR ABORT `characters` SET `character_id` = ?,`character_quote_count` = ? WHERE `character_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CharacterEntity value) {
        stmt.bindLong(1, converter.toIdentifier(value.getCharacterIdentifier()));
        stmt.bindLong(2, value.getCount());
        stmt.bindLong(3, converter.toIdentifier(value.getCharacterIdentifier()));
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM characters";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<? extends CharacterEntity> entities,
      Continuation<? super Unit> continuation) {
    // The true flag has Room run the callable on its transaction executor and resume the
    // continuation with the result, which is why the method returns Object.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        // If any row throws, setTransactionSuccessful is skipped, and endTransaction in the
        // finally block rolls back every row of this call.
        try {
          __insertionAdapterOfCharacterEntity.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public DataSource.Factory<Integer, CharacterEntity> getAll() {
    final String _sql = "SELECT character_id, character_quote_count FROM characters";
    // The query takes no arguments, and this one statement object is shared by every data source
    // the factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, CharacterEntity>() {
      @Override
      public LimitOffsetDataSource<CharacterEntity> create() {
        // Loads pages with LIMIT and OFFSET and invalidates the source when the `characters` table
        // changes, so the pager reloads.
        return new LimitOffsetDataSource<CharacterEntity>(__db, _statement, false, "characters") {
          @Override
          protected List<CharacterEntity> convertRows(Cursor cursor) {
            // Columns are found by name and an absent one throws, so the column order in the
            // SELECT above can change freely.
            final int _cursorIndexOfCharacterId = CursorUtil.getColumnIndexOrThrow(cursor, "character_id");
            final int _cursorIndexOfCharacterQuoteCount = CursorUtil.getColumnIndexOrThrow(cursor, "character_quote_count");
            final List<CharacterEntity> _result = new ArrayList<CharacterEntity>(cursor.getCount());
            while(cursor.moveToNext()) {
              final CharacterEntity _item;
              final int _tmpCharacter_id;
              _tmpCharacter_id = cursor.getInt(_cursorIndexOfCharacterId);
              final CharacterIdentifier _tmpCharacterIdentifier = converter.fromIdentifier(_tmpCharacter_id);
              final int _tmpCharacter_quote_count;
              _tmpCharacter_quote_count = cursor.getInt(_cursorIndexOfCharacterQuoteCount);
              _item = new CharacterEntity(_tmpCharacterIdentifier,_tmpCharacter_quote_count);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public Object update(final List<? extends CharacterEntity> entities,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the update statement once per entity; an empty list commits an empty transaction.
          __updateAdapterOfCharacterEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
