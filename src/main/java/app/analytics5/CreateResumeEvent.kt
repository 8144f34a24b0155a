/*
 * Builds a create-resume hiring event whose only parameter, "action", records "start" or "finish".
 */
package app.analytics5

class CreateResumeEvent(action: Action) : HiringEvent(
    HiringEventName.CREATE_RESUME,
    LinkedHashMap<String, Any>().apply { put("action", action.name) }
) {
    sealed class Action(val name: String) {
        data object Start : Action("start")
        data object Finish : Action("finish")
    }
}
