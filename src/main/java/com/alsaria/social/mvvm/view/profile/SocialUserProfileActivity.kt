/*
 * Shows another user's profile, chosen by the INTENT_USER_ID extra. initViews reads the id,
 * prepareData builds a ProfileFragment in User mode from it, setupToolbar makes the fragment's
 * back callback close the activity with a right slide, and onAfterLayout adds the fragment to the
 * container view.
 */
package com.alsaria.social.mvvm.view.profile

import vo.KoinServiceActivity
import com.alsaria.social.databinding.ActivitySocialUserProfileBinding
import app.extension.finishWithRightSlide
import app.profile.ui.ProfileFragment

class SocialUserProfileActivity : KoinServiceActivity<ActivitySocialUserProfileBinding>() {

    private lateinit var profileFragment: ProfileFragment

    private var userId: String? = null

    companion object {
        const val INTENT_USER_ID = "intent_user_id"
    }

    override fun prepareData() {
        // When userId is still null here, for example because the extra was missing, the fragment
        // is created with an empty-string user id instead of failing.
        profileFragment = ProfileFragment.newInstance(ProfileFragment.ProfileMode.User(userId = userId ?: ""))
    }

    override fun setupToolbar() {
        profileFragment.onBackClick = {
            this.finishWithRightSlide()
        }
    }

    override fun initViews() {
        userId = intent.getStringExtra(INTENT_USER_ID)
    }

    override fun onAfterLayout() {
        supportFragmentManager.beginTransaction().apply {
            add(binding.fragmentContainerView.id, profileFragment, profileFragment.hashCode().toString())
            commit()
            addToBackStack(null)
        }
    }
}
