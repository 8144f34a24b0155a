package app.analytics5

/**
 * Sends one parameter, "step": the survey step shown, counted from 0.
 */
class CreateResumeProgressEvent(step: Int) : HiringEvent(
    HiringEventName.CREATE_RESUME_PROGRESS,
    LinkedHashMap<String, Any>().apply { put("step", step) }
)
