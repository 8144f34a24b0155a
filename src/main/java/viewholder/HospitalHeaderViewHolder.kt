package viewholder

import app.ui.image.BindingViewHolder
import com.obtefen.gale.databinding.HolderHospitalReviewHeaderItemBinding

/**
 * The header row of the company grid; HospitalReviewAdapter binds its title.
 */
class HospitalHeaderViewHolder(
    binding: HolderHospitalReviewHeaderItemBinding
) : BindingViewHolder<HolderHospitalReviewHeaderItemBinding>(binding)
