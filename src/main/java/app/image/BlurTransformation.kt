package app.image

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs a loaded image: it is scaled down by [radius] and back up with filtering, so a larger
 * radius gives a stronger blur (the hidden photos of the dating lists load with radius 50).
 */
class BlurTransformation(private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val factor = radius.coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(
            toTransform,
            (toTransform.width / factor).coerceAtLeast(1),
            (toTransform.height / factor).coerceAtLeast(1),
            true
        )
        return Bitmap.createScaledBitmap(small, toTransform.width, toTransform.height, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("app.image.BlurTransformation$radius".toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is BlurTransformation && other.radius == radius

    override fun hashCode(): Int = "app.image.BlurTransformation".hashCode() * 31 + radius
}
