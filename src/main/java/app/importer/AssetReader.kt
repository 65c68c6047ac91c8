/*
 * Loads the asset at the given path and returns its full text, closing the stream after reading.
 */
package app.importer

import android.content.res.AssetManager
import java.io.InputStreamReader

class AssetReader(
    private val assetManager: AssetManager
) {
    fun readAsset(assetPath: String): String {
        val inputStream = assetManager.open(assetPath)
        return InputStreamReader(inputStream).use { it.readText() }
    }
}
