/*
 * Decides whether to show the rating prompt from the highest quote read count, a remotely
 * configured count and the stored rating selection, rereading all three on every call.
 */
package quote.rating

import app.config.RemoteConfigRepository
import app.model.provider.QuoteReadCounter
import app.preferences.PreferencesStore
import quote.rating.model.UserRatingSelection
import java.util.Date

class RatingPromptPolicy(
    private val quoteReadCounter: QuoteReadCounter,
    private val userPreferences: PreferencesStore,
    private val remoteConfigRepository: RemoteConfigRepository,
) {

    /**
     * Read from preferences on each access, so a newly saved selection takes effect at once.
     */
    private val ratingSelection: UserRatingSelection
        get() = userPreferences.getRating()

    private val isRatingDue: Boolean
        get() = with(ratingSelection) {
            // Due when selectedAnswer is 0, or when it is 2 and older than the threshold below.
            selectedAnswer == 0 || isSelectionStale(
                ratingSelection
            )
        }

    // 43200000000 ms is 500 days
    private fun isSelectionStale(selection: UserRatingSelection) =
        selection.selectedAnswer == 2 && (Date().time - selection.selectionDate.time) > 43200000000L

    fun shouldShowRating(): Boolean {
        val quoteReadCounts = quoteReadCounter.getCounts().values
        val maxCount = quoteReadCounts.maxOrNull()

        // Requires an exact match: with a configured 10, a highest count of 10 passes but 11
        // fails; no counts gives a null maxCount, which fails against a non-null setting.
        return maxCount == remoteConfigRepository.getRatingQuoteReadCount() && isRatingDue
    }
}
