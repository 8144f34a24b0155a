/*
 * Holds the views and shared objects for a company review row. The separate click and badge
 * classes read its scope, view model, listener and binding.
 */
package viewholder

import android.view.ViewGroup
import app.ui.image.BindingViewHolder
import com.obtefen.gale.databinding.HolderHospitalReviewItemBinding
import com.obtefen.gale.mvvm.model.remoteconfig.RemoteConfigFetcher
import kotlinx.coroutines.Job
import app.extension.layoutInflater
import kotlinx.coroutines.CoroutineScope
import listeners.CompanyListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import userinfo.UserPreferences
import app.viewmodel2.ReviewViewModel

class CompanyReviewViewHolder(
    parent: ViewGroup,
    val lifecycleScope: CoroutineScope,
    val viewModel: ReviewViewModel,
    val listener: CompanyListener
) : BindingViewHolder<HolderHospitalReviewItemBinding>(
    HolderHospitalReviewItemBinding.inflate(parent.layoutInflater, parent, false)
), KoinComponent {

    /**
     * Nullable handle to a coroutine job for this row, null until one is assigned.
     */
    var pendingJob: Job? = null
    /**
     * Both are resolved lazily through Koin injection on first access, not at construction.
     */
    internal val remoteConfigFetcher: RemoteConfigFetcher by inject()
    internal val reviewStore: UserPreferences by inject()

}
