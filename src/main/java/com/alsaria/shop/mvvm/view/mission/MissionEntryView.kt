/*
 * Same tap-to-mission-list flow as the drawer entry. A tap with no local wallet user triggers
 * signup, and the activity-scoped signupState collector opens the list once signup succeeds.
 * Failures surface as toasts. The view model comes from the host activity, so views hosted by that
 * activity receive the same instance.
 */
package com.alsaria.shop.mvvm.view.mission

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import com.alsaria.shop.databinding.ViewMissionEntryBinding
import app.extension.showToast
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation4.NavigationHolder
import org.koin.androidx.viewmodel.ext.android.getViewModel
import repository.Result
import app.shop.viewmodel.ShopViewModel
import ui.KoinBaseView as BaseBindingView
import app.extension.setClickThrottled

class MissionEntryView(
    context: Context,
    attributeSet: AttributeSet?
) : BaseBindingView<ViewMissionEntryBinding>(context, attributeSet) {

    /**
     * Must be set by initViewModel before setupClick's handler or initViewModelObserver runs,
     * since lateinit access throws until then.
     */
    private lateinit var shopViewModel: ShopViewModel

    // Set on click so the mission list opens once signup succeeds
    private var pendingDialog = false

    override fun getLifeCycleObserver(): LifecycleObserver? = null


    override fun setupClick() {
        setClickThrottled {
            // Raised before branching so that a signup Success arriving later still knows the user
            // asked for the list.
            pendingDialog = true
            if (shopViewModel.getLocalWalletUserInfo() == null) {
                shopViewModel.signup()
            } else {
                if (pendingDialog) {
                    NavigationHolder.navigator.openMissionList(baseActivity!!)
                    pendingDialog = false
                }
            }
        }
    }

    override fun setupView() {

    }

    override fun initViewModel() {
        with(baseActivity!!) {
            shopViewModel = getViewModel<ShopViewModel>()
        }
    }

    override fun initViewModelObserver() {
        shopViewModel.signupState.onEach { result ->
            when (result) {
                is Result.Loading -> Unit
                is Result.Success -> {
                    // Only a Success that follows a tap navigates, and the flag is reset so each
                    // tap opens the list at most once.
                    if (pendingDialog) {
                        NavigationHolder.navigator.openMissionList(baseActivity!!)
                        pendingDialog = false
                    }
                }
                is Result.Failure -> baseActivity?.showToast(result.message)
                else -> Unit
            }
        }.launchIn(baseActivity!!.lifecycleScope)
    }

    /**
     * Wraps its content in both directions.
     */
    override fun getLayoutWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getLayoutHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
}
