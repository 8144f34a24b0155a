package event

/**
 * Receiver of PostFlowBus: publish outcomes, changes of the unsent posts, and a saved draft.
 */
interface PostFlowListener {
    fun onUploadStatusChanged(status: PostEvent.Outcome)

    fun onActionCompleted(action: PostUpdateEvent.Type)

    fun onDraftSaved() {}
}
