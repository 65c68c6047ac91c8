/*
 * Exposes the DAO's count-ordered paged rows as Character models, with each row converted only
 * when its page loads.
 */
package app.character.db

import androidx.paging.DataSource
import com.rallato.soundboard.character.model.Character

class CharacterRepository(private val characterEntityDao: CharacterEntityDao, private val characterConverter: CharacterConverter) {

    fun getCharacters(): DataSource.Factory<Int, Character> {
        return characterEntityDao.getAll().map { characterConverter.toCharacter(it) }
    }

}
