package interceptor

import android.content.Context
import androidx.core.os.ConfigurationCompat
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds what the app's context knows to every request: the user's language as
 * `Accept-Language` (the per-call headers come from AppAuthHeaders). A header the call already
 * sets is kept.
 */
class ContextInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val locale = ConfigurationCompat.getLocales(context.resources.configuration)[0]
        if (locale == null || request.header("Accept-Language") != null) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder().header("Accept-Language", locale.toLanguageTag()).build()
        )
    }
}
