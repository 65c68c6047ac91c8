/*
 * Checks with Robolectric when RatingPromptPolicy asks for a rating. The real QuoteReadCounter
 * supplies the play counts, and the real PreferencesStore supplies the stored answer. The prompt
 * is due only when the most played quote's count equals the Remote Config threshold of 10 and no
 * stored answer forbids it. The answer helper backdates an answer by writing a JSON
 * UserRatingSelection under RATING_KEY in the same SharedPreferences the store reads.
 */
package quote.rating

import android.content.Context
import app.config.RemoteConfigRepository
import app.di.AppModule
import app.model.provider.QuoteReadCounter
import app.preferences.PreferencesStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import quote.rating.model.UserRatingSelection
import quote.ui.model.QuoteUi
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RatingPromptPolicyTest {

    /**
     * JUnit builds a new instance per test, so each test gets a new counter. The store and answer
     * share this file, so a backdated answer overwrites what setRating wrote.
     */
    private val sharedPreferences = RuntimeEnvironment.getApplication().getSharedPreferences("kaapref", Context.MODE_PRIVATE)
    private val gson = AppModule().provideGson()
    private val preferences = PreferencesStore(sharedPreferences, gson)
    private val counter = QuoteReadCounter()
    private lateinit var policy: RatingPromptPolicy

    @Before
    fun setUp() {
        // Remote Config is a process singleton: set the defaults the app sets.
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Without these defaults the stub's getLong gives 0 for the threshold. Here they apply at
        // once, before any check.
        remoteConfig.setDefaultsAsync(mapOf("rating_quote_read_count" to 10, "is_launch_interstitial_activated" to true))
        policy = RatingPromptPolicy(counter, preferences, RemoteConfigRepository(remoteConfig))
    }

    private fun quote(id: Int, storedPlays: Int) =
        QuoteUi(id, "citation $id", 1, 0, "Arthur", false, "q$id.mp3", "remote/q$id.mp3", storedPlays)

    /** Plays the quote until its count reaches [plays]; the first play adds to the stored count. */
    private fun playUntil(id: Int, plays: Int) = repeat(plays) { counter.recordRead(quote(id, storedPlays = 0)) }

    /** Stores an answer given [daysAgo] days ago, as PreferencesStore.setRating writes it. */
    private fun answer(selectedAnswer: Int, daysAgo: Long) {
        val date = Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo))
        // commit writes synchronously, so the next shouldShowRating call reads this answer.
        sharedPreferences.edit().putString("RATING_KEY", gson.toJson(UserRatingSelection(selectedAnswer, date))).commit()
    }

    @Test
    fun `the prompt is due only when the most played quote reaches the configured count`() {
        // Three plays of quote 2 stay under 10. If counts were summed over quotes, the total would
        // pass 10 before quote 1 reached it, so the true below shows that only the highest single
        // count is compared.
        playUntil(id = 2, plays = 3)
        // Stored 8 plus this first play gives 9. The next two calls give 10 and 11, and only
        // exactly 10 is due.
        counter.recordRead(quote(id = 1, storedPlays = 8))
        assertFalse("9 plays", policy.shouldShowRating())
        counter.recordRead(quote(id = 1, storedPlays = 8))
        assertTrue("10 plays", policy.shouldShowRating())
        counter.recordRead(quote(id = 1, storedPlays = 8))
        assertFalse("11 plays", policy.shouldShowRating())
    }

    @Test
    fun `never and rated answers stop the prompt for good`() {
        playUntil(id = 1, plays = 10)
        preferences.setRating(3)
        assertFalse("never", policy.shouldShowRating())
        preferences.setRating(1)
        assertFalse("rated", policy.shouldShowRating())
        // Even 1000 days later, answer 3 still blocks the prompt.
        answer(selectedAnswer = 3, daysAgo = 1000)
        assertFalse("never, long ago", policy.shouldShowRating())
    }

    @Test
    fun `not now stops the prompt until the answer is older than 500 days`() {
        playUntil(id = 1, plays = 10)
        preferences.setRating(2)
        assertFalse("just answered", policy.shouldShowRating())
        // The cut-off lies between 499 and 501 days; exactly 500 is not checked.
        answer(selectedAnswer = 2, daysAgo = 499)
        assertFalse("499 days ago", policy.shouldShowRating())
        answer(selectedAnswer = 2, daysAgo = 501)
        assertTrue("501 days ago", policy.shouldShowRating())
    }
}
