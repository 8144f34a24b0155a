/*
 * Supplies one shared loading slot for Coil's SubcomposeAsyncImage, so every call site shows the
 * same placeholder while the image is loading. Pass it as the loading content of
 * SubcomposeAsyncImage.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.obtefen.gale.R

object LoadingImagePlaceholders {
    // Loading slot content for SubcomposeAsyncImage: a 200dp placeholder image centered in the available space.
    val loadingImageContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
    {
        Box(
            Modifier.fillMaxSize()
        ) {
            // The fixed 200dp size keeps the placeholder the same size on every screen.
            ImageFromModel(R.mipmap.image_loading, Modifier.height(200.dp).width(200.dp).align(Alignment.Center))
        }
    }
}
