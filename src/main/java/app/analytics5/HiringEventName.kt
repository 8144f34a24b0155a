/*
 * Wraps an event-name string as an EventName; the companion holds the shared name constants the
 * hiring events use.
 */
package app.analytics5

import app.analytics3.EventName

class HiringEventName(override val value: String) : EventName(value) {

    companion object {
        val CREATE_RESUME_PROGRESS = HiringEventName("hiring_create_resume_progress")
        val CREATE_RESUME = HiringEventName("hiring_create_resume")
        val EDIT_RESUME = HiringEventName("hiring_edit_resume")
    }
}
