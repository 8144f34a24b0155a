/*
 * Re-encodes an image file as JPEG at quality 100, 95 and so on down to 5, stopping once the bytes
 * fit maxSizeBytes, and writes the last attempt beside the source as compressed_<name>. After
 * quality 5 that attempt is kept even if still too large.
 */
package app.extension

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.File

fun File.compressImage(maxSizeBytes: Long): File {
    val originalBitmap = BitmapFactory.decodeFile(absolutePath)
    val outputStream = ByteArrayOutputStream()

    var quality = 100
    do {
        outputStream.reset()
        originalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        quality -= 5
    } while (outputStream.toByteArray().size > maxSizeBytes && quality > 0)

    val compressedFile = File(parent, "compressed_${name}")
    compressedFile.outputStream().use { fileOut ->
        fileOut.write(outputStream.toByteArray())
    }
    return compressedFile
}
