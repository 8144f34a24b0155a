package app.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.social.mvvm.model.database.search.SearchHistory
import com.alsaria.social.mvvm.model.repo.search.SearchRepository
import kotlinx.coroutines.launch

class SearchViewModel constructor(val repo: SearchRepository) : BaseViewModel() {

    /**
     * Set by SearchHistoryLoader with a sorted copy of each repository emission.
     */
    val searchHistory: MutableLiveData<List<SearchHistory>> = MutableLiveData()

    /**
     * Keeps searchHistory in step with the stored history while the view model lives.
     */
    fun loadSearchHistory() {
        viewModelScope.launch {
            SearchHistoryLoader(this@SearchViewModel).load()
        }
    }
}
