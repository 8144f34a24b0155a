package app.review2

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import vo.KoinServiceDialog
import com.alsaria.social.databinding.FragmentSpecialityUploadDocBinding
import com.obtefen.gale.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.viewmodel.specialty.ReviewViewModel

class SpecialtyUploadDocFragment : KoinServiceDialog<FragmentSpecialityUploadDocBinding>() {

	private val viewModel: ReviewViewModel by activityViewModel()
	var onSubmitClick: (() -> Unit)? = null

	override fun onPrepare() {
	}

	override fun initData() {
	}

	override fun setupViews() {
		// Nothing happens on click until onSubmitClick is assigned.
		binding.tvBtnSubmit.throttleClick {
			onSubmitClick?.invoke()
		}
	}

	override fun initViewModelObserver() {
		// Collected in the view's lifecycle scope, so it ends when the view is destroyed; the
		// button's enabled state and tint follow submitEnabled.
		viewLifecycleOwner.lifecycleScope.launch {
			viewModel.submitEnabled.collect { enabled ->
				binding.tvBtnSubmit.isEnabled = enabled
				binding.tvBtnSubmit.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(getBaseActivity()!!,
						if (enabled) R.color.colorObvious2
						else R.color.colorGray4))
			}
		}
	}

	override fun onDestroyHook() {
	}
}
