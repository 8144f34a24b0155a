/*
 * Builds an edit-resume hiring event with one "action" parameter taken from Edit, Preview or
 * Submit, e.g. "preview".
 */
package app.analytics5

class EditResumeEvent(action: Action) : HiringEvent(
    HiringEventName.EDIT_RESUME,
    LinkedHashMap<String, Any>().apply { put("action", action.name) }
) {
    sealed class Action(val name: String) {
        data object Edit : Action("edit")
        data object Preview : Action("preview")
        data object Submit : Action("submit")
    }
}
