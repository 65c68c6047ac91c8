/*
 * Room type converter that stores a CharacterIdentifier as an Int column and reads it back, using
 * CharacterIdentifierMapper in both directions.
 */
package app.character.db

import androidx.room.TypeConverter
import app.character.map.CharacterIdentifierMapper
import com.rallato.soundboard.character.model.CharacterIdentifier

class CharacterIdentifierConverter(){
    /**
     * Room builds this class through its no-argument constructor, so the mapper is created here.
     */
    private val identifierMapper = CharacterIdentifierMapper()
    @TypeConverter
    fun toIdentifier(value: CharacterIdentifier): Int = identifierMapper.toId(value)

    @TypeConverter
    fun fromIdentifier(value: Int): CharacterIdentifier = identifierMapper.fromId(value)
}
