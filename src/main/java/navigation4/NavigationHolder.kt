/*
 * Starts activities with optional enter and exit animations through one shared ActivityNavigator.
 * The companion's startWithTransition forwards into the navigator's extension function.
 * openMissionList and openWalletHistory build explicit intents and pass the right-slide animation
 * pair. A failed first start is retried with FLAG_ACTIVITY_NEW_TASK, and any later failure is
 * logged at debug level instead of thrown to the caller.
 */
package navigation4

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.annotation.AnimRes
import app.ui.BaseActivity
import app.extension.simpleNameOf
import com.alsaria.shop.compose.ui.classic.wallet.WalletHistoryActivity
import com.alsaria.shop.mvvm.view.mission.MissionListActivity
import com.obtefen.gale.R

/**
 * This class is a navigation holder.
 *
 */
class NavigationHolder {
    companion object {
        /**
         * This single instance is needed because the companion's with(navigator) is the only way
         * it reaches the member extension startWithTransition.
         */
        val navigator = ActivityNavigator()

        /**
         * Starts the intent from the activity with the given enter and exit animations.
         */
        fun startWithTransition(
            activity: BaseActivity<*>,
            intent: Intent,
            @AnimRes enterResId: Int?,
            @AnimRes exitResId: Int?
        ) = with(navigator) { activity.startWithTransition(intent, enterResId, exitResId) }
    }

    class ActivityNavigator {

        /**
         * 在兩個畫面中，加入動畫。
         */
        fun BaseActivity<*>.startWithTransition(
            intent: Intent,
            @AnimRes enterResId: Int?,
            @AnimRes exitResId: Int?
        ) {
            try {
                // The inner try covers only the first start. If the retry also throws, the outer
                // catch takes over and no animation is applied.
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    // 無法直接啟動時，改以新 Task 重新啟動
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
                // Both ids must be non-null. If only one is given, the default transition is kept.
                if (enterResId != null && exitResId != null) {
                    (this as? Activity)?.overridePendingTransition(enterResId, exitResId)
                }
            } catch (e: Exception) {
                Log.d(this@ActivityNavigator.simpleNameOf(), "e: $e")
            }
        }

        fun openMissionList(context: BaseActivity<*>) {
            context.startWithTransition(
                Intent(context, MissionListActivity::class.java),
                R.anim.anim_right_slide_in,
                R.anim.anim_right_slide_out
            )
        }

        fun openWalletHistory(context: BaseActivity<*>) {
            context.startWithTransition(
                Intent(context, WalletHistoryActivity::class.java),
                R.anim.anim_right_slide_in,
                R.anim.anim_right_slide_out
            )
        }

    }
}
