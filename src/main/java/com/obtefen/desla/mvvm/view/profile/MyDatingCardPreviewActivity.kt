/*
 * Shows the user's own cards in a card stack that can be swiped in any direction, and closes
 * itself when a card leaves the stack. onPostBind creates the layout manager and the adapter,
 * bindViewModel attaches them to the view, and onCreate fills the adapter from
 * deslaManager.getCards(). Both fields are lateinit, so onPostBind must run before the other two
 * or reading them throws. The toolbar back button and a disappearing card both leave through
 * handleBack.
 */
package com.obtefen.desla.mvvm.view.profile

import android.os.Bundle
import android.view.View
import app.base3.BaseDeslaActivity
import app.dating.UserCardAdapter
import app.extension.finishWithBottomSlide
import app.extension.setSystemBarStyle
import com.obtefen.desla.databinding.ActivityMyDatingCardPreviewBinding
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import app.extension.setClickThrottled
import androidx.core.content.ContextCompat
import launcher.AppLauncher
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction as SwipeDirection

/**
 * 我的卡片
 */

class MyDatingCardPreviewActivity : BaseDeslaActivity<ActivityMyDatingCardPreviewBinding>(),
    CardStackListener {

    private lateinit var cardStackViewManager: CardStackLayoutManager

    private lateinit var datingCardAdapter: UserCardAdapter

    override fun setupToolbar() {
        binding.ivBack.setClickThrottled {
            handleBack()
        }
    }

    override fun prepareData() {
        setSystemBarStyle(
            statusBarColor = ContextCompat.getColor(
                getApplication(),
                android.R.color.white,
            ),
            lightStatusBars = true,
            navigationBarColor = ContextCompat.getColor(
                getApplication(),
                android.R.color.white,
            ),
            lightNavigationBars = true,
        )
    }

    override fun bindViewModel() {
        //為CardStackView管理器設定視圖 (用於控制卡片滑動動作)
        binding.cardStackView.layoutManager = cardStackViewManager.apply {
            // Only the threshold and overlay alpha are set here. Direction and scroll settings
            // were already applied to this same manager in onPostBind.
            cardStackSetting.swipeThreshold = 50f
            cardStackSetting.overlayAlpha = 0.45f
        }
        binding.cardStackView.adapter = datingCardAdapter
    }

    override fun onPostBind() {
        //為CardStackView管理器設定初始監聽對象，並就其卡片滑動
        cardStackViewManager = CardStackLayoutManager(this@MyDatingCardPreviewActivity, this)
        cardStackViewManager.cardStackSetting.apply {
            swipeDirections = SwipeDirection.FREEDOM
            canScrollHorizontal = true
            canScrollVertical = true
        }
        //初始化卡片Adapter
        datingCardAdapter = UserCardAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // datingCardAdapter must already exist by the time super.onCreate returns, or the lateinit
        // read throws. toList() turns the result of getCards into the List that submitList takes.
        val cards = deslaManager.getCards()
        val cardList = cards.toList();
        datingCardAdapter.submitList(cardList)
    }

    override fun handleBack(): Boolean {
        //如果只有一層就回首頁
        if (isTaskRoot) {
            AppLauncher.openHome(this@MyDatingCardPreviewActivity)
        }
        finishWithBottomSlide()
        return true
    }
    override fun onCardDragging(direction: SwipeDirection, ratio: Float) {

    }

    override fun onCardSwiped(direction: SwipeDirection) {

    }

    override fun onCardRewound() {

    }

    override fun onCardCanceled() {

    }

    override fun onCardAppeared(view: View, position: Int) {

    }

    /**
     * A card leaving the stack, for example after a swipe, closes the preview. The other card
     * callbacks are left empty.
     */
    override fun onCardDisappeared(view: View, position: Int) {
        handleBack()
    }

}
