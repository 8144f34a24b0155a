/*
 * Shows ProfileTabFavoriteFragment full-screen in LatestFavorites mode, with a throttled back
 * button. onPostBind builds the fragment and passes the mode under "intent_type". bindViewModel
 * then adds it to the layout's container.
 */
package com.alsaria.social.mvvm.view.playlist

import android.os.Bundle
import app.base.BaseActivity
import app.extension.makeEdgeToEdge
import androidx.fragment.app.commit as createNavigation
import app.extension.setClickThrottled
import app.profile.favorite.ProfileTabFavoriteFragment
import com.alsaria.social.databinding.ActivityMyLatestFavoriteItemsBinding

class MyLatestFavoriteItemsActivity : BaseActivity<ActivityMyLatestFavoriteItemsBinding>() {

    private lateinit var tabFavoriteFragment: ProfileTabFavoriteFragment

    override fun onPostBind() {
        tabFavoriteFragment = ProfileTabFavoriteFragment()
        val bundle = Bundle()
        bundle.putParcelable("intent_type", ProfileTabFavoriteFragment.IntentType.LatestFavorites)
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
        supportFragmentManager.createNavigation {
            // The tag is the instance's hash code as a string, so each added instance gets its own
            // tag.
            add(binding.fragmentContainerView.id, tabFavoriteFragment, tabFavoriteFragment.hashCode().toString())
        }
    }
}
