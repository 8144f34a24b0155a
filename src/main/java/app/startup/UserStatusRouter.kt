/*
 * Picks the start screen when invoked: it fetches the auth header provider and user info view
 * model from the global Koin context, then opens either login or the main activity. Login opens
 * when the token is null or empty, when detail info is null, when review status is neither Passed
 * nor PassedWithExpired, or when a PassedWithExpired grant has lapsed.
 */
package app.startup

import org.koin.core.context.GlobalContext
import android.content.Context
import auth.headers.AppAuthHeaders as AppTokenProvider
import navigation.Navigator as AuthNavigator
import com.obtefen.gale.initializer.AppInitializer
import navigation3.Navigator as MainNavigator
import app.enums.ReviewStatus
import app.user.UserInfoViewModel

class UserStatusRouter(
    private val initializer: AppInitializer,
    private val context: Context) : () -> Unit {
    override fun invoke() {
        // Both lookups throw IllegalStateException if Koin has not started, so this must run only
        // after startup.
        val serviceLoader: AppTokenProvider =
            (GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started"))
                .get(AppTokenProvider::class)
        val userInfoReader: UserInfoViewModel =
            (GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started"))
                .get(UserInfoViewModel::class)

        if (serviceLoader.appToken.isNullOrEmpty() || userInfoReader.getUserDetailInfo() == null) {
            //没有授权
            AuthNavigator.openLogin(context, false)
        } else {
            // The !! relies on getUserDetailInfo returning non-null again, as it did in the check
            // above.
            val detailInfo = userInfoReader.getUserDetailInfo()!!
            when (detailInfo.reviewStatus) {
                ReviewStatus.Passed -> MainNavigator.ActivityLauncher.startMainActivity(context)
                ReviewStatus.PassedWithExpired -> {
                    // Times are compared in seconds, and a null expiry counts as 0, so it always
                    // counts as lapsed; with expiry 100 and now at 150 s, or exactly 100, login
                    // opens.
                    if ((detailInfo.accessExpiredAt
                            ?: 0L) <= System.currentTimeMillis() / 1000
                    ) {
                        AuthNavigator.openLogin(context, false)
                    } else {
                        MainNavigator.ActivityLauncher.startMainActivity(context)
                    }
                }
                else -> AuthNavigator.openLogin(context, false)
            }
        }
    }

}
