/*
 * Room access to the characters table: bulk insert, bulk update, and a paged read ordered by
 * count.
 */
package app.character.db

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.rallato.soundboard.character.model.CharacterEntity

@Dao
interface CharacterEntityDao {

    /**
     * With IGNORE, a row whose primary key already exists keeps its stored values instead of being
     * replaced.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(characters: List<CharacterEntity>)

    @Update
    suspend fun update(characters: List<CharacterEntity>)

    /**
     * Highest characterCount comes first, and this is the order the grid shows.
     */
    @Query("SELECT * FROM characters ORDER BY characterCount DESC")
    fun getAll(): DataSource.Factory<Int, CharacterEntity>
}
