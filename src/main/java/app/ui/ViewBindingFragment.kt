/*
 * Base fragment that builds its view binding by reflection from the subclass's type argument, then
 * runs a fixed series of setup hooks on it. The binding lives from onCreateView until
 * onDestroyView, so binding may only be read in that span. Companion helpers add throttled click
 * handling and image loading through an ImageLoader that is created lazily on first use. Lifecycle
 * callbacks are logged under the class's simple name.
 */
package app.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.chat.ChatListFragment
import app.connectivity.GeneralFlowBus
import app.connectivity.NetworkAware
import app.extension.ClickStreamType
import app.extension.NetworkStatus
import app.extension.observeClicks
import app.extension.simpleNameOf
import app.image.ImageLoader
import com.bumptech.glide.Glide
import java.lang.reflect.ParameterizedType
import org.koin.core.component.KoinComponent

abstract class ViewBindingFragment<VB : ViewBinding> : Fragment(), ChatQuestionListener,
    NetworkAware, KoinComponent {

    companion object {
        @JvmStatic
        fun throttleClick(fragment: ViewBindingFragment<*>, view: View, action: () -> Unit) {
            // This reads viewLifecycleOwner, so it must run after onCreateView, and click
            // observation is tied to the view's lifecycle.
            view.observeClicks(fragment.viewLifecycleOwner,
                500L,
                ClickStreamType.ThrottleFirst,
                false,
                action)
        }

        @JvmStatic
        fun loadImageUrl(fragment: ViewBindingFragment<*>, dstView: ImageView, url: String?) {
            fragment.requestManager.loadUrl(0, 0, null, null, dstView, null, null, null, url, null, false)
        }

        @JvmStatic
        fun loadImage(fragment: ViewBindingFragment<*>, dstView: ImageView, drawableRes: Int) {
            fragment.requestManager.loadResource(drawableRes, 0, 0, null, null, dstView, null, null, null, null, false)

        }
    }


    private var _binding: VB? = null

    /** Set from onCreateView until onDestroyView. */
    val binding: VB
        get() = _binding!!

    /** The host activity, or null when it is not an app BaseActivity. */
    val baseActivity: app.ui.BaseActivity<*>?
        @JvmName("baseActivityOrNull") get() = activity as? app.ui.BaseActivity<*>
    /**
     * Created on first access, because requireActivity() throws while the fragment is not
     * attached.
     */
    private val requestManagerHolder = lazy {
        ImageLoader(Glide.with(this), requireActivity())
    }

    val requestManager: ImageLoader
        get() = requestManagerHolder.value

    /**
     * By default only ChatListFragment instances return true; registerCallbacks uses this to
     * decide whether to join GeneralFlowBus.
     */
    open fun isKoinComponent(): Boolean = this is ChatListFragment

    protected val parentCallback: BaseActivity<*>?
        get() {
            val parent = activity
            return if (parent is BaseActivity<*>){
                parent
            } else null
        }

    /**
     * Hooks run in this fixed order, so initViews can rely on values set in initArguments, and
     * observers are attached before initData runs; binding is already set here.
     */
    protected open fun setupView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        initArguments()
        initViews()
        initListeners()
        initObservers()
        initData()
        registerCallbacks()
    }

    protected open fun initArguments() {}

    protected open fun initViews() {}

    protected open fun initListeners() {}

    protected open fun initObservers() {}

    protected open fun initData() {}

    protected open fun registerCallbacks() {
        if (!isKoinComponent()) return
        GeneralFlowBus.initListener(this, this)
    }

    /**
     * Needs VB to be the first type argument of the direct superclass; a further subclass without
     * type arguments makes the cast to ParameterizedType fail. The binding is inflated without a
     * parent, so container is only passed on to setupView.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // the binding class is the first type argument; its static inflate(LayoutInflater) builds the binding
        @Suppress("UNCHECKED_CAST")
        val binding = ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>)
            .getMethod(
                "inflate",
                LayoutInflater::class.java
            ).invoke(null, inflater) as VB
        // Set before setupView so the hooks can read binding.
        this._binding = binding
        setupView(inflater, container, savedInstanceState)
        return this.binding.root
    }


    final override fun onDestroy() {
        Log.i(simpleNameOf(this), "onDestroy")
        super.onDestroy()
    }

    override fun onDestroyView() {
        Log.i(simpleNameOf(this), "onDestroyView")
        super.onDestroyView()
        // After this, binding throws until the next onCreateView, so the views are not held past
        // their lifecycle.
        _binding = null
    }

    override fun onResume() {
        Log.i(simpleNameOf(this), "onResume")
        super.onResume()
    }

    override fun onPause() {
        Log.i(simpleNameOf(this), "onPause")
        super.onPause()
    }

    override fun onStart() {
        Log.i(simpleNameOf(this), "onStart")
        super.onStart()
    }

    override fun onStop() {
        Log.i(simpleNameOf(this), "onStop")
        super.onStop()
    }


    /**
     * Final and empty, so subclasses cannot react to network status through this callback.
     */
    final override fun onInternetStatusChanged(internetStatus: NetworkStatus) {}


}
