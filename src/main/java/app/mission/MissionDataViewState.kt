/*
 * Screen state that holds the outcome of the mission data request as a Result.
 */
package app.mission

import com.alsaria.shop.mvvm.model.data.MissionData
import repository.Result
import ui.loadstate.UiState

data class MissionDataViewState(val requestData: Result<MissionData>) : UiState {

}
