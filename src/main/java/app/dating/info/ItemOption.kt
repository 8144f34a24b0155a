package app.dating.info

import android.content.Context

/**
 * One choice of a dating info section: value is the key sent to the server, getTitle its label.
 */
interface ItemOption {
    val value: String

    fun getTitle(context: Context): String
}
