package base

import app.di.modules.KoinHolderGlobal
import auth.headers.AppAuthHeaders
import com.obtefen.desla.constants.DeslaConstants
import com.obtefen.desla.mvvm.model.api.ApiServices
import dating.profile.DatingRepository
import org.koin.core.Koin
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import paging.BaseComponent

abstract class DeslaBaseFragment : BaseComponent() {
    // Resolved from the global Koin context's root scope
    val deslaManager: DatingRepository by GlobalContext.get().inject()
    /**
     * apiManager and constants use the component inject, so they resolve lazily through getKoin,
     * that is koinApp.
     */
    val apiManager: ApiServices by inject()
    val constants: DeslaConstants by inject()
    /**
     * Resolved from GlobalContext like deslaManager, not through getKoin.
     */
    val authManager: AppAuthHeaders by GlobalContext.get().inject()

    // Components resolve against the app's own Koin application
    override fun getKoin(): Koin = KoinHolderGlobal.koinApp.koin
}
