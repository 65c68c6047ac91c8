/*
 * Copies an asset out to a file. copyAssetToDirectory opens the asset stream, creates the
 * directory and the output file, and hands both streams to copyStreamTo. copyStreamTo copies in
 * fixed chunks and always closes both streams.
 */
package app.extensions

import android.content.res.AssetFileDescriptor
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * Copies [src] into [dst] and closes both streams. Nothing is copied when both already have the
 * same size.
 */
@Throws(IOException::class)
fun copyStreamTo(src: FileInputStream, dst: FileOutputStream) {
    val inputChannel = src.channel
    val outputChannel = dst.channel

    try {
        // copyAssetToDirectory's output stream starts truncated at size 0, so this return is taken
        // there only when the input reports size 0. The finally block still closes both streams.
        if(inputChannel.size() == outputChannel.size())
            return

        var size: Int
        // Copies in 1024-byte chunks. At end of stream read returns -1, which ends the loop.
        val buf = ByteArray(1024)
        size = src.read(buf)
        while (size > 0) {
            dst.write(buf, 0, size)
            size = src.read(buf)
        }
    } finally {
        src.close()
        dst.close()
    }
}

/**
 * Creates missing directories. Opening the output stream truncates any existing file of that name.
 */
fun AssetFileDescriptor.copyAssetToDirectory(fileName: String, directory: File): File {
    val fileInputStream = createInputStream()
    if (!directory.exists()) {
        // If the directories cannot be created, the FileOutputStream below throws
        // FileNotFoundException.
        directory.mkdirs()
    }
    val newFile = File(directory.path, fileName)
    val outputStream = FileOutputStream(newFile)
    copyStreamTo(fileInputStream, outputStream)
    return newFile
}
