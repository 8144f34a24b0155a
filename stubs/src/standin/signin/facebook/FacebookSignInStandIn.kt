// Stand-in for Facebook's side of the sign-in (not Facebook's code, and not the SDK, which runs
// unchanged): the login page that the Facebook SDK opens in the browser (a Custom Tab on
// m.facebook.com's dialog/oauth, where the person signed in to Facebook on this device confirms),
// and the Graph API (graph.facebook.com) that the SDK and the app ask for the person's profile
// (/me). There is no Facebook app, browser or network here.
// - The page (FacebookLoginPage): an activity of the manifest that answers the browser's VIEW of
//   https://m.facebook.com/.../dialog/oauth (other m.facebook.com pages it closes). It shows who
//   is signed in, with Continue and Cancel. Continue answers as Facebook's page redirects: the
//   request's redirect_uri with an access token made here for the device's Facebook user, the
//   granted scopes, a signed_request naming the user and the request's state; Cancel redirects
//   with error=access_denied, as Facebook's page does.
// - The Graph API (registered at each start of the app by androidx.startup, the manifest's
//   meta-data): the process's https handler answers graph.<Facebook domain> from the tokens issued
//   here (an unknown token gets Graph's OAuth error, other paths Graph's unsupported-request
//   error); every other https URL goes to the platform's own handler unchanged.
// The device's Facebook user (an app-scoped numeric id) is made on first use and kept in this
// stand-in's preferences, so the same person gets the same id each time, as with Facebook.
package standin.signin.facebook

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.startup.Initializer
import com.facebook.FacebookSdk
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL
import java.net.URLConnection
import java.net.URLEncoder
import java.net.URLStreamHandler
import java.security.SecureRandom
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class FacebookSignInStandIn : Initializer<Unit> {
    override fun create(context: Context) = GraphApi.install()

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}

/** The person signed in to Facebook on this device, and the tokens issued to them here. */
internal object FacebookAccount {
    private val random = SecureRandom()
    /** access token -> (user id, granted scopes) */
    private val tokens = mutableMapOf<String, Pair<String, List<String>>>()

    fun userId(context: Context): String {
        val prefs = context.getSharedPreferences("standin.facebook", Context.MODE_PRIVATE)
        return prefs.getString("user_id", null) ?: (100_000_000_000_000L + (random.nextLong() and Long.MAX_VALUE) % 900_000_000_000_000L)
            .toString().also { prefs.edit().putString("user_id", it).apply() }
    }

    fun name(userId: String) = "Facebook user " + userId.takeLast(4)

    @Synchronized
    fun issue(userId: String, scopes: List<String>): String {
        val bytes = ByteArray(48).also(random::nextBytes)
        val token = "EAA" + Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        tokens[token] = userId to scopes
        return token
    }

    @Synchronized
    fun owner(token: String?): Pair<String, List<String>>? = tokens[token]

    fun sign(payload: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
        return Base64.encodeToString(mac.doFinal(payload.toByteArray()), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    private val key = ByteArray(32).also(random::nextBytes)
}

/** Facebook's login page (dialog/oauth), as the browser shows it. */
class FacebookLoginPage : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the login dialog is stood in for.
        if (intent.data?.path?.endsWith("/dialog/oauth") != true) return finish()
        val userId = FacebookAccount.userId(this)
        val page = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 96, 48, 48)
            setBackgroundColor(Color.WHITE)
        }
        page.addView(TextView(this).apply {
            text = "facebook\n\nContinue as ${FacebookAccount.name(userId)}?"
            setTextColor(Color.BLACK)
            textSize = 20f
        })
        page.addView(Button(this).apply {
            text = "Continue"
            setOnClickListener { redirect(granted(userId)) }
        })
        page.addView(Button(this).apply {
            text = "Cancel"
            setOnClickListener { redirect(linkedMapOf("error" to "access_denied", "error_code" to "200", "error_description" to "Permissions error", "error_reason" to "user_denied")) }
        })
        setContentView(page)
    }

    private fun granted(userId: String): LinkedHashMap<String, String> {
        val scopes = intent.data?.getQueryParameter("scope")?.split(',')?.filter { it.isNotBlank() } ?: listOf("public_profile")
        val now = System.currentTimeMillis() / 1000
        val payload = Base64.encodeToString(
            JSONObject().put("algorithm", "HMAC-SHA256").put("issued_at", now).put("user_id", userId).toString().toByteArray(),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP,
        )
        return linkedMapOf(
            "access_token" to FacebookAccount.issue(userId, scopes),
            "expires_in" to (60L * 24 * 3600).toString(),
            "data_access_expiration_time" to (now + 90L * 24 * 3600).toString(),
            "signed_request" to FacebookAccount.sign(payload) + "." + payload,
            "granted_scopes" to scopes.joinToString(","),
            "denied_scopes" to "",
            "graph_domain" to "facebook",
        )
    }

    /** What the page's redirect does: the browser opens the request's redirect_uri with the answer. */
    private fun redirect(values: LinkedHashMap<String, String>) {
        val request = intent.data ?: return finish()
        val target = request.getQueryParameter("redirect_uri") ?: return finish()
        request.getQueryParameter("state")?.let { values["state"] = it }
        request.getQueryParameter("e2e")?.let { values["e2e"] = it }
        val fragment = values.entries.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("$target#$fragment")).addCategory(Intent.CATEGORY_BROWSABLE))
        finish()
    }
}

/** graph.<Facebook domain>, reached through the process's https handler. */
internal object GraphApi {
    /**
     * Where the process's handler finds the Graph of the app's current start. The handler is set
     * once per process, while each start of the app (each Robolectric sandbox) has its own classes,
     * so each start puts its own Graph here, as a JDK type.
     */
    private const val CURRENT = "standin.signin.facebook.graph"

    @Synchronized
    fun install() {
        System.getProperties()[CURRENT] = java.util.function.Function<URL, URLConnection?> { u ->
            if (u.host == "graph." + FacebookSdk.getFacebookDomain()) Connection(u) else null
        }
        // A URL made before the factory keeps the platform's https handler, for every other host.
        val platform = URL("https://localhost/")
        try {
            URL.setURLStreamHandlerFactory { protocol -> if (protocol == "https") Handler(platform) else null }
        } catch (e: Error) {
            // An earlier start set the process's handler: it reads CURRENT too.
        }
    }

    private class Handler(private val platform: URL) : URLStreamHandler() {
        override fun openConnection(u: URL): URLConnection = graph(u) ?: URL(platform, u.toExternalForm()).openConnection()

        override fun openConnection(u: URL, p: Proxy): URLConnection = graph(u) ?: URL(platform, u.toExternalForm()).openConnection(p)

        @Suppress("UNCHECKED_CAST")
        private fun graph(u: URL) = (System.getProperties()[CURRENT] as? java.util.function.Function<URL, URLConnection?>)?.apply(u)
    }

    /** Graph's answer to one request: (status, JSON). */
    fun answer(method: String, url: URL, body: String): Pair<Int, String> {
        val params = Uri.parse(url.toExternalForm()).let { uri -> uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() } } +
            body.split('&').filter { '=' in it }.associate { Uri.decode(it.substringBefore('=')) to Uri.decode(it.substringAfter('=')) }
        val path = url.path.split('/').filter { it.isNotEmpty() }.dropWhile { Regex("v\\d+\\.\\d+").matches(it) }
        if (method != "GET" || path != listOf("me")) {
            return 400 to error("Unsupported $method request to /${path.joinToString("/")}", "GraphMethodException", 100)
        }
        val (userId, scopes) = FacebookAccount.owner(params["access_token"])
            ?: return 400 to error("Invalid OAuth access token.", "OAuthException", 190)
        val fields = params["fields"]?.split(',')?.map { it.substringBefore('.').trim() } ?: listOf("id", "name")
        val name = FacebookAccount.name(userId)
        val me = JSONObject()
        for (field in fields) when (field) {
            "id" -> me.put("id", userId)
            "name" -> me.put("name", name)
            "first_name" -> me.put("first_name", "Facebook")
            "last_name" -> me.put("last_name", "user " + userId.takeLast(4))
            "middle_name", "link" -> Unit
            "email" -> if ("email" in scopes) me.put("email", "$userId@facebook.invalid")
            "picture" -> me.put("picture", JSONObject().put("data", JSONObject().put("is_silhouette", true).put("height", 200).put("width", 200)))
        }
        return 200 to me.toString()
    }

    private fun error(message: String, type: String, code: Int) =
        JSONObject().put("error", JSONObject().put("message", message).put("type", type).put("code", code)).toString()

    private class Connection(url: URL) : HttpURLConnection(url) {
        private val sent = ByteArrayOutputStream()
        private val reply: Pair<Int, String> by lazy { GraphApi.answer(requestMethod, url, sent.toString("UTF-8")) }

        override fun connect() { connected = true }
        override fun disconnect() = Unit
        override fun usingProxy() = false
        override fun getOutputStream(): OutputStream = sent
        override fun getResponseCode(): Int = reply.first
        override fun getContentType() = "application/json; charset=UTF-8"
        override fun getHeaderField(name: String?): String? = if (name.equals("Content-Type", true)) contentType else null
        override fun getInputStream(): InputStream =
            if (reply.first < 400) reply.second.byteInputStream() else throw IOException("Server returned HTTP response code: ${reply.first} for URL: $url")
        override fun getErrorStream(): InputStream? = if (reply.first >= 400) reply.second.byteInputStream() else null
    }
}
