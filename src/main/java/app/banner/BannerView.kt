/*
 * Shows a banner pager fed by AdViewModel's banners LiveData and relays banner clicks to the
 * listener given at construction. initDependencies builds the adapter and resolves the view model
 * from the host activity's store; initViews and observeData then use them. Non-empty results
 * refill the list and restart auto-scrolling; empty or failed results hide the view.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.banner

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingView
import app.extension.autoScroll
import ad.viewmodel.AdViewModel
import com.alsaria.ad.databinding.ViewBannerBinding
import com.alsaria.ad.mvvm.model.data.BannerInfo
import kotlinx.coroutines.Job
import repository.Result
import ui.banner.BannerListAdapter
import org.koin.android.ext.android.getKoinScope

class BannerView(
    context: Context,
    listener: BannerClickListener
) : BaseBindingView<ViewBannerBinding>(context, null, 0), BannerClickListener {

    override fun initData() {}

    override fun initViews() {
        with(binding) { vp2Banner.adapter = bannerAdapter }
    }

    private lateinit var bannerAdapter: BannerListAdapter
    lateinit var adViewModel: AdViewModel

    private var autoScrollJob: Job? = null
    private val scrollInterval = 5000L
    private lateinit var bannerClickListener: BannerClickListener

    init {
        bannerClickListener = listener
    }

    /**
     * Needs baseActivity set, and must run before initViews and observeData, which read the
     * lateinit adapter and view model.
     */
    override fun initDependencies() {
        bannerAdapter = BannerListAdapter(this)
        val activity = baseActivity!!
        val viewModelStore = activity.viewModelStore
        adViewModel = ViewModelCreator.createViewModel(
            AdViewModel::class.java,
            viewModelStore,
            viewModelStore,
            activity.defaultViewModelCreationExtras,
            activity.getKoinScope()
        )
    }

    override fun observeData() {
        adViewModel.banners.observe(baseActivity!!) { result  ->
            if(result is Result.Loading) return@observe
            if (result is Result.Success) {
                if (result.data.isEmpty()) setVisibility(GONE)
                else {
                    setVisibility(VISIBLE)
                    bannerAdapter.submitList(result.data)
                    // Cancelling first keeps a single scroller; without it each success would add
                    // another job moving the same pager.
                    if (autoScrollJob?.isActive == true) autoScrollJob?.cancel(null)
                    autoScrollJob = binding.vp2Banner.autoScroll(baseActivity!!.lifecycleScope, scrollInterval)
                }
            } else if(result is Result.Failure) {
                setVisibility(GONE)
            }
        }
    }

    /**
     * Called by the adapter, which got this view as its listener in initDependencies.
     */
    override fun onBannerClick(bannerInfo: BannerInfo) {
        bannerClickListener.onBannerClick(bannerInfo)
    }

    override fun getLayoutWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getLayoutHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getLifeCycleObserver(): LifecycleObserver? = null
}
