/*
 * Click action that passes its item option to the info holder listener's onItemOptionClick.
 */
package app.dating.ui

import app.dating.info.ItemOption

class RecommendFollowAction(
    private val holder: DatingInfoItemHolder,
    private val user: ItemOption,
) : Function0<Unit> {
    override operator fun invoke() {
        holder.listener.onItemOptionClick(user)
    }
}
