/*
 * Full-screen transparent overlay view whose close icon calls the listener set through
 * setOnClickCloseListener or onCloseListener. The init overrides fill in BaseBindingView's hooks
 * and use its binding.
 */
package app.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import app.base.BaseBindingView
import app.extension.setClickThrottled
import com.torletia.core.databinding.ViewPostOverlayBinding
import com.obtefen.gale.R

class PostOverlayView(context: Context, attrs: AttributeSet?) :
    BaseBindingView<ViewPostOverlayBinding>(context, attrs, 0) {

    @JvmField
    var onCloseListener: (() -> Unit)? = null

    override fun getLayoutWidth() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getLayoutHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getLifeCycleObserver(): LifecycleObserver? = null

    override fun initViews() {
        setBackgroundColor(android.graphics.Color.TRANSPARENT)
    }

    override fun initDependencies() {
        binding.ivClose.setImageResource(
            R.drawable.icon_close
        )
    }

    override fun initListeners() {
        // The listener is read at click time, so one set after initListeners still fires; while it
        // is null, clicks do nothing.
        binding.ivClose.setClickThrottled {
            onCloseListener?.invoke()
        }
    }

    fun setOnClickCloseListener(listener: () -> Unit) {
        onCloseListener = listener
    }

    override fun initData() {
    }
}
