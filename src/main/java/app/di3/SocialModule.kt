/*
 * Registers the social feature's dependencies in a Koin module. Shared services, namely the API
 * provider, constants, review bridge, database and chat store, are singles, while view models,
 * repositories and data sources are factories. SocialModule is a function of Module, so it can be
 * handed to Koin as a module body. Its invoke adds all definitions in one pass and passes the held
 * AppContext to the definitions that take it. Definitions are looked up only when something
 * requests them, so their order here does not decide what resolves.
 */
package app.di3

import app.social.account.SocialAccountViewModel
import auth2.PatchUserDetailInfoUseCase
import com.alsaria.auth.model.repo.AuthRepository
import config.AppContext
import org.koin.android.ext.koin.androidContext
import review.ReviewBridge
import cp.SocialCalraBexViewModel
import chat.viewmodel.SocialChatStickerViewModel
import chat.viewmodel.SocialChatViewModel
import com.alsaria.social.constants.SocialConstants
import com.alsaria.social.mvvm.model.api.ApiProvider
import com.alsaria.social.mvvm.model.database.SocialDatabase
import com.alsaria.social.mvvm.model.datasource.local.search.SearchHistoryDataSource
import com.alsaria.social.mvvm.model.datasource.remote.chat.ChatRemoteDataSource
import com.alsaria.social.mvvm.model.datasource.remote.notification.NotificationRemoteDataSource
import com.alsaria.social.mvvm.model.datasource.remote.post.PostRemoteDataSource
import com.alsaria.social.mvvm.model.datasource.remote.specialty.SpecialtyRemoteDataSource
import com.alsaria.social.mvvm.model.repo.common.SocialCommonRepository
import com.alsaria.social.mvvm.model.repo.chat.SocialChatRepository
import com.alsaria.social.mvvm.model.repo.news.NewsRepository as SocialNewsRepository
import com.alsaria.social.mvvm.model.repo.notification.SocialNotificationRepository
import com.alsaria.social.mvvm.model.repo.playlist.PlaylistRepository
import com.alsaria.social.mvvm.model.repo.post.PostRepository
import com.alsaria.social.mvvm.model.repo.search.SearchRepository
import com.alsaria.social.mvvm.model.repo.specialty.SpecialtyRepository
import social.viewmodel.common.SocialCommonViewModel
import chat.ChatViewModel
import home.HomeViewModel as HomeFeedViewModel
import newsfeed.NewsViewModel
import app.news.NewsRepository as NewsDataSource
import app.notification.NotificationViewModel
import org.koin.core.module.Module
import playlist.PlaylistRepository as PlaylistDataSource
import postcache.PostBackupStore
import app.repository.CommonRepository
import app.viewmodel.specialty.ReviewViewModel
import app.search.viewmodel.SearchViewModel
import settings.SettingsViewModel
import store.ContextStore as ChatStore
import app.viewmodel.coroutine.DebateViewModel
import app.viewmodel.coroutine.HomeViewModel
import app.viewmodel.coroutine.PlaylistViewModel
import app.viewmodel.coroutine.SearchViewModel as PostSearchViewModel
import app.viewmodel.coroutine.SettingsViewModel as PostSettingsViewModel
import app.viewmodel.coroutine.PostViewModel
import app.viewmodel.coroutine.ShareImagePreviewViewModel
import app.viewmodel.coroutine.VideoViewerViewModel
import viewmodel.NewsVideoViewModel
import viewmodel.VoteViewModel

// Koin definitions of the social feature: the first four are singletons, the rest are factories.
class SocialModule(
    val context: AppContext
) : (Module) -> Unit {
    /**
     * Each call keys a definition by its type argument, so callers must request exactly that type.
     * The import aliases only rename classes locally, which lets two classes with the same simple
     * name both be registered.
     */
    override fun invoke(module: Module) {
        // A single is built on first request and then reused for the life of the Koin container,
        // so every consumer shares one ApiProvider.
        module.single<ApiProvider>(definition = ApiServiceDefinition)

        // SocialConstantsDefinition receives the held context when invoke runs, before any
        // resolution happens.
        module.single<SocialConstants>(definition = SocialConstantsDefinition(context))
        // androidContext() works only if the Koin application was started with an Android context;
        // otherwise resolving ReviewBridge fails.
        module.single { ReviewBridge(androidContext()) }

        // As a single, one SocialDatabase instance is shared by everything that resolves it.
        module.single<SocialDatabase>(definition = DatabaseFactory(context))

        // The type is the alias ChatStore, so consumers resolve it as store.ContextStore.
        module.single<ChatStore>(definition = ChatRepositoryFactory)

        // A factory returns a new instance on every get or inject, so two screens asking for
        // SocialChatViewModel never share state through it.
        module.factory<SocialChatViewModel>(definition = ChatViewModelFactory)
        module.factory<SocialChatStickerViewModel>(definition = ChatListViewModelFactory)

        module.factory<SocialCommonViewModel>(definition = CommonViewModelDefinition)

        module.factory<NotificationViewModel>(definition = NotificationViewModelDefinition)

        module.factory<SocialAccountViewModel>(definition = AuthViewModelDefinition)

        module.factory<SocialCalraBexViewModel>(definition = ProfileViewModelFactory)
        // The career editor's patch use case; AuthRepository comes from the auth module.
        module.factory<PatchUserDetailInfoUseCase> { PatchUserDetailInfoUseCase(get<AuthRepository>()) }

        module.factory<ReviewViewModel>(definition = SpecialtyViewModelFactory)

        module.factory<PostViewModel>(definition = PostViewModelFactory)

        // Screen state holders of the post media screens and the poll editor; they take nothing.
        module.factory<ShareImagePreviewViewModel> { ShareImagePreviewViewModel() }
        module.factory<VideoViewerViewModel> { VideoViewerViewModel() }
        module.factory<NewsVideoViewModel> { NewsVideoViewModel() }
        module.factory<VoteViewModel> { VoteViewModel() }

        module.factory<NewsViewModel>(definition = NewsViewModelFactory)

        module.factory<PostSearchViewModel>(definition = SearchViewModelFactory)

        module.factory<DebateViewModel>(definition = AuthViewModelFactory)

        module.factory<PlaylistViewModel>(definition = PlaylistViewModelFactory)

        module.factory<HomeViewModel>(definition = HomeViewModelFactory)

        module.factory<PostSettingsViewModel>(definition = SettingsViewModelFactory)

        // This is app.search.viewmodel's SearchViewModel; the coroutine SearchViewModel is
        // registered above under its alias PostSearchViewModel.
        module.factory<SearchViewModel>(definition = SearchViewModelDefinition)

        module.factory<HomeFeedViewModel>(definition = HomeViewModelDefinition)

        module.factory<SettingsViewModel>(definition = SettingsViewModelDefinition)

        module.factory<ChatViewModel>(definition = ChatViewModelDefinition)

        // Data sources and repositories are factories too, so each resolution builds a fresh
        // object, and any state they share must come from a single definition.
        module.factory<ChatRemoteDataSource>(definition = ChatRemoteDataSourceDefinition)

        module.factory<SocialChatRepository>(definition = ChatRepositoryDefinition)

        module.factory<CommonRepository>(definition = CommonRemoteDataSourceDefinition)

        module.factory<SocialCommonRepository>(definition = CommonRepositoryDefinition)

        module.factory<NotificationRemoteDataSource>(definition = NotificationRemoteDataSourceDefinition)

        module.factory<SocialNotificationRepository>(definition = NotificationRepositoryDefinition)

        module.factory<SpecialtyRepository>(definition = SpecialtyRepositoryDefinition)

        module.factory<SpecialtyRemoteDataSource>(definition = SpecialtyRemoteDataSourceDefinition)

        // PostRepositoryFactory takes the held context, as the constants and database definitions
        // do.
        module.factory<PostRepository>(definition = PostRepositoryFactory(context))

        module.factory<PostRemoteDataSource>(definition = PostRemoteSourceFactory)

        module.factory<PostBackupStore>(definition = SocialApiFactory)

        module.factory<PlaylistRepository>(definition = PlaylistRepositoryFactory)

        // PlaylistDataSource is the alias of playlist.PlaylistRepository, a different class from
        // the social PlaylistRepository just above.
        module.factory<PlaylistDataSource>(definition = NewsApiFactory)

        module.factory<SocialNewsRepository>(definition = NewsRepositoryFactory)

        // NewsDataSource names app.news.NewsRepository, which is distinct from
        // SocialNewsRepository, so the two resolve independently.
        module.factory<NewsDataSource>(definition = NewsRemoteSourceFactory)

        module.factory<SearchRepository>(definition = SearchRepositoryFactory)

        module.factory<SearchHistoryDataSource>(definition = LocalSearchSourceFactory)
    }
}
