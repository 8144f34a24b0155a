/*
 * A full-width entry view that, when tapped, opens the store screen on its Award tab with Physical
 * gifts. A tap sets pendingNavigation. If a wallet user is stored locally, the view navigates at
 * once; otherwise it starts signup on the activity's ShopViewModel and waits. The signup flow is
 * collected in the activity's lifecycleScope: Success navigates and Failure shows a toast. The
 * flag ties navigation to a tap, so a Success that arrives with no tap pending opens nothing.
 */
package com.alsaria.shop.mvvm.view.store

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.lifecycleScope
import ui.KoinBaseView as KoinBindingView
import app.extension.setClickThrottled
import com.alsaria.shop.databinding.ViewStoreEntryBinding
import com.obtefen.gale.R
import app.extension.showToast
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.models.GiftType
import navigation4.NavigationHolder
import org.koin.androidx.viewmodel.ext.android.getViewModel
import repository.Result
import app.shop.viewmodel.ShopViewModel
import viewmodel.StoreViewModel

class StoreEntryView(context: Context, attrs: AttributeSet) : KoinBindingView<ViewStoreEntryBinding>(context, attrs) {


    override fun getLayoutWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getLayoutHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT


    private lateinit var shopViewModel: ShopViewModel
    /**
     * Set by a tap and cleared after navigating, so several taps before signup finishes still open
     * the store only once.
     */
    private var pendingNavigation: Boolean = false

    private fun navigateToStore(storeEntryView: StoreEntryView) {

        // A pending navigation needs baseActivity to be set, because the !! throws when it is
        // null.
        if (storeEntryView.pendingNavigation) {
            val activity = storeEntryView.baseActivity!!
            NavigationHolder.startWithTransition(
                activity,
                StoreActivity.IntentFactory.createIntent(
                    activity,
                    StoreViewModel.Section.Award,
                    GiftType.Physical
                ),
                R.anim.anim_right_slide_in,
                R.anim.anim_right_slide_out
            )
            storeEntryView.pendingNavigation = false
        }
    }

    override fun initViewModel() {

        // Taken from the host activity, so this view watches that activity's ShopViewModel and its
        // signup state, not a copy private to the view.
        shopViewModel = baseActivity!!.getViewModel<ShopViewModel>()

    }

    override fun initViewModelObserver() {

        // Collection is bound to the activity's lifecycleScope and ends with that scope. Loading
        // emissions are ignored.
        shopViewModel.signup.onEach { signup ->

            when (signup) {
                is Result.Success -> {
                    navigateToStore(this)
                }
                is Result.Loading -> {
                }
                is Result.Failure -> {
                    // On Failure, pendingNavigation stays true, so a later Success still opens the
                    // store.
                    baseActivity?.let { it.showToast(signup.message) }
                }
            }
        }.launchIn(baseActivity!!.lifecycleScope)

    }

    override fun bindClicks() {

        // The whole entry view is the throttled tap target.
        setClickThrottled {
            pendingNavigation = true
            // Without a stored wallet user, sign up first; navigation follows on success
            if (shopViewModel.getLocalWalletUserInfo() == null)
                shopViewModel.signup()
            else
                navigateToStore(this)
        }
    }


    override fun onDetached() {}

    override fun getLifeCycleObserver(): DefaultLifecycleObserver? = null

}
