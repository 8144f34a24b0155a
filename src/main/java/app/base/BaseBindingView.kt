/*
 * Binding-based layout view base: subclasses must supply its width, height and lifecycle observer,
 * while the data, chat and init hooks are sealed as empty finals. It finds its enclosing activity
 * through findActivity and offers it both as a method and as a property.
 */
package app.base

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleObserver
import androidx.viewbinding.ViewBinding
import app.extension.findActivity
import app.ui.BaseLayoutView
import app.ui.BaseActivity as ScreenActivity

abstract class BaseBindingView<VB: ViewBinding> : BaseLayoutView<VB> {
    abstract override fun getLayoutHeight(): Int

    abstract override fun getLayoutWidth(): Int

    abstract override fun getLifeCycleObserver(): LifecycleObserver?

    final override fun onDataReady() {

    }

    final override fun onChatSelected(chatId: String, userName: String) {

    }

    final override fun onChatUpdated(chatId: String, userName: String) {

    }

    final override fun onInitViews() {

    }

    /**
     * Returns null when the enclosing activity is not a BaseActivity (the main screen's base is
     * the app.ui one, which app.base's extends).
     */
    fun getBaseActivity(): ScreenActivity<*>? {
        return findActivity() as? ScreenActivity<*>
    }

    /**
     * Property form of getBaseActivity; the JvmName keeps its Java getter from clashing with the
     * getBaseActivity method.
     */
    val baseActivity: ScreenActivity<*>?
        @JvmName("baseActivityOrNull") get() = getBaseActivity()

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
    )
}
