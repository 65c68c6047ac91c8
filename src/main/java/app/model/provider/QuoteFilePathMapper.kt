/*
 * Builds an asset path by prefixing a quote's file name with remote/, so a.mp3 becomes
 * remote/a.mp3.
 */
package app.model.provider

import com.rallato.soundboard.quote.repository.model.QuoteEntityDetails

class QuoteFilePathMapper {

    fun toFilePath(quoteEntityDetails: QuoteEntityDetails): String {
        return "remote/${quoteEntityDetails.fileName}"
    }

}
