package app.di3

import app.search.viewmodel.SearchViewModel
import com.alsaria.social.mvvm.model.repo.search.SearchRepository
import j10.b_2
import g10.a_2
import kotlin.jvm.functions.Function2

object SearchViewModelDefinition: Function2<b_2, a_2, SearchViewModel> {
    /**
     * obj is unused; each call builds a new SearchViewModel around SearchRepository.
     */
    override fun invoke(scope: b_2, obj: a_2): SearchViewModel {
        return SearchViewModel(scope.a(null, SearchRepository::class, null))
    }

}
