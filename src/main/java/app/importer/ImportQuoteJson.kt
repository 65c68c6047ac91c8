/*
 * One entry of the sounds JSON as Gson fills it; any of the four fields may be null.
 */
package app.importer

import com.google.gson.annotations.SerializedName

data class ImportQuoteJson(
    @SerializedName(value = "character") val character: String?,
    @SerializedName(value = "episode") val episode: String?,
    @SerializedName(value = "file") val file: String?,
    @SerializedName(value = "title") val title: String?
)
