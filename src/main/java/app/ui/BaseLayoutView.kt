package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding
import app.connectivity.NetworkAware
import org.koin.core.component.KoinComponent

/**
 * Base of the app's custom views. The binding, from the ViewBinding type argument, is inflated
 * into this layout and initDependencies (view models and other collaborators) runs when the view
 * is built. The first time the view is attached it takes the size of getLayoutWidth/getLayoutHeight
 * and runs initViews, initListeners, observeData and initData; while attached, its lifecycle observer follows the view tree's lifecycle.
 */
abstract class BaseLayoutView<VB : ViewBinding> : FrameLayout, NetworkAware, KoinComponent {

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    @Suppress("UNCHECKED_CAST")
    val binding: VB = findViewBindingClass<VB>()
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, LayoutInflater.from(context), this, true) as VB

    private var initialized = false

    init {
        initDependencies()
    }

    private var observedObserver: LifecycleObserver? = null

    abstract fun getLayoutHeight(): Int

    abstract fun getLayoutWidth(): Int

    abstract fun getLifeCycleObserver(): LifecycleObserver?

    open fun initDependencies() {}

    open fun initViews() {}

    open fun initListeners() {}

    open fun observeData() {}

    open fun initData() {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!initialized) {
            initialized = true
            layoutParams = (layoutParams ?: ViewGroup.LayoutParams(getLayoutWidth(), getLayoutHeight())).apply {
                width = getLayoutWidth()
                height = getLayoutHeight()
            }
            initViews()
            initListeners()
            observeData()
            initData()
        }
        getLifeCycleObserver()?.let { observer ->
            findViewTreeLifecycleOwner()?.lifecycle?.addObserver(observer)
            observedObserver = observer
        }
    }

    override fun onDetachedFromWindow() {
        observedObserver?.let { findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(it) }
        observedObserver = null
        super.onDetachedFromWindow()
    }
}
