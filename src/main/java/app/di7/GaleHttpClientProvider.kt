package app.di7

import com.torletia.base.mvvm.model.network.httpClient
import app.extension.isDebuggable
import g10.a_2
import j10.b_2
import kotlin.jvm.internal.Lambda
import q00.f_2

// HTTP client
class GaleHttpClientProvider : Lambda<Any?>(2), Function2<b_2, a_2, Any?> {
    override fun invoke(scope: b_2, parameters: a_2): Any? {
        // The debug flag comes from isDebuggable on the same f_2.b(scope) value passed first.
        return httpClient(f_2.b(scope), isDebuggable(f_2.b(scope)))
    }

    companion object {
        val instance = GaleHttpClientProvider()
    }
}
