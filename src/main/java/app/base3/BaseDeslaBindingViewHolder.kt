package app.base3

import org.koin.core.context.GlobalContext
import app.base.ui.BindingViewHolder
import app.di.modules.KoinHolderGlobal
import dating.profile.DatingRepository
import androidx.viewbinding.ViewBinding
import android.view.View
import android.widget.ImageView
import app.ui.BaseActivity
import app.ui.image.BindingViewHolder.Companion.loadDrawable
import app.ui.image.loadImageUrlWithSize
import org.koin.core.Koin

abstract class BaseDeslaBindingViewHolder<VB : ViewBinding> (binding: VB) :
    BindingViewHolder<VB>(binding) {

    /**
     * Final, so every holder shares KoinHolderGlobal's instance. deslaManager still resolves via
     * GlobalContext.
     */
    final override fun getKoin(): Koin {
        return KoinHolderGlobal.koinApp.koin
    }

    val deslaManager: DatingRepository by GlobalContext.get().inject()

    /** The host screen, in the call form the dating adapters use. */
    @JvmName("hostScreenOrNull")
    fun getHostScreen(): BaseActivity<*>? = hostScreen

    /** Throttled click (first click of each 500 ms window), callable from the adapters. */
    @JvmName("throttleClickOn")
    fun View.throttleClick(onClick: () -> Unit) = throttleClick(function = onClick)

    /** Loads [imageUrl] into [imageView]; a [blur] above 0 blurs it (hidden users' photos). */
    fun loadImageUrl(imageView: ImageView, imageUrl: String?, blur: Int = 0) =
        loadImageUrlWithSize(imageView, imageUrl, blur)

    /** Loads the drawable [resId] into [imageView], not cropped. */
    fun loadImageResource(imageView: ImageView, resId: Int) = imageView.loadDrawable(resId)
}
