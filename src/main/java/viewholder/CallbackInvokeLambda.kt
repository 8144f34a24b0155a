/*
 * Forwards a call to the holder's nextAction, doing nothing while it is null.
 */
package viewholder

internal class CallbackInvokeLambda(
    private val holder: QuestionViewHolder,
) : () -> Unit {

    override fun invoke() {
        holder.nextAction?.invoke()
    }
}
