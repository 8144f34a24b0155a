/*
 * Builds Coil cache keys for Uri data. Android resource uris get one key per night mode and all
 * other uris use their plain string.
 */
package app.image.key

import android.content.res.Configuration
import android.net.Uri
import coil.key.Keyer as CacheKeyer
import coil.request.Options

internal class UriCacheKeyer : CacheKeyer<Uri> {

    override fun key(data: Uri, options: Options): String {
        // Resource uris are keyed together with the current night mode bits.
        return if (data.scheme == "android.resource") {
            // The key ends with only the masked night bits, so other uiMode changes keep the same
            // key.
            val configuration = options.context.resources.configuration
            "$data-${configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            data.toString()
        }
    }
}
