/*
 * A dialog whose submit button follows the activity-shared ReviewViewModel's submitEnabled flow:
 * it is enabled and tinted colorObvious2 when true, and disabled and tinted colorGray4 when false.
 * Its throttled click runs the caller-set onSubmitClick.
 */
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
import app.extension.throttleClick

class SpecialtyUploadDocFragment : KoinServiceDialog<FragmentSpecialityUploadDocBinding>() {

	private val viewModel: ReviewViewModel by activityViewModel()
	var onSubmitClick: (() -> Unit)? = null

	override fun initArguments() {
	}

	override fun initData() {
	}

	override fun initViews() {
		binding.tvBtnSubmit.throttleClick {
			onSubmitClick?.invoke()
		}
	}

	override fun initObservers() {
		// Each emission updates both isEnabled and the tint. Collection ends with the view's
		// lifecycle.
		viewLifecycleOwner.lifecycleScope.launch {
			viewModel.submitEnabled.collect { enabled ->
				binding.tvBtnSubmit.isEnabled = enabled
				binding.tvBtnSubmit.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(getBaseActivity()!!,
						if (enabled) R.color.colorObvious2
						else R.color.colorGray4))
			}
		}
	}

	override fun initListeners() {
	}
}
