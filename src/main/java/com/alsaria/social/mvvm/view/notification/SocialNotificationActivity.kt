package com.alsaria.social.mvvm.view.notification

import androidx.fragment.app.commit as createNavigation
import app.base.BaseActivity
import com.torletia.core.databinding.ActivityEmptyBinding

/** Hosts SocialNotificationFragment: the screen the main screen's notification item opens. */
class SocialNotificationActivity : BaseActivity<ActivityEmptyBinding>() {

    override fun bindViewModel() {
        supportFragmentManager.createNavigation { add(android.R.id.content, SocialNotificationFragment()) }
    }
}
