/*
 * Maps incoming deep-link URIs, under the apen scheme and two https hosts, to Intents that open
 * MainActivity on a chosen tab or open LandingActivity. DeepLinkDispatch calls the annotated
 * static methods. Those taking a Bundle read the "tab" value and fall back to a default tab when
 * it is missing or unknown, while the rest always open one fixed tab. Each method only builds an
 * Intent through the target activity's IntentFactory and starts nothing itself.
 */
package com.obtefen.gale.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.airbnb.deeplinkdispatch.DeepLink
import com.obtefen.gale.mvvm.view.landing.LandingActivity
import com.obtefen.gale.mvvm.view.main.Jobs
import com.obtefen.gale.mvvm.view.main.MainActivity
import com.obtefen.gale.mvvm.view.main.MpChats
import com.obtefen.gale.mvvm.view.main.NurseChats
import com.obtefen.gale.mvvm.view.main.NurseNews

object NurseDeepLink {
    // 註冊下列函式為DeepLink網址的執行動作
    // The apen://tabs/... templates are the links the app's own screens send (Navigator.openHomeHotTab,
    // NavigationHub.openHiringTab, the missions' megaphone link), with the tab in the query.
    @DeepLink("apen://home/{tab}", "https://care.app.example/home/{tab}", "https://staging.app.example/home/{tab}", "apen://tabs/chats/")
    @JvmStatic
    fun goNurseChats(context: Context, bundle: Bundle): Intent {
        val tabStr = bundle.getString("tab")
        val tabEnum = when (tabStr) {
            "mp_chats" -> MpChats
            "nurse_chats" -> NurseChats
            else -> NurseChats
        }
        return MainActivity.MainActivityIntentFactory.createIntent(
            context,
            tabEnum
        )
    }

    /**
     * Fixed-tab links take no Bundle, so any query on them is ignored and the tab is the
     * hard-coded DeepLinkTab value.
     */
    @DeepLink("apen://home/hot", "https://care.app.example/home/hot", "https://staging.app.example/home/hot", "apen://tabs/home/hot")
    @JvmStatic
    fun goHomeHot(context: Context): Intent {
        return MainActivity.MainActivityIntentFactory.createIntent(
            context,
            MainActivity.DeepLinkNavigation.DeepLinkTab.Hot
        )
    }

    @DeepLink("apen://home/vote", "https://care.app.example/home/vote", "https://staging.app.example/home/vote")
    @JvmStatic
    fun goHomeVote(context: Context): Intent {
        return MainActivity.MainActivityIntentFactory.createIntent(
            context,
            MainActivity.DeepLinkNavigation.DeepLinkTab.Vote
        )
    }

    @DeepLink("apen://home/news", "https://care.app.example/home/news", "https://staging.app.example/home/news")
    @JvmStatic
    fun goHomeNews(context: Context): Intent {
        return MainActivity.MainActivityIntentFactory.createIntent(
            context,
            MainActivity.DeepLinkNavigation.DeepLinkTab.News
        )
    }

    @DeepLink("apen://home/filter", "https://care.app.example/home/filter", "https://staging.app.example/home/filter")
    @JvmStatic
    fun goHomeFilter(context: Context): Intent {
        return MainActivity.MainActivityIntentFactory.createIntent(
            context,
            MainActivity.DeepLinkNavigation.DeepLinkTab.Filter
        )
    }

    @DeepLink("apen://news", "https://care.app.example/news", "https://staging.app.example/news", "apen://tabs/news/")
    @JvmStatic
    fun goNews(context: Context, bundle: Bundle): Intent {
        // Only "hire" selects Jobs; a missing or any other tab value opens NurseNews.
        val tabStr = bundle.getString("tab") // nurse news ?tab=hire
        val tabEnum = when (tabStr) {
            "hire" -> Jobs
            else -> NurseNews
        }
        return MainActivity.MainActivityIntentFactory.createIntent(
            context,
            tabEnum
        )
    }

    @DeepLink("apen://login", "https://care.app.example/login", "https://staging.app.example/login")
    @JvmStatic
    fun goLanding(context: Context): Intent {
        // The second argument is null, so the login link forwards nothing from the URI to
        // LandingActivity.
        return LandingActivity.IntentFactory.createIntent(
            context,
            null
        )
    }
}
