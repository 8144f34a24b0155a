package app.dating.model

import com.obtefen.gale.R

/**
 * How recently a dating user was logged in (see getUserStatus): [color] tints the status dot and
 * [res] is its label.
 */
enum class UserStatus(val color: Int, val res: Int) {
    Online(R.color.color_dating_status_online, R.string.dating_user_status_online),
    Active(R.color.color_dating_status_active, R.string.dating_user_status_active),
    Inactive(R.color.color_dating_status_inactive, R.string.dating_user_status_inactive),
}
