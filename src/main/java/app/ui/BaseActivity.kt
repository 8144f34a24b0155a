/*
 * Base screen that inflates its view binding by reflection from the subclass's type argument, then
 * runs setup hooks in a fixed order in onCreate. Back presses go to handleBack when enabled, and
 * touches with more than one finger are swallowed. Image and click helpers delegate to an injected
 * ImageLoader and to observeClicks.
 */
package app.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.connectivity.GeneralFlowBus
import app.connectivity.NetworkAware
import app.event2.CoreActivityFlowBus
import app.event2.EventSubscriber
import app.extension.ClickStreamType
import app.extension.NetworkStatus
import app.extension.finishWithRightSlide
import app.extension.observeClicks
import app.extension.simpleNameOf
import app.image.ImageLoader
import com.alsaria.deeplink.compose.ui.classic.onelink.OneLinkActivity
import java.lang.reflect.ParameterizedType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), KoinComponent, NetworkAware,
    EventSubscriber {

    /**
     * attachTrackers uses this to decide whether to also register the general flow bus listener;
     * it is true for any OneLinkActivity.
     */
    protected open val isOneLink: Boolean
        get() = this is OneLinkActivity

    lateinit var binding: VB

    /**
     * Koin resolves this on first use and passes this activity as the injection parameter.
     */
    private val service: ImageLoader by inject { parametersOf(this) }

    /** The image loader of this screen. */
    @JvmName("imageService")
    fun getService(): ImageLoader? = service


    /** Whether back goes through handleBack (the right slide out); the system's back otherwise. */
    protected open fun shouldHandleBack(): Boolean = true

    /**
     * shouldHandleBack is read once, while this base class is being constructed and before
     * subclass fields are initialized, so an override cannot rely on them. Its value sets whether
     * the callback starts enabled.
     */
    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(shouldHandleBack()) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        }

    protected open fun handleBack(): Boolean {
        finishWithRightSlide()
        return true
    }

    fun ImageView.setImage(resId: Int) {
        service.loadResource(resId, 0, 0, null, null, this, null, null, null, null, false)
    }

    fun ImageView.setImage(url: String?) {
        service.loadUrl(0, 0, null, null, this, null, null, null, url, null, false)
    }

    fun ImageView.setImageSimple(url: String?) {
        service.loadUrlSimple(this, url)
    }

    fun View.onClick(
        streamType: ClickStreamType = ClickStreamType.ThrottleFirst,
        action: () -> Unit
    ) {
        // Clicks are observed over a 500 ms window with the given stream type, tied to this
        // activity.
        observeClicks(this@BaseActivity, 500L, streamType, false, action)
    }

    protected open fun prepareData() {}

    protected open fun initViews() {}

    protected open fun bindViewModel() {}

    protected open fun setupToolbar() {}

    protected open fun onAfterLayout() {}

    protected open fun attachTrackers() {
        CoreActivityFlowBus.initListener(this, this)
        if (isOneLink) {
            GeneralFlowBus.initListener(this, this)
        }
    }

    protected open fun onPostBind() {}

    /**
     * This is final and empty, so subclasses cannot react to network status changes through this
     * method.
     */
    final override fun onInternetStatusChanged(internetStatus: NetworkStatus) {}



    override fun finishActivity() {
        // The isFinishing check stops a repeat call from finishing twice, and a transition of 0, 0
        // turns off the exit animation.
        if (!isFinishing) {
            finish()
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Set by onStart and cleared by onStop; resumed follows onResume and onPause in the same way.
     */
    protected var started = false

    protected var resumed = false

    private fun removeFragments() {
        // Each fragment gets its own transaction, and commit is asynchronous, so the removal takes
        // effect later on the main thread.
        supportFragmentManager.fragments.forEach {
            supportFragmentManager
                .beginTransaction()
                .remove(it)
                .commit()
        }
    }


    /**
     *
     * Should initialize view binding, set content view for activity and make initial method calls
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.i(simpleNameOf(this), "onCreate")
        super.onCreate(savedInstanceState)

        // The binding class is the subclass's type argument; its static inflate(LayoutInflater) is called
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val method = (type as Class<VB>).getMethod("inflate", LayoutInflater::class.java)
        // The receiver is null because inflate is static.
        binding = method.invoke(null, layoutInflater) as VB
        setContentView(binding.root)

        initViews()
        prepareData()

        // Runs after initViews and prepareData, so every fragment present then, including any
        // restored by super.onCreate, is queued for removal.
        removeFragments()
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        onPostBind()
        bindViewModel()
        setupToolbar()
        onAfterLayout()
        attachTrackers()
    }

    /**
     * Only a single fingered touch is allowed
     */
    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Returning true consumes any multi-pointer event, so no view receives it.
        if (ev.pointerCount > 1) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        Log.i(simpleNameOf(this), "onDestroy")
        super.onDestroy()
    }

    final override fun onPause() {
        Log.i(simpleNameOf(this), "onPause")
        super.onPause()
        resumed = false
    }

    final override fun onRestart() {
        Log.i(simpleNameOf(this), "onRestart")
        super.onRestart()
    }

    override fun onResume() {
        Log.i(simpleNameOf(this), "onResume")
        super.onResume()
        resumed = true
    }

    override fun onStart() {
        Log.i(simpleNameOf(this), "onStart")
        super.onStart()
        started = true
    }

    override fun onStop() {
        Log.i(simpleNameOf(this), "onStop")
        super.onStop()
        started = false
    }
}
