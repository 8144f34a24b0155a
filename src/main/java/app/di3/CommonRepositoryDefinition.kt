package app.di3

import app.repository.CommonRepository
import com.alsaria.social.mvvm.model.repo.common.SocialCommonRepository
import q00.f_2
import j10.b_2
import g10.a_2
import kotlin.jvm.functions.Function2

object CommonRepositoryDefinition : Function2<b_2, a_2, SocialCommonRepository> {

    override fun invoke(scope: b_2, obj: a_2): SocialCommonRepository {
        // Argument order: the f_2.a(scope) result first, then CommonRepository from
        // CommonRemoteDataSourceDefinition.
        return SocialCommonRepository(
            f_2.a(scope), scope.a(null, CommonRepository::class, null))
    }

}
