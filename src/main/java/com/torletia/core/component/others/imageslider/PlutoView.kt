package com.torletia.core.component.others.imageslider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.slider.PageIndicatorListener
import app.slider.PlutoTouchListener
import com.torletia.core.databinding.LayoutViewSliderBinding
import imageslider.SliderAdapter
import slide.OnSlideChangeListener
import ui.snap.SnapPositionTracker

/**
 * Image slider: a horizontal RecyclerView that snaps one page at a time, with a "page/total"
 * text indicator.
 */
class PlutoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val AUTO_CYCLE_MS = 5_000L

        /**
         * Shows the adapter's pictures in the slider; the adapter is let go when the lifecycle
         * is destroyed.
         */
        @JvmStatic
        fun setPictureList(slider: PlutoView, adapter: SliderAdapter<*, *>, lifecycle: Lifecycle) {
            slider.create(adapter, lifecycle)
        }
    }

    private val binding = LayoutViewSliderBinding.inflate(LayoutInflater.from(context), this, true)
    private val snapHelper = PagerSnapHelper()
    private val snapTracker = SnapPositionTracker(snapHelper, PageIndicatorListener(this))

    /** Adapter position of the page shown now. */
    var currentPosition = 0

    val txtIndicator: TextView
        get() = binding.txtIndicator

    var sliderAdapter: SliderAdapter<*, *>? = null
        private set

    /** Told of every page change (see PageIndicatorListener). */
    var itemClickListener: OnSlideChangeListener? = null
        private set

    private var lifecycleObserver: Pair<Lifecycle, DefaultLifecycleObserver>? = null

    init {
        listOf(
            binding.defaultBottomEndIndicator,
            binding.defaultBottomStartIndicator,
            binding.defaultCenterBottomIndicator,
            binding.defaultCenterTopEndIndicator,
            binding.defaultCenterTopIndicator,
            binding.defaultCenterTopStartIndicator
        ).forEach { it.visibility = View.GONE }
        binding.rvSlider.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        snapHelper.attachToRecyclerView(binding.rvSlider)
        binding.rvSlider.addOnScrollListener(snapTracker)
        binding.rvSlider.addOnItemTouchListener(PlutoTouchListener(this))
    }

    fun setOnSlideChangeListener(listener: OnSlideChangeListener) {
        itemClickListener = listener
    }

    fun setIndicatorVisibility(visible: Boolean) {
        txtIndicator.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Clears the pictures, page and listener of a previous binding (the slider may sit in a
     * recycled holder).
     */
    fun reset() {
        lifecycleObserver?.let { (lifecycle, observer) -> lifecycle.removeObserver(observer) }
        lifecycleObserver = null
        binding.rvSlider.adapter = null
        sliderAdapter = null
        itemClickListener = null
        currentPosition = 0
        snapTracker.snapPosition = androidx.recyclerview.widget.RecyclerView.NO_POSITION
    }

    /**
     * Called when a finger leaves the slider: the page it settled on is taken as the current one.
     */
    fun onTouchReleased() {
        binding.rvSlider.layoutManager?.let { manager ->
            snapHelper.findSnapView(manager)?.let { currentPosition = manager.getPosition(it) }
        }
    }

    /** Turns to the next page every [AUTO_CYCLE_MS] until [stopAutoCycle] (gift images). */
    fun startAutoCycle() {
        removeCallbacks(autoCycle)
        postDelayed(autoCycle, AUTO_CYCLE_MS)
    }

    fun stopAutoCycle() {
        removeCallbacks(autoCycle)
    }

    private val autoCycle: Runnable = Runnable {
        val count = sliderAdapter?.items?.size ?: 0
        if (count > 1) binding.rvSlider.smoothScrollToPosition((currentPosition + 1) % count)
        postDelayed(autoCycle, AUTO_CYCLE_MS)
    }

    fun create(adapter: SliderAdapter<*, *>, lifecycle: Lifecycle) {
        lifecycleObserver?.let { (old, observer) -> old.removeObserver(observer) }
        sliderAdapter = adapter
        currentPosition = 0
        binding.rvSlider.adapter = adapter
        binding.rvSlider.scrollToPosition(0)
        val size = adapter.items.size
        txtIndicator.text = "1/$size"
        setIndicatorVisibility(size > 1)
        val observer = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                stopAutoCycle()
                binding.rvSlider.adapter = null
                sliderAdapter = null
            }
        }
        lifecycle.addObserver(observer)
        lifecycleObserver = lifecycle to observer
    }
}
