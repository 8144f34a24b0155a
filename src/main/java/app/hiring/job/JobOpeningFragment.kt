/*
 * Hosts the job opening Compose screen in a fragment. setupView starts one view-model job based on
 * login state. initArguments sets the Compose content under KoinIsolatedContext, and that content
 * reads contentViewModel back through JobOpeningContentLambda. contentViewModel resolves from the
 * global Koin root scope, while getKoin and the Compose tree use KoinAppHolder.koinApp.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.hiring.job

import app.analytics.AnalyticCenter2 as AnalyticCenter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.base.BaseSettingsScreen
import di.KoinAppHolder
import com.alsaria.hiring.databinding.FragmentJobOpeningBinding
import hiring.viewmodel.JobOpeningViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.compose.KoinIsolatedContext
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

class JobOpeningFragment : BaseSettingsScreen<FragmentJobOpeningBinding>() {
    // Root scope of the global Koin context, taken when the fragment is created.
    private val koinScope: Scope = GlobalContext.get().scopeRegistry.rootScope
    /**
     * Resolved on first access under a lock, so one instance serves every later read, starting
     * when the Compose content provides it.
     */
    internal val contentViewModel: AnalyticCenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        koinScope.get<AnalyticCenter>()
    }
    private val viewModel: JobOpeningViewModel by viewModel()

    override fun setupView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.setupView(inflater, container, savedInstanceState)
        val value = viewModel
        // Exactly one job is launched: the login job when the user is not logged in to hiring,
        // otherwise the user data job.
        if (!value.repository.value.isHiringLogin()) {
            value.launchLoginJob()
            return
        }
        value.launchHiringUserDataJob()
    }

    override fun initViews() {
    }

    override fun initArguments() {
        // The !! throws if the binding is not yet set here, and the composition is disposed when
        // the view tree's lifecycle is destroyed.
        val composeView = binding!!.composeView
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            KoinIsolatedContext(KoinAppHolder.koinApp) {
                JobOpeningContentLambda(this@JobOpeningFragment)
            }
        }
    }

    override fun getKoin(): Koin = KoinAppHolder.koinApp.koin

    override fun initListeners() {
    }

    override fun initObservers() {
    }

    override fun initData() {
    }
}
