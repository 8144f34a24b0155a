package app.di7

import com.obtefen.gale.mvvm.model.datasource.rate.CompanyReviewDataSource
import g10.a_2
import j10.b_2
import kotlin.jvm.internal.Lambda

// CompanyReviewDataSource
class GaleRateLocalSourceProvider : Lambda<Any?>(2), Function2<b_2, a_2, Any?> {
    /**
     * Returns a new CompanyReviewDataSource per call; scope and parameters are not read.
     */
    override fun invoke(scope: b_2, parameters: a_2): Any? {
        return CompanyReviewDataSource()
    }

    companion object {
        val instance = GaleRateLocalSourceProvider()
    }
}
