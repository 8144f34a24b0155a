package app.di7

import com.obtefen.gale.mvvm.model.datasource.rate.RateRemoteDataSource
import g10.a_2
import j10.b_2
import kotlin.jvm.internal.Lambda

// RateRemoteDataSource
class GaleRateStoreProvider : Lambda<Any?>(2), Function2<b_2, a_2, Any?> {
    /**
     * Returns a new RateRemoteDataSource per call; scope and parameters are not read.
     */
    override fun invoke(scope: b_2, parameters: a_2): Any? {
        return RateRemoteDataSource()
    }

    companion object {
        val instance = GaleRateStoreProvider()
    }
}
