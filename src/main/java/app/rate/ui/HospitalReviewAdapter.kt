/*
 * Shows companies as review cards in a plain RecyclerView.Adapter over the items list, with a
 * second row type for headers. update replaces the whole list and redraws every row.
 * onCreateViewHolder sizes each card from widthMode. onBindViewHolder fills each card and starts a
 * per-holder coroutine in the lifecycle scope that loads review info. The rating figures, button
 * tint and button label a card shows depend on a stored preference flag and, when that flag is
 * set, on a remote config switch.
 */
package app.rate.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.obtefen.gale.R
import com.obtefen.gale.component.application.TorletiaApplication
import com.obtefen.gale.databinding.HolderHospitalReviewHeaderItemBinding
import com.obtefen.gale.mvvm.model.data.rate.Company
import app.extension.layoutInflater
import kotlinx.coroutines.launch
import listeners.CompanyListener
import userinfo.UserPreferences
import viewholder.HospitalHeaderViewHolder
import viewholder.CompanyReviewViewHolder as HospitalReviewViewHolder
import viewholder.LoadReviewInfoCoroutine
import app.extension.setClickThrottled
import app.ui.image.BindingViewHolder.Companion.loadImageResource
import app.ui.image.BindingViewHolder.Companion.loadImageUrl
import app.viewmodel2.ReviewViewModel

class HospitalReviewAdapter(
    val lifecycleScope: LifecycleCoroutineScope,
    val viewModel: ReviewViewModel,
    val listener: CompanyListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    sealed class HospitalListItem {
        data class HospitalItem(
            val hospital: Company
        ) : HospitalListItem() {
            override fun toString(): String = "Data(hospital=$hospital)"
        }

        /**
         * The header is typed Nothing?, so it can only be null, and a header row's title is always
         * bound as an empty string.
         */
        data class HeaderItem(
            val header: Nothing? = null
        ) : HospitalListItem() {
            override fun toString(): String = "Header(header=$header)"
        }
    }

    /**
     * Backs getItemCount and binding. update is the only writer shown here, and it adds only
     * company rows.
     */
    val items = ArrayList<HospitalListItem>()

    /**
     * Read each time a card is bound, so assigning it does not change cards already on screen.
     */
    var rateCountVisible: Boolean = false
        set(value) {
            field = value
        }

    sealed class ItemWidthMode {
        object MatchWidth : ItemWidthMode()
        data class CustomWidth(val pixel: Int = 0) : ItemWidthMode()
    }

    /**
     * Read only when a card holder is created, so holders created earlier keep their old width.
     * CustomWidth sets a fixed pixel width that defaults to 0.
     */
    var widthMode: ItemWidthMode = ItemWidthMode.MatchWidth

    /**
     * Shows the given companies, one row each, in place of the rows shown so far.
     */
    fun update(companies: List<Company>) {
        // Clearing, refilling and then calling notifyDataSetChanged rebinds every row without a
        // per-item diff. An empty list leaves the adapter with no rows.
        items.clear()
        companies.mapTo(items) { HospitalListItem.HospitalItem(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Type 2 marks a company card and type 1 marks a header. Both onCreateViewHolder and
     * onBindViewHolder branch on these same numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is HospitalListItem.HospitalItem -> 2
            is HospitalListItem.HeaderItem -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            2 -> {
                holder as HospitalReviewViewHolder
                // The position must hold a HospitalItem. Otherwise the safe cast yields null and
                // the !! operator throws.
                val data = ((items[position]) as? HospitalListItem.HospitalItem)?.hospital!!
                val isRateCountVisible = rateCountVisible
                val binding = holder.binding
                binding.tvName.text = data.name
                binding.tvTag.visibility = if (data.tags.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.ivPlaceholder.loadImageResource(R.drawable.icon_avatar_placeholder)
                binding.ivImage.loadImageUrl(data.picture)
                binding.ivBadge.loadImageResource(R.drawable.icon_company_badge)
                // A recycled holder may still be loading info for the company it showed before, so
                // that job is cancelled before a new one starts for this company.
                if (holder.pendingJob != null && holder.pendingJob!!.isActive) {
                    holder.pendingJob!!.cancel()
                }
                holder.pendingJob = holder.lifecycleScope.launch {
                    LoadReviewInfoCoroutine(holder, data)(this)
                }
                // Ratings are only shown when the stored preference flag is set
                val showRate = holder.reviewStore.preferences
                    .getBoolean(UserPreferences.hasReviewedCompanyKey, false)
                if (showRate) {
                    // When the flag is set, the remote config switch chooses between the company's
                    // own rate and rateCount and its Google rate and count. Both branches format
                    // the rate with the same string and set the rating bar from that text parsed
                    // as a float.
                    if (holder.remoteConfigFetcher.showCompanyComment) {
                        val rate = TorletiaApplication.getAppContext()
                            .getString(R.string.hospital_review_rate_format, data.rate)
                        binding.tvRate.text = rate
                        binding.rbRatingBar.rating = rate.toFloat()
                        binding.tvRateCount.text = holder.itemView.context!!
                            .getString(R.string.hospital_review_rate_count, data.rateCount)
                    } else {
                        val rate = TorletiaApplication.getAppContext()
                            .getString(R.string.hospital_review_rate_format, data.googleRate)
                        binding.tvRate.text = rate
                        binding.rbRatingBar.rating = rate.toFloat()
                        binding.tvRateCount.text = holder.itemView.context!!
                            .getString(R.string.hospital_review_rate_count, data.googleRateCount)
                    }
                } else {
                    // Without the flag, the card shows the unavailable texts and an empty rating
                    // bar.
                    binding.tvRate.text = holder.itemView.context!!.getString(R.string.hospital_review_rate_unavailable)
                    binding.rbRatingBar.rating = 0f
                    binding.tvRateCount.text = holder.itemView.context!!
                        .getString(R.string.hospital_review_rate_count_unavailable)
                }
                // The count line's visibility follows rateCountVisible in every branch, even when
                // ratings are unavailable.
                binding.tvRateCount.visibility = if (isRateCountVisible) View.VISIBLE else View.GONE
                // The button also follows showRate. When it is set, the button gets the
                // colorPrimaryDark tint and the go-comment label. Otherwise it gets the
                // colorFemale tint and the go-review label.
                binding.llButtonBackground.backgroundTintList = ColorStateList.valueOf(
                    TorletiaApplication.getAppContext()
                        .getColor(if (showRate) R.color.colorPrimaryDark else R.color.colorFemale)
                )
                binding.tvButton.text = TorletiaApplication.getAppContext().getString(
                    if (showRate) R.string.hospital_review_button_go_comment
                    else R.string.hospital_review_button_go_review
                )
                // A tap anywhere on the card reports the company bound here to the listener.
                binding.cvRoot.setClickThrottled {
                    holder.listener.onCompanySelected(data)
                }
            }
            1 -> {
                holder as HospitalHeaderViewHolder
                val header = ((items[position]) as? HospitalListItem.HeaderItem)?.header
                holder.binding.tvTitle.text = header ?: ""
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                val holder = HospitalReviewViewHolder(
                    parent = parent,
                    lifecycleScope = lifecycleScope,
                    viewModel = viewModel,
                    listener = listener
                )
                // The width is written into the inflated view's layout params, which are then
                // assigned back so the view picks up the change.
                val itemView = holder.itemView
                val layoutParams = itemView.layoutParams
                when (val mode = widthMode) {
                    is ItemWidthMode.MatchWidth -> layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    is ItemWidthMode.CustomWidth -> layoutParams.width = mode.pixel
                }
                itemView.layoutParams = layoutParams
                return holder
            }
            // The header is inflated with attachToParent set to false because RecyclerView adds
            // row views itself. Any view type other than 1 or 2 throws.
            1 -> {
                // The header binding is inflated through its generated static inflate method
                val binding = HolderHospitalReviewHeaderItemBinding::class.java
                    .getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    .invoke(null, parent.layoutInflater(), parent, false) as HolderHospitalReviewHeaderItemBinding
                HospitalHeaderViewHolder(binding)
            }
            else -> throw Exception("Unknown viewType: $viewType")
        }
    }
}
