/*
 * Collects stored search history for as long as the repository flow emits. Each emission is
 * copied, sorted with SearchHistoryComparator when it has two or more entries, and published to
 * the view model's searchHistory.
 */
package app.search.viewmodel

import com.alsaria.social.mvvm.model.database.search.SearchHistory

final class SearchHistoryLoader(private val viewModel: SearchViewModel) {

    suspend fun load() {
        viewModel.repo.getSearchHistory().collect {
            val list: MutableList<SearchHistory> = ArrayList()
            list.addAll(it)
            if (list.size > 1) list.sortWith(SearchHistoryComparator())
            viewModel.searchHistory.value = list
        }
    }
}
