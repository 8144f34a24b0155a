package com.alsaria.social.mvvm.view.profile

import vo.KoinServiceActivity
import com.alsaria.social.databinding.ActivitySocialUserProfileBinding
import extension.finishWithRightSlide
import app.profile.ui.ProfileFragment

class SocialUserProfileActivity : KoinServiceActivity<ActivitySocialUserProfileBinding>() {

    private lateinit var profileFragment: ProfileFragment

    private var userId: String? = null

    companion object {
        const val INTENT_USER_ID = "intent_user_id"
    }

    override fun createFragments() {
        // A missing INTENT_USER_ID extra is passed on as an empty user id.
        profileFragment = ProfileFragment.newInstance(ProfileFragment.ProfileMode.UserProfile(userId = userId ?: ""))
    }

    override fun setupListeners() {
        // Runs after createFragments, since profileFragment must already exist here.
        profileFragment.onBackClick = {
            this.finishWithRightSlide()
        }
    }

    override fun readIntent() {
        // This must run before createFragments, which reads userId.
        userId = intent.getStringExtra(INTENT_USER_ID)
    }

    override fun addFragment() {
        supportFragmentManager.beginTransaction().apply {
            add(binding.fragmentContainerView.id, profileFragment, profileFragment.hashCode().toString())
            commit()
            addToBackStack(null)
        }
    }
}
