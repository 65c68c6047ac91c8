package quote.ui.model

/**
 * Used by the views that display quotes.
 * The values are already extracted and are ready to be displayed.
 */
data class QuoteUi(
    val id: Int,
    val citation: String,
    val characterId: Int,
    val characterAvatarDrawableId: Int,
    val characterName: String,
    val isFavorite: Boolean,
    val fileName: String,
    val filePath: String,
    val readingCount: Int,
)
