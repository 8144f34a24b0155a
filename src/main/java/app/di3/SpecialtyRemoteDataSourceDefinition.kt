package app.di3

import com.alsaria.social.mvvm.model.datasource.remote.specialty.SpecialtyRemoteDataSource
import j10.b_2
import g10.a_2
import kotlin.jvm.functions.Function2

object SpecialtyRemoteDataSourceDefinition: Function2<b_2, a_2, SpecialtyRemoteDataSource> {

    override fun invoke(scope: b_2, obj: a_2): SpecialtyRemoteDataSource {
        // No dependencies; SpecialtyRepositoryDefinition asks scope.a for this type by class.
        return SpecialtyRemoteDataSource()
    }
}
