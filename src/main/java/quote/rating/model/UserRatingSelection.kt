/*
 * Holds a stored rating answer code and when it was chosen.
 */
package quote.rating.model

import java.util.Date

data class UserRatingSelection(
    val selectedAnswer: Int,
    val selectionDate: Date
)
