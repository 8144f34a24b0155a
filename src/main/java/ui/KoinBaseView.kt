package ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewbinding.ViewBinding
import app.base.BaseBindingView
import app.di4.KoinAppHolder
import org.koin.core.Koin

/**
 * Base of the shop's custom views (balance badges and entry views). The first time the view is
 * attached it gets its view models and activity (initViewModel, initViewModels, onBindActivity),
 * then sets up its views and clicks (onViewCreated, setupView, setupClick, bindClicks), then
 * starts observing (initViewModelObserver). onViewDestroyed and onDetached run when it is
 * detached. Koin lookups resolve from the shop's Koin application.
 */
abstract class KoinBaseView<VB : ViewBinding>(context: Context?, attrs: AttributeSet?) :
    BaseBindingView<VB>(context, attrs) {

    open fun initViewModel() {}

    open fun initViewModels() {}

    open fun onBindActivity() {}

    open fun onViewCreated() {}

    open fun setupView() {}

    open fun setupClick() {}

    open fun bindClicks() {}

    open fun initViewModelObserver() {}

    open fun onViewDestroyed() {}

    open fun onDetached() {}

    open fun shouldShowBadge(): Boolean = false

    final override fun initViews() {
        initViewModel()
        initViewModels()
        onBindActivity()
    }

    final override fun initListeners() {
        onViewCreated()
        setupView()
        setupClick()
        bindClicks()
    }

    final override fun observeData() {
        initViewModelObserver()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onViewDestroyed()
        onDetached()
    }

    /**
     * Runs the action when the view is clicked.
     */
    fun View.click(action: () -> Unit) {
        setOnClickListener { action() }
    }

    override fun getKoin(): Koin = KoinAppHolder.koinApp.koin
}
