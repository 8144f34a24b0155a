/*
 * Displays an image from any data Coil accepts, filling the given bounds: it builds a Coil loader
 * that can decode animated images and passes it, with a request for the image at its original
 * size, to an async painter.
 */
package app.ui.components

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Size

@Composable
fun ImageLoader(
    data: Any?,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val imageLoader = ImageLoader.Builder(context)
        .components {
            // API 28 and later decode animated images with the platform ImageDecoder, while older
            // versions use Coil's GIF decoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()

    // A null contentDescription makes accessibility services treat the image as decorative.
    Image(
        painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(context)
                .data(data)
                .size(Size.ORIGINAL)
                .build(),
            imageLoader = imageLoader
        ),
        modifier = modifier.fillMaxSize(),
        contentDescription = null
    )
}
