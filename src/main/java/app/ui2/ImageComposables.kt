/*
 * Two composables that load images with Coil. ImageFromModel accepts any model, supports animated
 * formats through a decoder chosen by platform level, and draws at the source's original size,
 * filling all available space. ImageWithUrl loads a URL with the GIF decoder and a crossfade. It
 * shows the shared loading content while the image loads and a cropped drawable placeholder if the
 * load fails.
 */
package app.ui2

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.ImageLoader
import coil.compose.SubcomposeAsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Size

@Composable
fun ImageFromModel(model: Any?, modifier: Modifier = Modifier) {
    val context = LocalContext.current

    // A new loader is built on every composition of this function. It is not remembered across
    // recompositions.
    val imageLoader = ImageLoader.Builder(context)
        .components {
            // The platform ImageDecoder exists from API 28 (P). Older devices fall back to Coil's
            // own GIF decoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()

    val imageRequest = ImageRequest.Builder(context)
        .data(model)
        .size(Size.ORIGINAL)
        .build()

    Image(
        painter = rememberAsyncImagePainter(imageRequest, imageLoader),
        contentDescription = null,
        modifier = modifier.fillMaxSize(1F)
    )
}

@Composable
fun ImageWithUrl(url: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Crop, placeholder: Int) {
    val context = LocalContext.current

    val requestBuilder = ImageRequest.Builder(context)
        .data(url)
        .decoderFactory(GifDecoder.Factory())
    requestBuilder.crossfade(true)

    SubcomposeAsyncImage(
        model = requestBuilder.build(),
        contentDescription = null,
        modifier = modifier,
        loading = LoadingImagePlaceholders.loadingImageContent,
        error = {
            Box(modifier = Modifier.fillMaxSize(1F), contentAlignment = Alignment.Center) {
                // The fallback is always cropped to fill and centred, independent of the
                // contentScale passed for the loaded image.
                Image(
                    painter = painterResource(placeholder),
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize(1F),
                    contentScale = ContentScale.Crop
                )
            }
        },
        contentScale = contentScale
    )
}
