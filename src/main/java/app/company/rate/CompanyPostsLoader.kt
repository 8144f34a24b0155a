/*
 * Loads paged posts filtered by the company's key and hands each page to the activity's adapter
 * through PostsCollector, suspending while collecting.
 */
package app.company.rate

import com.obtefen.gale.mvvm.model.data.rate.Company
import com.obtefen.gale.mvvm.view.rate.review.CompanyInfoActivity
import app.search.filter.Facility as CompanyPostType

class CompanyPostsLoader(private val activity: CompanyInfoActivity, private val company: Company) {

    suspend fun load() {
        activity.postViewModel.getPosts(type = CompanyPostType(company.companyKey), hasPaging = true).collect(PostsCollector(activity))
    }
}
