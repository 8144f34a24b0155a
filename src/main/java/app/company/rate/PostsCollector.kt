/*
 * Forwards each PagingData emission to the activity's post paging adapter; because submitData
 * suspends, emit waits on it.
 */
package app.company.rate

import androidx.paging.PagingData
import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.obtefen.gale.mvvm.view.rate.review.CompanyInfoActivity
import kotlinx.coroutines.flow.FlowCollector

class PostsCollector(private val activity: CompanyInfoActivity) : FlowCollector<PagingData<PostInfo>> {

        override suspend fun emit(value: PagingData<PostInfo>) {
            activity.postPagingAdapter.submitData(value)
        }
}
