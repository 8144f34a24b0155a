package activity

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticCenter2
import app.extension.finishWithRightSlide
import app.ui.BaseActivity
import hiring2.HiringProviders
import org.koin.core.component.inject

/**
 * Base of the activities whose screen is Compose content: the binding's root holds one ComposeView
 * that shows [Content], with the analytics service provided as HiringProviders.hiringAnalyticsCenter. Subclasses extend it directly with their binding type (BaseActivity reads
 * the type argument).
 */
abstract class BaseComposeActivity<VB : ViewBinding> : BaseActivity<VB>() {

    protected val analyticCenter: AnalyticCenter2 by inject()

    /** The screen's content. */
    @Composable
    abstract fun Content()

    override fun initViews() {
        super.initViews()
        val composeView = ComposeView(this).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CompositionLocalProvider(HiringProviders.hiringAnalyticsCenter provides analyticCenter) {
                    this@BaseComposeActivity.Content()
                }
            }
        }
        (binding.root as ViewGroup).addView(
            composeView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    /** Leaves the screen the way a back press outside the nav host does. */
    protected fun performBack() {
        finishWithRightSlide()
    }
}
