/*
 * Holds the job-opening screen's network state and starts the login and hiring-user-data jobs.
 * Those jobs read the repository and write uiState and isValidUserData directly.
 */
package hiring.viewmodel

import androidx.lifecycle.viewModelScope
import app.koin4.KoinComponentViewModel
import app.network.state.NetworkUiState
import com.alsaria.auth.model.repo.AuthRepositoryApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

class JobOpeningViewModel :
    KoinComponentViewModel() {
    /**
     * Resolved lazily from the global Koin container, so the repository is first looked up when a
     * job reads repository.value.
     */
    internal val repository: Lazy<AuthRepositoryApi> =
        GlobalContext.get().inject()
    val uiState = MutableStateFlow(NetworkUiState())
    val uiStateFlow = uiState.asStateFlow()
    val isValidUserData = MutableStateFlow(false)

    fun launchLoginJob() {
        viewModelScope.launch { JobOpeningLoginJob(this@JobOpeningViewModel).run() }
    }

    fun launchHiringUserDataJob() {
        viewModelScope.launch { JobOpeningHiringUserDataJob(this@JobOpeningViewModel).run() }
    }
}
