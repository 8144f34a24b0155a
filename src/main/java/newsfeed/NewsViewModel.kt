package newsfeed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.alsaria.social.mvvm.model.repo.news.NewsRepository
import kotlinx.coroutines.launch
import repository.Result

/**
 * The news tab's two lists: the suggested news and the latest news, each a Loading / Success /
 * Failure stream from the social news repository.
 */
class NewsViewModel(private val newsRepository: NewsRepository) : BaseViewModel() {
    val suggestedNews = MutableLiveData<Result<List<PostInfo>>>()
    val latestNews = MutableLiveData<Result<List<PostInfo>>>()

    fun fetchSuggestedNews(size: Int) {
        viewModelScope.launch {
            newsRepository.getSuggestedNews(size).collect {
                suggestedNews.value = it
            }
        }
    }

    fun fetchLatestNews(size: Int) {
        viewModelScope.launch {
            newsRepository.getLatestNews(size).collect {
                latestNews.value = it
            }
        }
    }
}
