/*
 * Mission event names, with companion instances used by MissionClickEvent and
 * TokenTransactionEvent.
 */
package analytics.mission

import app.analytics3.EventName

class MissionEventName(
    override val value: String
) : EventName(value) {
    companion object {
        val missionInteraction = MissionEventName("mission_interaction")
        val tokenTransaction = MissionEventName("token_transaction")
    }
}
