/*
 * Inserts seasons into the `seasons` table in one Room transaction, run as a suspending call. The
 * constructor builds a single insertion adapter for the given database. The adapter compiles the
 * INSERT statement once and, for each entity, binds the season number that SeasonMapper derives
 * from the entity's id. saveSeasons runs that adapter over the whole list inside one transaction,
 * so a failure part way leaves none of the list's rows stored.
 */
package app.season.service;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallato.soundboard.season.model.SeasonEntity;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the `seasons` table. Each season is stored as its number from SeasonMapper.
 */
public final class SeasonDaoImpl implements SeasonRepository {
  private final RoomDatabase __db;

  /**
   * Used by the insertion adapter's bind, so it must be set before any insert runs; as a field
   * initializer it is set before the constructor body.
   */
  private final SeasonMapper converter = new SeasonMapper();

  private final EntityInsertionAdapter<SeasonEntity> __insertionAdapterOfSeasonEntity;

  public SeasonDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSeasonEntity = new EntityInsertionAdapter<SeasonEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE keeps a season already stored, so its quotes are not cascaded away.
        return "INSERT OR IGNORE INTO `seasons` (`season_id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeasonEntity value) {
        // The statement has one placeholder, so index 1 is the only binding; the row is keyed by
        // the mapped number, not by the entity's id itself.
        stmt.bindLong(1, converter.toSeasonNumber(value.getId()));
      }
    };
  }

  @Override
  public Object saveSeasons(final List<SeasonEntity> seasons,
      Continuation<? super Unit> continuation) {
    // The true flag tells Room the work is transactional, so it runs on Room's transaction
    // dispatcher and the coroutine suspends until it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSeasonEntity.insert(seasons);
          // Marking success before endTransaction commits the inserts; if insert throws, this line
          // is skipped and the finally block's endTransaction rolls the whole list back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
