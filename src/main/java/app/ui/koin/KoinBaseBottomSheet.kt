package app.ui.koin

import androidx.viewbinding.ViewBinding
import app.base.BaseSettingsScreen
import app.di4.KoinAppHolder
import org.koin.core.Koin

abstract class KoinBaseBottomSheet<VB : ViewBinding> : BaseSettingsScreen<VB>() {

    /**
     * Final, so bottom sheet subclasses resolve from KoinAppHolder's container.
     */
    final override fun getKoin(): Koin {
        return KoinAppHolder.koinApp.koin
    }

    /**
     * Whether this page sits inside another fragment (a pager page).
     */
    open fun isNestedFragment(): Boolean = false

    open fun isFullScreen(): Boolean = false

    /**
     * Reads the fragment's arguments; runs first.
     */
    open fun readArguments() {}

    /**
     * The adapters (and dialogs) are built before the layout that uses them.
     */
    open fun initAdapter() {}

    open fun initAdapterAndDialog() {}

    open fun initPagerController() {}

    open fun setupViewPager() {}

    open fun initLayout() {}

    open fun setupClickListeners() {}

    open fun setupSwipeRefresh() {}

    open fun setupRefreshListener() {}

    open fun initViewModelObserver() {}

    final override fun initArguments() {
        readArguments()
    }

    final override fun initViews() {
        initAdapter()
        initAdapterAndDialog()
        initPagerController()
        setupViewPager()
        initLayout()
    }

    final override fun initListeners() {
        setupClickListeners()
        setupSwipeRefresh()
        setupRefreshListener()
    }

    final override fun initObservers() {
        initViewModelObserver()
    }
}
