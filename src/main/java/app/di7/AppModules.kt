package app.di7

import org.koin.core.module.Module
import org.koin.dsl.module

object AppModules {
    @JvmField
    val modules: Module = module {
        // single definitions are created once per Koin container and shared by every consumer.
        single(definition = Response)
        single(definition = HobbyTagsFragment)
        single(definition = DebateArgumentsDialog)
        single(definition = DatingInfoAdapter)
        single(definition = ResultKt)
        single(definition = PhotoPagerAdapter)
        single(definition = UserInfoViewModelFactory)
        single(definition = ContextBinding)
        single(definition = RepositoryBinding)
        // factory definitions build a new instance on every get or inject.
        factory(definition = MpChatsPagingSource)
        factory(definition = ButtonKt)
        factory(definition = PostEvent)
        factory(definition = CharacterUpdateStatusFragment)
        factory(definition = NationalIdFragment)
        factory(definition = RateRemoteDataSourceFactory)
        factory(definition = CompanyReviewDataSourceFactory)
        factory(definition = RepositoryHelpersKt)
    }
}
