/*
 * Turns deep-link bundles into Intents for shop screens, each entry marked with SocialAppDeepLink
 * and static for Java callers. A missing bundle string becomes empty, and unknown values fall back
 * to defaults instead of failing.
 */
package com.alsaria.shop.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alsaria.shop.mvvm.view.mission.MissionListActivity
import com.alsaria.shop.mvvm.view.store.GiftDetailActivity
import com.alsaria.shop.mvvm.view.store.StoreActivity
import app.models.GiftType
import viewmodel.StoreViewModel

object ShopDeepLink {

    @SocialAppDeepLink
    @JvmStatic
    fun goGiftDetail(context: Context, bundle: Bundle): Intent {
        // A missing gift_id gives an empty id, not null.
        val giftId = bundle.getString("gift_id").orEmpty()
        return GiftDetailActivity.createIntent(context, giftId)
    }

    @SocialAppDeepLink
    @JvmStatic
    fun goMissionList(context: Context): Intent = Intent(context, MissionListActivity::class.java)

    /**
     * The bundle is never read; this always opens the MyOrder section with Physical gifts.
     */
    @SocialAppDeepLink
    @JvmStatic
    fun goMyOrder(context: Context, bundle: Bundle): Intent =
        StoreActivity.IntentFactory.createIntent(
            context,
            StoreViewModel.Section.MyOrder,
            GiftType.Physical,
        )

    @SocialAppDeepLink
    @JvmStatic
    fun goProductStore(context: Context, bundle: Bundle): Intent {
        val tabName = bundle.getString("tab").orEmpty()
        // Only "coins_list" picks the coin section; "awards_list", a missing tab or any other
        // value gives Award.
        val tab = when (tabName) {
            "awards_list" -> StoreViewModel.Section.Award
            "coins_list" -> StoreViewModel.Section.Coin
            else -> StoreViewModel.Section.Award
        }
        val typeName = bundle.getString("type").orEmpty()
        // Physical is used whenever GiftType.from returns null.
        val type = GiftType.from(typeName) ?: GiftType.Physical

        return StoreActivity.IntentFactory.createIntent(context, tab, type)
    }
}
