/*
 * Asks RatingPromptPolicy whether to show the rating prompt and emits the quote to rate when it
 * may. It turns the user's answer into a stored preference plus an analytics event. Both
 * rating_show and rating_answer carry an occurrence parameter derived from the rating selection
 * currently held in preferences.
 */
package app.rating.viewmodel

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import app.analytics.AnalyticsTracker
import app.preferences.PreferencesStore
import quote.rating.RatingPromptPolicy
import quote.rating.model.UserRatingSelection
import app.rating.model.RatingResponse
import com.rallato.soundboard.base.ui.SingleLiveEvent
import quote.ui.model.QuoteUi

class RatingPresenter(
    private val ratingPromptPolicy: RatingPromptPolicy,
    private val analyticsWrapper: AnalyticsTracker,
    private val userPreferences: PreferencesStore
) : RatingController {

    private val mutableQuote = SingleLiveEvent<QuoteUi>()
    override val quoteToRate: LiveData<QuoteUi> = mutableQuote
    private val mutableRatingAccepted = SingleLiveEvent<Boolean>()
    override val ratingAccepted: LiveData<Boolean> = mutableRatingAccepted

    /**
     * This is re-read from preferences on every access, so it reflects whatever the last setRating
     * call stored.
     */
    private val ratingOccasion: UserRatingSelection
        get() = userPreferences.getRating()

    private fun buildOccurrenceParams(selection: UserRatingSelection): Pair<String, Int> {
        // Maps the stored selection to occurrence 1 when selectedAnswer is 0, and to 2 for any
        // other value.
        return "occurrence" to if (selection.selectedAnswer == 0) 1 else 2
    }

    private fun trackRatingAnswer(answer: String) {
        analyticsWrapper.logEvent(
            "rating_answer",
            bundleOf(
                buildOccurrenceParams(ratingOccasion),
                "answer" to answer
            )
        )
    }

    private fun trackRatingShown() {
        analyticsWrapper.logEvent("rating_show", bundleOf(buildOccurrenceParams(ratingOccasion)))
    }

    private fun onRated() {
        // As in onNotNow and onNever, tracking runs before setRating, so occurrence comes from the
        // selection stored before this answer, not the new one.
        trackRatingAnswer("rated")
        userPreferences.setRating(1)
        // Only a Rated answer signals the accepted flag; NotNow and Never just store the answer.
        mutableRatingAccepted.value = true
    }

    private fun onNotNow() {
        trackRatingAnswer("not_now")
        userPreferences.setRating(2)
    }

    private fun onNever() {
        trackRatingAnswer("never")
        userPreferences.setRating(3)
    }

    override fun onRatingResponse(ratingResponse: RatingResponse) {
        // Each response stores its own code: Rated stores 1, NotNow stores 2 and Never stores 3.
        when (ratingResponse) {
            RatingResponse.Rated -> onRated()
            RatingResponse.NotNow -> onNotNow()
            RatingResponse.Never -> onNever()
        }
    }

    override fun requestRating(quote: QuoteUi) {
        if (ratingPromptPolicy.shouldShowRating()) {
            // Logged only when the policy allows the prompt, and before the quote is emitted.
            trackRatingShown()
            mutableQuote.value = quote
        }
    }
}
