package base

import app.di.modules.KoinHolderGlobal
import auth.headers.AppAuthHeaders
import dating.profile.DatingRepository
import model.BaseModel
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import paging.LongKeyPagingSource

abstract class DeslaBaseActivity<T : BaseModel> : LongKeyPagingSource<T>() {
    // Resolved from the global Koin context's root scope
    val deslaManager: DatingRepository by GlobalContext.get().inject()
    /**
     * Like deslaManager, this comes from GlobalContext, not from the koinApp instance returned by
     * getKoin.
     */
    val authManager: AppAuthHeaders by GlobalContext.get().inject()

    // Components resolve against the app's own Koin application
    override fun getKoin(): Koin = KoinHolderGlobal.koinApp.koin
}
