/*
 * Drives a mission screen from actions. It starts in a loading result. A data request then
 * collects a flow and replaces the whole view state with each result it emits. A completion
 * request launches its flow without touching the state here.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import com.alsaria.auth.model.repo.AuthRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.mission.MissionAction
import app.mission.MissionDataViewState
import mvi.base.KoinStatefulPresenter
import repository.Result
import app.koin2.RepositoryKoinAccessor as CompleteMissionUseCase
import app.koin2.RepositoryKoinLocator as GetMissionDataUseCase

class MissionViewModel(
    private val auth: AuthRepository,
    private val getMissionDataUseCase: GetMissionDataUseCase,
    private val completeMissionUseCase: CompleteMissionUseCase
) : KoinStatefulPresenter<MissionDataViewState, MissionAction>() {

    override fun initialState(): MissionDataViewState {
        return MissionDataViewState(Result.Loading())
    }

    override fun handleEvent(event: MissionAction) {
        when (event) {
            // Each GetMissionData event starts a new collection in viewModelScope, so repeated
            // events run extra collectors until the scope ends.
            MissionAction.GetMissionData ->
                getMissionDataUseCase()
                    .onEach {
                        setState { MissionDataViewState(it) }
                    }
                    .launchIn(viewModelScope)
            is MissionAction.CompleteMission -> {
                // Emissions of the completion flow are ignored, and any refresh of the mission
                // data must come from the data flow or another event.
                completeMissionUseCase(event.missionDetailInfo).launchIn(viewModelScope)
            }
        }
    }
}
