/*
 * Serves as a codec ranking filter, a cursor check and a navigation exit transition, with no state
 * shared between them.
 */
package app.permission

import android.database.Cursor
import app.animation.DestinationScope
import app.animation.TransitionResult
import app.codec.CodecInfo
import app.codec.CodecUtils
import app.comment.OnCommentAction
import app.device.DeviceInfo
import app.transition.NavigationTransitionHandler

internal class MediaCodecFilter : OnCommentAction.Handler<Cursor, Boolean>, CodecUtils.Filter, NavigationTransitionHandler {
    // Software codecs rank first; the MTK raw audio decoder ranks last below API 26.
    override fun rankCodec(codecInfo: CodecInfo): Int {
        val name = codecInfo.name
        // Any other codec name, such as one from a hardware vendor, falls through to 0.
        return if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            1
        } else if (DeviceInfo.SDK_INT < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW") {
            -1
        } else {
            0
        }
    }

    /**
     * True only when the cursor holds at least one row. An empty cursor gives false.
     */
    override fun apply(t: Cursor): Boolean = t.count > 0
    override fun exitTransition(scope: DestinationScope): TransitionResult {
        // Leaves the exit animation at its default.
        return TransitionResult.DEFAULT
    }
}
