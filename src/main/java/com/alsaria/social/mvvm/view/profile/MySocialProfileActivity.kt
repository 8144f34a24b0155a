package com.alsaria.social.mvvm.view.profile

import vo.KoinServiceActivity
import com.alsaria.social.databinding.ActivitySocialUserProfileBinding
import extension.finishWithRightSlide
import app.profile.ui.ProfileFragment

/**
 * Hosts ProfileFragment in OwnProfile mode; no intent extras are read.
 */
class MySocialProfileActivity : KoinServiceActivity<ActivitySocialUserProfileBinding>() {
    private lateinit var profileFragment: ProfileFragment

    override fun createFragments() {
        profileFragment = ProfileFragment.newInstance(ProfileFragment.ProfileMode.OwnProfile)
    }

    override fun setupListeners() {
        // Runs after createFragments, since profileFragment must already exist here.
        profileFragment.onBackClick = {
            this.finishWithRightSlide()
        }
    }

    override fun readIntent() {

    }

    override fun addFragment() {
        supportFragmentManager.beginTransaction().apply {
            // The fragment's hashCode string serves as its tag.
            add(binding.fragmentContainerView.id, profileFragment, profileFragment.hashCode().toString())
            commit()
            addToBackStack(null)
        }
    }

}
