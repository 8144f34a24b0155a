package app.di3

import com.alsaria.social.mvvm.model.datasource.remote.specialty.SpecialtyRemoteDataSource
import com.alsaria.social.mvvm.model.repo.specialty.SpecialtyRepository
import j10.b_2
import g10.a_2
import kotlin.jvm.functions.Function2

object SpecialtyRepositoryDefinition: Function2<b_2, a_2, SpecialtyRepository> {
    override fun invoke(scope: b_2, obj: a_2): SpecialtyRepository {
        // Depends on SpecialtyRemoteDataSource, which SpecialtyRemoteDataSourceDefinition builds
        // fresh on each invocation.
        return SpecialtyRepository(scope.a(null, SpecialtyRemoteDataSource::class, null))
    }

}
