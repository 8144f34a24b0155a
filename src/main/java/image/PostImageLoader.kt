package image

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.stfalcon.imageviewer.loader.ImageLoader

/**
 * Loads a post's media URL into a page of the full-screen image viewer, with Glide bound to the
 * lifecycle of the screen that opened the viewer.
 */
class PostImageLoader private constructor(private val requestManager: RequestManager) : ImageLoader<String> {

    constructor(fragment: Fragment) : this(Glide.with(fragment))

    constructor(activity: FragmentActivity) : this(Glide.with(activity))

    override fun loadImage(imageView: ImageView, image: String) {
        requestManager.load(image).into(imageView)
    }
}
