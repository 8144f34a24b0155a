// Stand-in for Google Play services' Credential Manager provider (what credentials-play-services-auth
// hands androidx.credentials on a phone; not Google's code): there are no Play services here.
// androidx.credentials (CredentialProviderFactory) finds it as it finds Play's: a service in the
// manifest whose meta-data androidx.credentials.CREDENTIAL_PROVIDER_KEY names the provider class.
// For a Sign in with Google request (GetGoogleIdOption) it signs in the first Google account on the
// device (AccountManager, type com.google; with filterByAuthorizedAccounts, only accounts that
// signed in to that server client id before) and answers a GoogleIdTokenCredential whose ID token
// is made here: a JWT (iss, aud/azp = the server client id, sub, email, name) signed with this
// device's key. It carries no issue or expiry time, so one account always gets the same token for
// one client id (the backend stand-in knows users by the token it was sent). No account: the
// NoCredentialException Play services answers. Other requests: no credentials either.
package standin.signin.google

import android.accounts.AccountManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import android.os.IBinder
import android.util.Base64
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import org.json.JSONObject
import java.security.SecureRandom
import java.util.concurrent.Executor
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class GoogleCredentialProviderStandIn(private val context: Context) : CredentialProvider {
    override fun isAvailableOnDevice() = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        val option = request.credentialOptions.filterIsInstance<GetGoogleIdOption>().firstOrNull()
        val prefs = this.context.getSharedPreferences("standin.google", Context.MODE_PRIVATE)
        val authorized = option?.let { prefs.getStringSet("authorized:" + it.serverClientId, null) }.orEmpty()
        val account = option?.let {
            AccountManager.get(this.context).getAccountsByType("com.google")
                .firstOrNull { account -> !it.filterByAuthorizedAccounts || account.name in authorized }
        }
        if (option == null || account == null) {
            executor.execute { callback.onError(NoCredentialException("No credentials available")) }
            return
        }
        val sub = prefs.getString("sub:" + account.name, null)
            ?: (1..21).joinToString("") { random.nextInt(10).toString() }.let { "1" + it.drop(1) }
                .also { prefs.edit().putString("sub:" + account.name, it).apply() }
        val name = account.name.substringBefore('@')
        val claims = JSONObject()
            .put("iss", "https://accounts.google.com")
            .put("azp", option.serverClientId)
            .put("aud", option.serverClientId)
            .put("sub", sub)
            .put("email", account.name)
            .put("email_verified", true)
            .put("name", name)
        option.nonce?.let { claims.put("nonce", it) }
        val credential = GoogleIdTokenCredential.Builder()
            .setId(account.name)
            .setIdToken(jwt(claims))
            .setDisplayName(name)
            .build()
        prefs.edit().putStringSet("authorized:" + option.serverClientId, authorized + account.name).apply()
        executor.execute { callback.onResult(GetCredentialResponse(credential)) }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) {
        executor.execute { callback.onError(CreateCredentialUnsupportedException("Only Sign in with Google is stood in for")) }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) {
        executor.execute { callback.onResult(null) }
    }

    private fun jwt(claims: JSONObject): String {
        val flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        val body = Base64.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray(), flags) + "." +
            Base64.encodeToString(claims.toString().toByteArray(), flags)
        val prefs = context.getSharedPreferences("standin.google", Context.MODE_PRIVATE)
        val key = prefs.getString("key", null)?.let { Base64.decode(it, flags) }
            ?: ByteArray(32).also(random::nextBytes).also { prefs.edit().putString("key", Base64.encodeToString(it, flags)).apply() }
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
        return body + "." + Base64.encodeToString(mac.doFinal(body.toByteArray()), flags)
    }

    private companion object {
        val random = SecureRandom()
    }
}

/** The manifest's holder of the provider's meta-data (Play's is an empty service too); never bound. */
class CredentialProviderMetadataHolder : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
