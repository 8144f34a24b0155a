/*
 * Sealed Parcelable base for search filters whose value is one of the string keys in the companion
 * below. The subclasses write only their own fields to a parcel and pass their key through this
 * constructor.
 */
package app.search.filter

import android.os.Parcelable

sealed class FilterType(
    val value: String
) : Parcelable {

    companion object {

        const val NEWS_NEWEST = "news.newest"

        const val NEWS_SUGGESTION = "news.suggestion"

        const val VOTE = "vote"

        // hot
        const val HOT = "hot"

        const val NEW = "new"

        const val DEPARTMENT = "department"
        const val FACILITY = "facility"
        const val CATEGORY = "category"
        const val FILTER = "filter"
        const val USER = "user"
        const val USER_FAVORITE = "user_favorite"

        // search
        const val SEARCH = "search"

    }
}
