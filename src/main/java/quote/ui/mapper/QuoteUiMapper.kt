package quote.ui.mapper

import app.character.map.CharacterDisplayNameProvider
import app.character.map.CharacterIdentifierMapper
import app.character.map.CharacterImageMapper
import app.quote.model.Quote
import quote.ui.model.QuoteUi

class QuoteUiMapper(private val getCharacterAvatarUseCase: CharacterImageMapper,
                    private val characterIdentifierMapper: CharacterIdentifierMapper,
                    private val characterNameUseCase: CharacterDisplayNameProvider) {

    /**
     * Arguments are positional and several share a type, so their order must match QuoteUi's
     * constructor. All three character lookups use quote.characterIdentifier.
     */
    fun map(quote: Quote) = QuoteUi(
        quote.id,
        quote.citation,
        characterIdentifierMapper.toId(quote.characterIdentifier),
        getCharacterAvatarUseCase.getDrawableResource(quote.characterIdentifier),
        characterNameUseCase.getDisplayName(quote.characterIdentifier),
        quote.isFavorite,
        quote.fileName,
        quote.filePath,
        quote.readingCount
    )
}
