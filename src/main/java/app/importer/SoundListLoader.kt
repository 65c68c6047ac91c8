/*
 * Reads remote/sounds.json through AssetReader, then either hashes its text or parses it with Gson
 * into ImportQuoteJson entries.
 */
package app.importer

import com.google.gson.Gson

class SoundListLoader(
    private val assetReader: AssetReader,
    private val gson: Gson
) {

    fun getSoundsFileHash(): Int {
        // Each call reads the file again; identical text gives an identical hash.
        return assetReader.readAsset("remote/sounds.json").hashCode()
    }

    fun loadSounds(): List<ImportQuoteJson> {
        return gson.fromJson(
            assetReader.readAsset("remote/sounds.json"),
            SoundListTypeToken().type
        )
    }
}
