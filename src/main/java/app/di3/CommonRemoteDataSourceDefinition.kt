package app.di3

import app.repository.CommonRepository
import j10.b_2
import g10.a_2
import kotlin.jvm.functions.Function2

/**
 * Produces CommonRepository, the type CommonRepositoryDefinition requests by class.
 */
object CommonRemoteDataSourceDefinition : Function2<b_2, a_2, CommonRepository> {

    override fun invoke(scope: b_2, obj: a_2): CommonRepository {
        return CommonRepository()
    }
}
