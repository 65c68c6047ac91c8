/*
 * Turns a domain Quote into a display-ready QuoteUi, copying the quote's own fields and resolving
 * its character identifier through the three injected lookups.
 */
package quote.ui.mapper

import app.character.map.CharacterDisplayNameProvider
import app.character.map.CharacterIdentifierMapper
import app.character.map.CharacterImageMapper
import app.quote.model.Quote
import quote.ui.model.QuoteUi

class QuoteUiMapper(private val characterImageMapper: CharacterImageMapper,
                    private val characterIdentifierMapper: CharacterIdentifierMapper,
                    private val characterDisplayNameProvider: CharacterDisplayNameProvider) {

    /**
     * Arguments are positional, so their order must follow QuoteUi's constructor; the character
     * id, avatar drawable and name all derive from one characterIdentifier.
     */
    fun map(quote: Quote) = QuoteUi(
        quote.id,
        quote.citation,
        characterIdentifierMapper.toId(quote.characterIdentifier),
        characterImageMapper.getDrawableResource(quote.characterIdentifier),
        characterDisplayNameProvider.getDisplayName(quote.characterIdentifier),
        quote.isFavorite,
        quote.fileName,
        quote.filePath,
        quote.readingCount
    )
}
