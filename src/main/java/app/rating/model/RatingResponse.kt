/*
 * Closed set of answers a user can give to the rating prompt.
 */
package app.rating.model

sealed class RatingResponse {

    object Rated : RatingResponse()
    object NotNow : RatingResponse()
    object Never : RatingResponse()
}
