/*
 * Keeps the single Application instance in a static field for global context access and registers
 * with AppLifecycle for process-level lifecycle events once initialized. At session start it opens
 * either the main or the landing activity, depending on stored login state.
 */
package com.obtefen.gale.component.application

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import app.extension.NetworkStatus
import appevents.AppEventListener
import appevents.AppLifecycle
import auth.headers.AppAuthHeaders
import app.lifecycle.BaseApplication
import navigation3.Navigator
import org.koin.core.context.GlobalContext
import app.user.UserInfoViewModel

class TorletiaApplication : BaseApplication(), AppEventListener {

    companion object {
        /**
         * Set in the instance initializer, so getAppContext throws
         * UninitializedPropertyAccessException if it is called before the Application object has
         * been constructed.
         */
        lateinit var application: Application

        fun getAppContext(): Context = application
    }

    init {
        application = this
    }

    override fun onInitialize() {
        super.onInitialize()

        AppLifecycle.register(this, ProcessLifecycleOwner.get())
    }

    override fun checkSessionAndStart() {
        val authHeaders: AppAuthHeaders = GlobalContext.get().get()
        val userInfoViewModel: UserInfoViewModel = GlobalContext.get().get()

        // Both a non-empty app token and loaded user details are needed; if either is missing, the
        // landing screen opens with a null argument.
        if (!authHeaders.appToken.isNullOrEmpty() && userInfoViewModel.userDetailInfo != null) {
            Navigator.ActivityLauncher.startMainActivity(this)
        } else {
            Navigator.ActivityLauncher.startLandingActivity(this, null)
        }
    }

    /**
     * All of the listener callbacks are empty, so events delivered to the application have no
     * effect here.
     */
    override fun onNewMessage(chatId: String, userName: String) {}
    override fun onChatRead(chatId: String, userName: String) {}
    override fun onResume() {}
    override fun onForeground() {}
    override fun onBackground() {}
    override fun onNetworkStatusChanged(internetStatus: NetworkStatus) {}
}
