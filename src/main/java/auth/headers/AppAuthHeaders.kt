/*
 * Builds HTTP header maps for several backend services. Each getter uses the explicit token if one
 * is passed; otherwise it looks up the stored token for the current user in UserDatabase, keyed by
 * appUserId. It then hands the token to buildHeaders, which adds the app version and platform. A
 * missing stored record gives an empty token. Only getMpAuthHeaders and getShopAuthHeaders prefix
 * "Bearer ".
 */
package auth.headers

import android.content.Context
import com.alsaria.auth.model.database.UserDatabase
import app.extension.getVersionName
import org.koin.core.component.KoinComponent

class AppAuthHeaders(
    private val context: Context,
    private val database: UserDatabase
) : KoinComponent {

    /**
     * This is re-read from the database on each access, not cached in this class.
     */
    val appToken: String?
        get() = database.userDetailInfo?.
token

    val appUserId: String?
        get() = database.userDetailInfo?.
userId

    fun buildHeaders(
        token: String,
    ): LinkedHashMap<String, String> {
        val appVersion: String? = context.getVersionName()
        // A LinkedHashMap keeps the headers in insertion order: Authorization, app_version,
        // platform.
        val headers = LinkedHashMap<String, String>()
        headers["Authorization"] = token
        // A null version name becomes an empty value; the header is still sent.
        headers["app_version"] = appVersion.orEmpty()
        headers["platform"] = "android"
        return headers
    }

    fun getAppAuthHeaders(
        token: String? = null
    ): Map<String, String> {
        // The token is sent as stored, without a Bearer prefix.
        return buildHeaders(token ?: appToken.orEmpty())
    }

    // dating
    fun getDeslaAuthHeadersWithoutBearer(
        token: String? = null
    ): Map<String, String> {
        return buildHeaders(token ?: database.getDatingUserInfo(appUserId)?.token.orEmpty())
    }

    // megaphone
    fun getMpAuthHeaders(
        token: String? = null
    ): Map<String, String> {
        // The prefix is added even when no token is found, giving the value "Bearer " with a
        // trailing space.
        return buildHeaders("Bearer ${token ?: database.getMegaphoneUserInfo(appUserId)?.token.orEmpty()}")
    }

    fun getMpAuthHeadersWithoutBearer(
        token: String? = null
    ): Map<String, String> {
        return buildHeaders(token ?: database.getMegaphoneUserInfo(appUserId)?.token.orEmpty())
    }

    fun getHiringAuthHeadersWithoutBearer(
        token: String? = null
    ): Map<String, String> {
        return buildHeaders(token ?: database.getHiringUserInfo(appUserId)?.token.orEmpty())
    }

    fun getMeetupAuthHeadersWithoutBearer(
        token: String? = null
    ): Map<String, String> {
        return buildHeaders(token ?: database.getMeetupUserInfo(appUserId)?.token.orEmpty())
    }

    // shop
    fun getShopAuthHeadersWithoutBearer(
        token: String? = null
    ): Map<String, String> {
        return buildHeaders(token ?: database.getWalletUserInfo(appUserId)?.token.orEmpty())
    }

    fun getShopAuthHeaders(
        token: String? = null
    ): Map<String, String> {
        return buildHeaders("Bearer ${token ?: database.getWalletUserInfo(appUserId)?.token.orEmpty()}")
    }
}
