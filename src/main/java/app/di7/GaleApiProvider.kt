package app.di7

import com.obtefen.gale.mvvm.model.api.RateApiProvider
import g10.a_2
import j10.b_2
import kotlin.jvm.internal.Lambda

// RateApiProvider
class GaleApiProvider : Lambda<Any?>(2), Function2<b_2, a_2, Any?> {
    override fun invoke(scope: b_2, parameters: a_2): Any? {
        // Returns a new RateApiProvider per call; scope and parameters are not read.
        return RateApiProvider()
    }

    companion object {
        val instance = GaleApiProvider()
    }
}
