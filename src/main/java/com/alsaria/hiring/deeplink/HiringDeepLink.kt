package com.alsaria.hiring.deeplink

import android.content.Context
import android.content.Intent
import com.alsaria.hiring.mvvm.view.editresume.ResumeActivity

object HiringDeepLink {
    /**
     * JvmStatic makes this a real static method, so callers need no object instance.
     */
    @SocialAppDeepLink
    @JvmStatic
    fun goMyResume(context: Context): Intent {
        return Intent(context, ResumeActivity::class.java)
    }
}
