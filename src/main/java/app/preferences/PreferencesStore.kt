/*
 * Wraps SharedPreferences for a batch number, a hash code of the sounds JSON, a rating stored as
 * JSON and a first-launch flag. The Int getters return -1 when their key was never written. Each
 * edit block applies asynchronously, because the KTX edit helper commits with apply by default.
 */
package app.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import quote.rating.model.UserRatingSelection
import java.util.Date

class PreferencesStore(private val sharedPreferences: SharedPreferences,
                       private val gson: Gson) {

    companion object {
        private const val RATING_KEY = "RATING_KEY"
        private const val BATCH_KEY = "BATCH_KEY"
        private const val SOUNDS_JSON_HASHCODE = "SOUNDS_JSON_HASHCODE"
        private const val FIRST_LAUNCH_KEY = "FIRST_LAUNCH_KEY"
    }

    /**
     * Worked out once per store instance: the first read on a device returns true and stores
     * false, so later instances see false while this one keeps true.
     */
    private val firstLaunch: Boolean by lazy {
        val firstLaunch = sharedPreferences.getBoolean(FIRST_LAUNCH_KEY, true)
        if (firstLaunch) {
            sharedPreferences.edit {
                putBoolean(FIRST_LAUNCH_KEY, false)
            }
        }
        firstLaunch
    }

    fun getBatch(): Int {
        return sharedPreferences.getInt(BATCH_KEY, -1)
    }

    fun getRating(): UserRatingSelection {
        val storedValue = sharedPreferences.getString(RATING_KEY, null)
        // When nothing is stored, storedValue is null and Gson.fromJson returns null, so the
        // result is a rating of 0 dated now.
        return gson.fromJson(storedValue, UserRatingSelection::class.java) ?: UserRatingSelection(
            0,
            Date()
        )
    }

    fun getSoundsJsonHashCode(): Int {
        return sharedPreferences.getInt(SOUNDS_JSON_HASHCODE, -1)
    }

    fun setBatch(batch: Int) {
        sharedPreferences.edit {
            putInt(BATCH_KEY, batch)
        }
    }

    fun setRating(rating: Int) {
        sharedPreferences.edit {
            // Each saved rating is stamped with the time of saving.
            val userRating = UserRatingSelection(rating, Date())
            putString(RATING_KEY, gson.toJson(userRating))
        }
    }

    fun setSoundsJsonHashCode(hashCode: Int) {
        sharedPreferences.edit {
            putInt(SOUNDS_JSON_HASHCODE, hashCode)
        }
    }
}
