/*
 * Calls AppLauncher.openProfile with the holder's hostScreen and the user converted by
 * toDatingUserProfile; hostScreen must be non-null or the !! throws.
 */
package app.dating.ui

import launcher.AppLauncher
import app.profile.UserProfile
import dating.util.toDatingUserProfile

class ProfileOpenAction(val user: UserProfile, val holder: DatingCardHolder) : () -> Unit {
    override fun invoke() {
        AppLauncher.openProfile(holder.hostScreen!!, user.toDatingUserProfile())
    }
}
