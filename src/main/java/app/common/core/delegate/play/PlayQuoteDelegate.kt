/*
 * Contract for playing a quote and for the rating flow tied to it. Callers observe the LiveData
 * streams and call playQuote, activateVolume or onRatingResponse. A quote that cannot play comes
 * back through checkPlayable, and activateVolume can then be used to retry it.
 */
package app.common.core.delegate.play

import androidx.lifecycle.LiveData
import app.rating.model.RatingResponse
import quote.ui.model.QuoteUi

/**
 * Plays quotes when the music stream is audible and owns the rating prompt that follows plays.
 */
interface PlayQuoteDelegate {

    /**
     * Emits the quote that could not play because the volume is off.
     */
    val checkPlayable: LiveData<QuoteUi>

    val volume: LiveData<Int>

    /**
     * Emits the quote to show in the rating prompt.
     */
    val ratingPopup: LiveData<QuoteUi>

    /**
     * Emits true once the user chose to rate, so the store page opens.
     */
    fun getRatingRequest(): LiveData<Boolean>

    fun onRatingResponse(ratingResponse: RatingResponse)

    fun playQuote(quote: QuoteUi)

    /**
     * Raises the music volume, then plays the quote.
     */
    fun activateVolume(quote: QuoteUi)
}
