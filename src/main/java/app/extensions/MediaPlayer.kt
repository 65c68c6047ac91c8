/*
 * Sets a MediaPlayer data source from an asset descriptor on any API level, and stops and then
 * resets a player so it can be reused.
 */
package app.extensions

import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.os.Build
import java.io.IOException

@Throws(IOException::class)
fun MediaPlayer.setDataSourceCompat(assetFileDescriptor: AssetFileDescriptor) {

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // API 24+ supports [MediaPlayer#setDataSource(AssetFileDescriptor)]
        this.setDataSource(assetFileDescriptor)

    } else {

        // Below API 24, passes the descriptor's offset and length so that only the asset's own
        // slice is read.
        this.setDataSource(assetFileDescriptor.fileDescriptor,
            assetFileDescriptor.startOffset,
            assetFileDescriptor.length)
    }
}

inline fun MediaPlayer.stopAndReset() {
    stop()
    reset()
}
