/*
 * Shows the signed-in user's own profile inside this activity. prepareData builds a
 * ProfileFragment in OwnProfile mode, setupToolbar makes its back callback close the activity with
 * a right slide, and onAfterLayout adds the fragment to the container view.
 */
package com.alsaria.social.mvvm.view.profile

import vo.KoinServiceActivity
import com.alsaria.social.databinding.ActivitySocialUserProfileBinding
import app.extension.finishWithRightSlide
import app.profile.ui.ProfileFragment

class MySocialProfileActivity : KoinServiceActivity<ActivitySocialUserProfileBinding>() {
    private lateinit var profileFragment: ProfileFragment

    override fun prepareData() {
        profileFragment = ProfileFragment.newInstance(ProfileFragment.ProfileMode.OwnProfile)
    }

    override fun setupToolbar() {
        profileFragment.onBackClick = {
            this.finishWithRightSlide()
        }
    }

    override fun initViews() {

    }

    override fun onAfterLayout() {
        supportFragmentManager.beginTransaction().apply {
            add(binding.fragmentContainerView.id, profileFragment, profileFragment.hashCode().toString())
            commit()
            addToBackStack(null)
        }
    }

}
