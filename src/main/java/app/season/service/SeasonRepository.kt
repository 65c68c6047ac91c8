/*
 * Suspending contract for persisting a list of season entities.
 */
package app.season.service

import com.rallato.soundboard.season.model.SeasonEntity

interface SeasonRepository {
    suspend fun saveSeasons(seasons: List<SeasonEntity>)
}
