package app.rating.viewmodel

import androidx.lifecycle.LiveData
import app.rating.model.RatingResponse
import quote.ui.model.QuoteUi

/**
 * Exposes the quote to rate and whether the rating UI shows.
 */
interface RatingController {

    val quoteToRate: LiveData<QuoteUi>

    val ratingVisible: LiveData<Boolean>

    fun onRatingResponse(ratingResponse: RatingResponse)

    fun requestRating(quote: QuoteUi)
}
