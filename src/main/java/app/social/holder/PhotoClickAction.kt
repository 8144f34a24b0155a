/*
 * Tap action reporting a photo and its holder's adapter position, skipped when no position exists.
 */
package app.social.holder

import app.model.application.BaseApplication

class PhotoClickAction(private val holder:SpecialtyReviewPhotoHolder,private val  photo:BaseApplication):()->Unit {
    override fun invoke() {
        holder.adapterPositionOrNull?.let {
            holder.listener.onItemUpdated(it.toInt(), photo)
        }
    }
}
