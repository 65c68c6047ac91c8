package app.batch.usecase

import app.importer.QuoteImportStore
import app.preferences.PreferencesStore

class IsNewBatchAvailableUseCase(
    private val importDbRepository: QuoteImportStore,
    private val userPreferences: PreferencesStore
) {

    private fun setLatestBatch(batch: Int) {
        userPreferences.setBatch(batch)
    }

    /**
     * Stores the latest batch and returns it when it differs from the previously stored one,
     * -1 otherwise.
     */
    suspend fun getAndSetLatestBatch(): Int {
        // Example: stored 120 and count 150 gives 150, and 150 is stored. Stored -1 always gives
        // -1, as does a null count.
        val previousBatch = userPreferences.getBatch()
        val newBatch = importDbRepository.getMaxBatch()?.let {
            setLatestBatch(it)
            it
        } ?: -1
        return if (previousBatch == -1 || previousBatch == newBatch) {
            -1
        } else {
            newBatch
        }
    }
}
