/*
 * Runs at app start through androidx.startup, after Koin and Realm are set up, and wires features
 * that depend on the started Koin container. It turns on four feature flags, initializes
 * analytics, then configures and starts the AppsFlyer SDK with a deep-link listener and a per-app
 * OneLink domain. Last, it gives the DeepLinkLauncher a delegate built from five registries and a
 * default error handler. Every dependency is fetched from GlobalContext, so KoinInitializer must
 * have finished first, which dependencies() ensures.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.obtefen.gale.initializer

import org.koin.core.context.GlobalContext
import app.analytics.AnalyticCenter
import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.obtefen.gale.constants.Constants
import app.feature.FeatureFlags
import app.user.UserInfoViewModel
import io.realm.kotlin.internal.RealmInitializer
import app.extension.isDebuggable
import config.AppContext
import config.Feature
import app.deeplink.DeepLinkLauncher
import deeplink.AppKoinHolder
import deeplink.DeepLinkHandler
import wt.ApiRegistry
import dp.CacheRegistry
import cn.ImageRegistry
import eo.AnalyticsRegistry
import am.DeepLinkRegistry
import app.deeplink.DeepLinkDelegate
import com.airbnb.deeplinkdispatch.base.Utils
import androidx.startup.Initializer
import app.startup.UserStatusRouter

class AppInitializer : Initializer<Unit> {

    /**
     * App Startup runs these before create(); without KoinInitializer the GlobalContext lookup
     * below would find no Koin and throw.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            KoinInitializer::class.java,
            RealmInitializer::class.java
        )
    }

    override fun create(context: Context) {
        // 取得已啟動的 Koin 並開啟各功能
        val koinApplication = GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
        val featureFlags: FeatureFlags = koinApplication.get(FeatureFlags::class)
        // Sets each listed feature's key to true in the shared flags map and leaves every other
        // entry untouched.
        listOf(
            Feature.Megaphone,
            Feature.Shop,
            Feature.Desla,
            Feature.Hiring,
        ).forEach { feature -> featureFlags.flags[feature.key] = true }

        // AppsFlyer 初始化
        val analyticCenter: AnalyticCenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            koinApplication.get(AnalyticCenter::class)
        }
        // The lazy delegate resolves AnalyticCenter on this first access, so the lookup and
        // initialize() both happen right here.
        analyticCenter.initialize()

        val appKoinHolder: AppKoinHolder = koinApplication.get(AppKoinHolder::class)
        val isDebug = appKoinHolder.context.isDebuggable()
        val constants: Constants = koinApplication.get(Constants::class)
        val userInfoViewModel: UserInfoViewModel = koinApplication.get(UserInfoViewModel::class)
        val userDetailInfo = userInfoViewModel.userDetailInfo
        val appsFlyerDevKey = constants.clientId
        val scheme = appKoinHolder.appConfig.scheme
        // This when has no else branch, so adding a new AppContext value will not compile until it
        // gets a domain here.
        val oneLinkDomain = when (appKoinHolder.appConfig) {
            AppContext.Apen -> "alpha.app.example"
            AppContext.Nstation -> "care.app.example"
            AppContext.Phar -> "rx.app.example"
        }
        // The listener, domain and init are all applied before start() is called below.
        val instance = AppsFlyerLib.getInstance().apply {
            this.setDebugLog(isDebug)
            this.subscribeForDeepLink(DeepLinkHandler(appKoinHolder, scheme))
            this.setOneLinkCustomDomain(oneLinkDomain)
            this.init(appsFlyerDevKey, null, appKoinHolder.context)
        }
        // Without user info, waitForCustomerUserId(true) makes AppsFlyer hold its launch data
        // until a customer user id is supplied. With a user, start runs first and
        // setCustomerUserId then tags the session with that user's id.
        if (userDetailInfo == null) {
            instance.waitForCustomerUserId(true)
            instance.start(context)
        } else {
            instance.start(context)
            val userId = userDetailInfo.userId
            instance.setCustomerUserId(userId)
        }

        // 初始化 DeepLinkLauncher
        val launcher: DeepLinkLauncher = koinApplication.get(DeepLinkLauncher::class)
        // Only DeepLinkRegistry reads its generated matchIndex(); the other four are built from a
        // literal one-element string array, and all five get an empty second array.
        val registry = listOf(
            ApiRegistry(Utils.readMatchIndexFromStrings(arrayOf("")), arrayOf()),
            CacheRegistry(Utils.readMatchIndexFromStrings(arrayOf("")), arrayOf()),
            ImageRegistry(Utils.readMatchIndexFromStrings(arrayOf("")), arrayOf()),
            AnalyticsRegistry(Utils.readMatchIndexFromStrings(arrayOf("")), arrayOf()),
            DeepLinkRegistry(Utils.readMatchIndexFromStrings(DeepLinkRegistry.matchIndex()), arrayOf())
        )
        launcher.deepLinkDelegate = DeepLinkDelegate(registry)
        // UserStatusRouter is built with this initializer and the context and becomes the
        // launcher's fallback for failed links.
        launcher.defaultErrorHandler = UserStatusRouter(this, context)
    }
}
