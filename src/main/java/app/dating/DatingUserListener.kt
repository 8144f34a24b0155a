package app.dating

import com.obtefen.desla.mvvm.model.data.DatingUser

/**
 * Listener of the liked-me and recommended user grids ([UserListAdapter]).
 */
interface DatingUserListener {

    /** The grid has settled (its list was shown). */
    fun onDatingUsersSettled()

    /** A user of the grid was tapped. */
    fun onDatingUserClick(datingUser: DatingUser)
}
