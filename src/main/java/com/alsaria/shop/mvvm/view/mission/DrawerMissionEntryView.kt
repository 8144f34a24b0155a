/*
 * Opens the mission list on tap, but signs the user up first when there is no local wallet user. A
 * click sets pendingDialog and then either navigates at once or starts signup. The signupState
 * collector finishes the navigation on success, or shows the failure message as a toast. Both the
 * view model and the collector are tied to the host activity, not to this view.
 */
package com.alsaria.shop.mvvm.view.mission

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import com.alsaria.shop.databinding.ViewDrawerMissionEntryBinding
import app.extension.showToast
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation4.NavigationHolder
import org.koin.androidx.viewmodel.ext.android.getViewModel
import repository.Result
import app.shop.viewmodel.ShopViewModel
import ui.KoinBaseView as BaseBindingView
import app.extension.setClickThrottled

class DrawerMissionEntryView(
    context: Context,
    attributeSet: AttributeSet?
) : BaseBindingView<ViewDrawerMissionEntryBinding>(context, attributeSet) {

    /**
     * Assigned only in initViewModel; being lateinit, a click or observer setup that reads it
     * before then throws.
     */
    private lateinit var shopViewModel: ShopViewModel

    // Set on click so the mission list opens once signup succeeds
    private var pendingDialog = false

    override fun getLifeCycleObserver(): LifecycleObserver? = null


    override fun setupClick() {
        setClickThrottled {
            pendingDialog = true
            // A null local wallet user means navigation has to wait for the signup result
            // delivered through signupState.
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
                    // Clearing the flag after navigating stops a later Success emission from
                    // reopening the list without another tap.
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
     * Spans the full parent width, unlike MissionEntryView, which wraps its content.
     */
    override fun getLayoutWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getLayoutHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
}
