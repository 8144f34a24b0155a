/*
 * Shows ProfileTabFavoriteFragment full-screen in UnlistedFavorites mode, reusing the latest-items
 * layout binding. onPostBind creates the fragment and passes the mode under the "intent_type"
 * argument. bindViewModel adds it to the container, so onPostBind must run first.
 */
package com.alsaria.social.mvvm.view.playlist

import android.os.Bundle
import app.base.BaseActivity
import app.extension.makeEdgeToEdge
import androidx.fragment.app.commit as createNavigation
import app.extension.setClickThrottled
import app.profile.favorite.ProfileTabFavoriteFragment
import com.alsaria.social.databinding.ActivityMyLatestFavoriteItemsBinding

class MyUnlistedFavoriteItemActivity : BaseActivity<ActivityMyLatestFavoriteItemsBinding>() {

    private lateinit var tabFavoriteFragment: ProfileTabFavoriteFragment

    override fun onPostBind() {
        tabFavoriteFragment = ProfileTabFavoriteFragment()
        val bundle = Bundle()
        bundle.putParcelable("intent_type", ProfileTabFavoriteFragment.IntentType.UnlistedFavorites)
        tabFavoriteFragment.arguments = bundle
    }

    override fun setupToolbar() {
        binding.ivBack.setClickThrottled {
            handleBack()
        }
    }

    override fun prepareData() {
        makeEdgeToEdge(this)
    }

    override fun bindViewModel() {
        // Adds the fragment without replacing anything in the container, tagged with its own hash
        // code string.
        supportFragmentManager.createNavigation {
            add(
                binding.fragmentContainerView.id,
                tabFavoriteFragment,
                tabFavoriteFragment.hashCode().toString()
            )
        }
    }
}
