package app.di7

import com.obtefen.gale.mvvm.model.remoteconfig.RemoteConfigFetcher
import g10.a_2
import j10.b_2
import kotlin.jvm.internal.Lambda

/**
 * Supplies RemoteConfigFetcher; reads nothing from scope or parameters and builds a new one per
 * call.
 */
class RemoteConfigFetcherProvider : Lambda<Any?>(2), Function2<b_2, a_2, Any?> {
    override fun invoke(scope: b_2, parameters: a_2): Any? {
        return RemoteConfigFetcher()
    }

    companion object {
        val instance = RemoteConfigFetcherProvider()
    }
}
