package app.search.viewmodel

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.alsaria.social.mvvm.model.database.search.SearchHistory
import com.alsaria.social.mvvm.model.repo.search.SearchRepository

class SearchViewModel constructor(val repo: SearchRepository) : BaseViewModel() {

    /**
     * Set by SearchHistoryLoader with a sorted copy of each repository emission.
     */
    val searchHistory: MutableLiveData<List<SearchHistory>> = MutableLiveData()
}
