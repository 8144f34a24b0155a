/*
 * Base for Epoxy models that bind a ViewBinding subtype T to a fixed layout. Epoxy creates an
 * EpoxyDataBindingHolder from the model's class, then calls bind(holder) and unbind(holder), which
 * cast the holder's binding to T and hand it to the subclass's bind(view) and the optional
 * T.unbind(). The ImageView and View extensions are meant for use inside those methods: image
 * loads go through the service of a BaseActivity context, and clicks go through ViewExtensions
 * with the view's lifecycle context.
 */
package app.epoxy.image

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import app.extension.ClickStreamType
import app.extension.ViewExtensions
import app.ui.BaseActivity
import com.airbnb.epoxy.EpoxyModelWithHolder
import androidx.viewbinding.ViewBinding
import transform.ImageTransformations

abstract class ImageEpoxyModel<T : ViewBinding>(private val layoutId: Int) :
    EpoxyModelWithHolder<EpoxyDataBindingHolder>() {
    /**
     * Delegates a URL load to the BaseActivity service; if the view's context is not a
     * BaseActivity or getService() returns null, nothing loads and no error is raised.
     */
    fun ImageView.load(
        imageUrl: String?,
        placeholder: Int = 0,
        transformation: ImageTransformations.ImageTransformation? = null,
        error: Int = 0,
        crossFade: Boolean = true,
        overrideWidth: Int? = null,
        placeholderDrawable: Drawable? = null,
        overrideHeight: Int? = null,
        errorDrawable: Drawable? = null
    ) {

        (context as? BaseActivity)?.getService()?.loadUrl(
            placeholder = placeholder,
            error = error,
            placeholderDrawable = placeholderDrawable,
            errorDrawable = errorDrawable,
            target = this,
            listener = null,
            overrideWidth = overrideWidth,
            overrideHeight = overrideHeight,
            url = imageUrl,
            transformation = transformation,
            crossFade = crossFade
        )

    }

    /**
     * This circle variant takes no error resource and no transformation, only an error drawable.
     */
    fun ImageView.loadCircle(
        imageUrl: String?,
        placeholder: Int = 0,
        crossFade: Boolean = true,
        overrideWidth: Int? = null,
        placeholderDrawable: Drawable? = null,
        overrideHeight: Int? = null,
        errorDrawable: Drawable? = null
    ) {

        (context as? BaseActivity)?.getService()?.loadCircle(
            url = imageUrl,
            target = this,
            placeholder = placeholder,
            crossFade = crossFade,
            overrideWidth = overrideWidth,
            placeholderDrawable = placeholderDrawable,
            overrideHeight = overrideHeight,
            errorDrawable = errorDrawable,
            listener = null,
        )


    }

    /**
     * Works the same as the URL load but for a drawable resource id, through loadResource.
     */
    fun ImageView.load(
        drawableResId: Int,
        placeholder: Int = 0,
        transformation: ImageTransformations.ImageTransformation? = null,
        error: Int = 0,
        crossFade: Boolean = true,
        overrideWidth: Int? = null,
        placeholderDrawable: Drawable? = null,
        overrideHeight: Int? = null,
        errorDrawable: Drawable? = null
    ) {

        (context as? BaseActivity)?.getService()?.loadResource(
            resId = drawableResId,
            placeholder = placeholder,
            error = error,
            placeholderDrawable = placeholderDrawable,
            errorDrawable = errorDrawable,
            target = this,
            listener = null,
            overrideWidth = overrideWidth,
            overrideHeight = overrideHeight,
            transformation = transformation,
            crossFade = crossFade
        )


    }

    fun ImageView.loadCircle(
        drawableResId: Int,
        placeholder: Int = 0,
        crossFade: Boolean = true,
        overrideWidth: Int? = null,
        placeholderDrawable: Drawable? = null,
        overrideHeight: Int? = null,
        errorDrawable: Drawable? = null
    ) {

        (context as? BaseActivity)?.getService()?.loadCircle(
            resId = drawableResId,
            target = this,
            placeholder = placeholder,
            crossFade = crossFade,
            overrideWidth = overrideWidth,
            placeholderDrawable = placeholderDrawable,
            overrideHeight = overrideHeight,
            errorDrawable = errorDrawable,
            listener = null,
        )


    }

    /**
     * The Uri is turned into text with a string template, so a null uri arrives as the string
     * "null" rather than as null; the other arguments go by position and must follow loadUri's
     * parameter order.
     */
    fun ImageView.load(
        uri: Uri?,
        placeholder: Int = 0,
        transformation: ImageTransformations.ImageTransformation? = null,
        error: Int = 0,
        crossFade: Boolean = true,
        overrideWidth: Int? = null,
        placeholderDrawable: Drawable? = null,
        overrideHeight: Int? = null,
        errorDrawable: Drawable? = null
    ) {

        (context as? BaseActivity)?.getService()?.loadUri(
            "$uri",
            this,
            placeholder,
            transformation,
            error,
            crossFade,
            overrideWidth, placeholderDrawable, overrideHeight, errorDrawable,
            null,
        )
    }

    /**
     * Returns whatever loadAvatar returns, or null when the context is not a BaseActivity or has
     * no service.
     */
    fun ImageView.loadAvatar(
        url: String?
    ) = (context as? BaseActivity)?.getService()?.loadAvatar(this, url)

    /**
     * Subclasses fill the binding for this model here; it is called from bind(holder) on every
     * bind.
     */
    abstract fun bind(view: T)

    /**
     * The default does nothing; override it to release what bind(view) set up.
     */
    open fun T.unbind() {
    }

    /**
     * Passes the concrete model class to the holder rather than a binding instance.
     */
    override fun createNewHolder(parent: ViewParent): EpoxyDataBindingHolder {
        return EpoxyDataBindingHolder(
            javaClass
        )
    }

    override fun bind(holder: EpoxyDataBindingHolder) {
        // The cast is erased to ViewBinding, so a binding of the wrong subtype fails only where bind(view)
        // uses it.
        bind(holder.dataBinding as T)
    }

    /**
     * Makes the same unchecked cast as bind, then runs the binding's T.unbind() extension.
     */
    override fun unbind(holder: EpoxyDataBindingHolder) {
        (holder.dataBinding as T).unbind()
    }

    /**
     * The layout id is fixed by the subclass constructor.
     */
    override fun getDefaultLayout(): Int {
        return layoutId
    }

    /**
     * The defaults give throttle-first handling, with 500 passed as debounceInterval; ignoreRepeat
     * and streamType are passed on unchanged.
     */
    fun View.onClick(
        throttleMillis: Long = 500,
        streamType: ClickStreamType = ClickStreamType.ThrottleFirst,
        ignoreRepeat: Boolean = false,
        action: () -> Unit
    ) {

        // The !! throws if no lifecycle context is found for this view.
        ViewExtensions.findLifecycleContext(this)!!
            .let {
                ViewExtensions.observeClicks(
                    this,
                    activity = it,
                    debounceInterval = throttleMillis,
                    streamType = streamType,
                    ignoreRepeat = ignoreRepeat,
                    action = action
                )
            }
    }

    fun View.onLongClick(action: () -> Unit) {

        // Registers action through ViewExtensions.onViewClick with the view's lifecycle context;
        // like onClick, it throws if none is found.
        ViewExtensions.findLifecycleContext(this)!!
            .let {
                ViewExtensions.onViewClick(
                    this,
                    activity = it,
                    action = action
                )
            }
    }
}
