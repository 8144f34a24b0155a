/*
 * Mission interaction event whose parameters record the mission id, title, type and the user's
 * action string; the linked map keeps that key order when the parameters are read.
 */
package analytics.mission

/**
 * 此事件用於追蹤顧客對任務的互動行為。
 */
class MissionClickEvent(
    id: String,
    title: String,
    type: String,
    action: MissionAction,
) : BaseMissionEvent(
    eventName = MissionEventName.missionInteraction,
    missionParams = linkedMapOf(
        "mission_id" to id,
        "mission_title" to title,
        "mission_type" to type,
        "action" to action.value
    )
) {

    /**
     * 使用者行為
     */
    sealed class MissionAction(val value: String) {

        data object ClickGoMission : MissionAction("click_go_mission")

        data object ClickComplete : MissionAction("click_complete")

    }

}
