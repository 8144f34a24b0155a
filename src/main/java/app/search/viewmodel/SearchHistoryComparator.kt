package app.search.viewmodel

import com.alsaria.social.mvvm.model.database.search.SearchHistory

/**
 * Orders search history newest first, by the time each keyword was last searched.
 */
class SearchHistoryComparator : Comparator<SearchHistory> {
    override fun compare(o1: SearchHistory, o2: SearchHistory): Int = o2.timestamp.compareTo(o1.timestamp)
}
