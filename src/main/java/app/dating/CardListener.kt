package app.dating

import app.dating.model.CardFrame

/** Told when the user picks a card frame in the frame list ([CardFrameAdapter]). */
interface CardListener {
    fun onCardFrameSelected(cardFrame: CardFrame)
}
