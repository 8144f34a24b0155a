package app.startup

import android.content.Context
import apptoken.AppTokenProvider
import authflow.AuthNavigator
import com.obtefen.gale.initializer.AppInitializer
import mainflow.MainNavigator
import app.enums.ReviewStatus
import userinfo.UserInfoViewModel

class UserStatusRouter(
    private val initializer: AppInitializer,
    private val context: Context) : () -> Unit {
    override fun invoke() {
        // Both lookups throw IllegalStateException if Koin has not been started, so this must run
        // after startup.
        val serviceLoader: AppTokenProvider =
            (a10.a_2.b ?: throw IllegalStateException("KoinApplication has not been started"))
                .a.b.a(null, AppTokenProvider::class, null)
        val userInfoReader: UserInfoViewModel =
            (a10.a_2.b ?: throw IllegalStateException("KoinApplication has not been started"))
                .a.b.a(null, UserInfoViewModel::class, null)

        // A null or empty token, or no user details, always routes to the auth flow.
        if (serviceLoader.appToken.isNullOrEmpty() || userInfoReader.getUserDetailInfo() == null) {
            //没有授权
            AuthNavigator.startAuthFlow(context, false)
        } else {
            // !! throws if this second call returns null.
            val detailInfo = userInfoReader.getUserDetailInfo()!!
            when (detailInfo.reviewStatus) {
                ReviewStatus.Passed -> MainNavigator.startMainActivity(context)
                ReviewStatus.PassedWithExpired -> {
                    // Expiry is compared in seconds. A missing expiry counts as 0 and so as
                    // already expired.
                    if ((detailInfo.getAccessExpiredAt()
                            ?: 0L) <= System.currentTimeMillis() / 1000
                    ) {
                        AuthNavigator.startAuthFlow(context, false)
                    } else {
                        MainNavigator.startMainActivity(context)
                    }
                }
                else -> AuthNavigator.startAuthFlow(context, false)
            }
        }
    }

}
