package com.alsaria.hiring.deeplink

import com.airbnb.deeplinkdispatch.DeepLink
import android.content.Context
import android.content.Intent
import com.alsaria.hiring.mvvm.view.editresume.ResumeActivity

object HiringDeepLink {
    /**
     * JvmStatic makes this a real static method, so callers need no object instance. The link is
     * the one the missions' "complete your résumé" sends.
     */
    @DeepLink("apen://resume")
    @SocialAppDeepLink
    @JvmStatic
    fun goMyResume(context: Context): Intent {
        return Intent(context, ResumeActivity::class.java)
    }
}
