/*
 * Events for a mission screen: a request to load mission data, or completion of one given mission.
 */
package app.mission

import com.alsaria.shop.mvvm.model.data.MissionDetailInfo
import ui.loadstate.UiEvent

sealed class MissionAction : UiEvent {
    data object GetMissionData : MissionAction()
    data class CompleteMission(val missionDetailInfo: MissionDetailInfo) : MissionAction()
}
