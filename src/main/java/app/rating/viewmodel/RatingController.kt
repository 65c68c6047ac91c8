package app.rating.viewmodel

import androidx.lifecycle.LiveData
import app.rating.model.RatingResponse
import quote.ui.model.QuoteUi

/**
 * Exposes the quote to rate and whether the user chose to rate the app.
 */
interface RatingController {

    val quoteToRate: LiveData<QuoteUi>

    val ratingAccepted: LiveData<Boolean>

    fun onRatingResponse(ratingResponse: RatingResponse)

    fun requestRating(quote: QuoteUi)
}
