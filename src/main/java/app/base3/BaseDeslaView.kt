/*
 * Base binding view for dating UI that lazily injects a DatingRepository.
 */
package app.base3

import org.koin.core.context.GlobalContext
import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleObserver
import app.base.BaseBindingView
import dating.profile.DatingRepository
import androidx.viewbinding.ViewBinding

abstract class BaseDeslaView<VB : ViewBinding>(context: Context?, attr: AttributeSet?) :
    BaseBindingView<VB>(context, attr) {

    val deslaManager: DatingRepository by GlobalContext.get().inject()

    /**
     * Re-declared abstract, so each concrete view must supply its own size and lifecycle observer.
     */
    abstract override fun getLayoutHeight(): Int

    abstract override fun getLayoutWidth(): Int

    /**
     * A subclass may return null when it has no observer.
     */
    abstract override fun getLifeCycleObserver(): LifecycleObserver?

}
