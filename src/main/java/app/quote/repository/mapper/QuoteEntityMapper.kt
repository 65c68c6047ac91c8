/*
 * Turns a database row with details into the Quote model, field by field, adding a file path that
 * QuoteFilePathMapper works out from the same row.
 */
package app.quote.repository.mapper

import app.model.provider.QuoteFilePathMapper
import app.quote.model.Quote
import com.rallato.soundboard.quote.repository.model.QuoteEntityDetails

class QuoteEntityMapper(private val quoteFilePathMapper: QuoteFilePathMapper) {

    fun toModel(quoteEntity: QuoteEntityDetails): Quote {
        return Quote(
            quoteEntity.id,
            quoteEntity.name,
            quoteEntity.fileName,
            quoteFilePathMapper.toFilePath(quoteEntity),
            quoteEntity.favorite,
            quoteEntity.playingCount,
            quoteEntity.seasonId,
            quoteEntity.characterId
        )
    }
}
