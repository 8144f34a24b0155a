package com.obtefen.gale.initializer

import app.analytics.AnalyticCenter
import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.obtefen.gale.constants.Constants
import app.feature.FeatureFlags
import hr.UserInfoViewModel
import io.realm.kotlin.internal.RealmInitializer
import app.extension.isDebuggable
import rl.AppContext
import rl.Feature
import app.deeplink.DeepLinkLauncher
import deeplink.AppKoinHolder
import deeplink.DeepLinkHandler
import wt.ApiRegistry
import dp.CacheRegistry
import cn.ImageRegistry
import eo.AnalyticsRegistry
import am.DeepLinkRegistry
import x5.b_2
import app.startup.UserStatusRouter

class AppInitializer : b_2<Unit> {

    override fun a(): List<Class<out b_2<*>>> {
        return listOf(
            KoinInitializer::class.java,
            RealmInitializer::class.java
        )
    }

    override fun b(context: Context) {
        // 取得已啟動的 Koin 並開啟各功能
        val koinApplication = a10.a_2.b ?: error("KoinApplication has not been started")
        val featureFlags: FeatureFlags = koinApplication.a.b.a(null, FeatureFlags::class, null)
        listOf(
            Feature.Megaphone,
            Feature.Shop,
            Feature.Desla,
            Feature.Hiring,
        ).forEach { feature -> featureFlags.map[feature.key] = true }

        // AppsFlyer 初始化
        val rootScope = koinApplication.a.b
        val analyticCenter: AnalyticCenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            rootScope.a(null, AnalyticCenter::class, null)
        }
        analyticCenter.initialize()

        val appKoinHolder: AppKoinHolder = koinApplication.a.b.a(null, AppKoinHolder::class, null)
        val isDebug = appKoinHolder.context.isDebuggable()
        val constants: Constants = koinApplication.a.b.a(null, Constants::class, null)
        val userInfoViewModel: UserInfoViewModel = koinApplication.a.b.a(null, UserInfoViewModel::class, null)
        val userDetailInfo = userInfoViewModel.userDetailInfo
        val appsFlyerDevKey = constants.clientId
        val scheme = appKoinHolder.appConfig.value.scheme
        val oneLinkDomain = when (appKoinHolder.appConfig.value) {
            AppContext.APEN -> "alpha.app.example"
            AppContext.NURSE -> "care.app.example"
            AppContext.PHARMACIST -> "rx.app.example"
        }
        val instance = AppsFlyerLib.getInstance().apply {
            this.setDebugLog(isDebug)
            this.subscribeForDeepLink(DeepLinkHandler(appKoinHolder, scheme))
            this.setOneLinkCustomDomain(oneLinkDomain)
            this.init(appsFlyerDevKey, null, appKoinHolder.context)
        }
        if (userDetailInfo == null) {
            instance.waitForCustomerUserId(true)
            instance.start(context)
        } else {
            instance.start(context)
            val userId = userDetailInfo.userId
            instance.setCustomerUserId(userId)
        }

        // 初始化 DeepLinkLauncher
        val launcher: DeepLinkLauncher = koinApplication.a.b.a(null, DeepLinkLauncher::class, null)
        val registry = listOf(
            ApiRegistry(p7.c_2.a(arrayOf("")), arrayOf()),
            CacheRegistry(p7.c_2.a(arrayOf("")), arrayOf()),
            ImageRegistry(p7.c_2.a(arrayOf("")), arrayOf()),
            AnalyticsRegistry(p7.c_2.a(arrayOf("")), arrayOf()),
            DeepLinkRegistry(p7.c_2.a(arrayOf("")), arrayOf())
        )
        launcher.deepLinkDelegate = o7.d_2(registry)
        launcher.defaultErrorHandler = UserStatusRouter(this, context)
    }
}
