package event

/**
 * Published on FlowEventBus after the user's character (student/professional) was updated.
 */
object CharacterUpdatedEvent
