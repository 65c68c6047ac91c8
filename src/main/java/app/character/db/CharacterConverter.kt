/*
 * Builds the Character model shown in the list from one stored CharacterEntity. The identifier,
 * name, position and avatar are all derived from the entity's characterIdentifier through the four
 * injected mappers, and the count is copied as stored.
 */
package app.character.db

import app.character.map.CharacterDisplayNameProvider
import app.character.map.CharacterImageMapper
import app.character.map.CharacterIdentifierMapper
import app.character.map.GetCharacterPositionUseCase
import com.rallato.soundboard.character.model.Character
import com.rallato.soundboard.character.model.CharacterEntity

class CharacterConverter(
    private val characterIdentifierMapper: CharacterIdentifierMapper,
    private val characterDisplayNameProvider: CharacterDisplayNameProvider,
    private val getCharacterPositionUseCase: GetCharacterPositionUseCase,
    private val characterImageMapper: CharacterImageMapper
) {
    /**
     * CharacterRepository calls this once per row, as each page is loaded from the database.
     */
    fun toCharacter(characterEntity: CharacterEntity): Character {
        val identifier = characterIdentifierMapper.toId(characterEntity.characterIdentifier)
        val name = characterDisplayNameProvider.getDisplayName(characterEntity.characterIdentifier)
        val position = getCharacterPositionUseCase.getPosition(characterEntity.characterIdentifier)
        val avatar = characterImageMapper.getDrawableResource(characterEntity.characterIdentifier)
        return Character(identifier, name, position, avatar, characterEntity.count)
    }
}
