/*
 * Counts down to a fixed local midnight target and renders what is left as days, hours, minutes
 * and seconds. calculateDurationUntilTarget pins the target to the device's current UTC offset and
 * clamps a passed target to zero. getRemainingTime formats that duration and wraps it in Success,
 * the only CountDownResult case.
 */
package app.happening

import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

class CountDownTimeUseCase() {

    sealed class CountDownResult {
        class Success(val duration: String) : CountDownResult()
    }

    private fun formatDuration(duration: Duration): String {
        val days = duration.toDays()
        // Each unit keeps only its remainder: 90,061 seconds gives 1 day, 1 h, 1 m and 1 s.
        val hrs = duration.toHours() % 24
        val minutes = duration.toMinutes() % 60
        val seconds = duration.seconds % 60
        return String.format(" %sj %sh %sm %ss", days, hrs, minutes, seconds)
    }

    suspend fun calculateDurationUntilTarget(): Duration {
        val systemZone = ZoneId.systemDefault()
        // Now and the target share this one offset, so the difference is measured at today's
        // offset.
        val offset: ZoneOffset? = systemZone.rules.getOffset(Instant.now())
        val targetZonedDateTime = OffsetDateTime.of(
            LocalDateTime.of(2020, 11, 25, 0, 0),
            offset
        )

        // This is positive while the target is still ahead, and zero once it has passed.
        return Duration.between(OffsetDateTime.now(offset), targetZonedDateTime)
            .takeUnless { it.isNegative } ?: Duration.ZERO
    }

    suspend fun getRemainingTime(): CountDownResult {
        val duration = calculateDurationUntilTarget()
        return CountDownResult.Success(formatDuration(duration))
    }
}
