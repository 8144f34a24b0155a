/*
 * The last registration step, where the user adds the mandatory photos and then signs up with the
 * data gathered in earlier steps. The photo view uploads each picture once it is picked, and its
 * upload-finished callback stores the first returned file name for that slot type in the
 * activity-scoped DatingAccountViewModel. Next calls launchSignupDatingUser with those fields plus
 * searchText, gender, lastSeen, selectedTags and emptyFilter, which are read from the same view
 * model at the moment of the tap. Next starts disabled and follows whether the photo view holds
 * any images. Back sets the shared registrationStep to SelfTags.
 */
package app.dating.birthdate

import app.extension.throttleClick
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base3.BaseDeslaDialog
import app.dating.viewmodel.ActivityViewModel
import app.dating.viewmodel.DatingAccountViewModel
import com.obtefen.desla.databinding.FragmentDatingRegistrationPhotoItemBinding
import com.obtefen.desla.mvvm.view.profile.DatingMandatoryPhotoView.RequirePhotoType
import com.obtefen.gale.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class DatingRegistrationPhotoFragment :
    BaseDeslaDialog<FragmentDatingRegistrationPhotoItemBinding>() {

    private val profileViewModel: DatingAccountViewModel by activityViewModel()
    private val navViewModel: ActivityViewModel by activityViewModel()

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun initArguments() {

    }

    override fun setupView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        super.setupView(inflater, container, savedInstanceState)
        // Nothing is selected when the view is built, so Next starts grey and disabled.
        updateNextButton(false)
    }

    /**
     * Blue background with white text when enabled; light grey background with grey text when not.
     */
    fun updateNextButton(isEnabled: Boolean) {
        binding.tvBtnNext.apply {
            background =
                ContextCompat.getDrawable(baseActivity!!, if (isEnabled) R.drawable.background_2e6cb7_corner_180dp else R.drawable.background_eeeeee_corner_180dp)
            setTextColor(ContextCompat.getColor(baseActivity!!, if (isEnabled) android.R.color.white else R.color.color_a3a3a3))
            this.isEnabled = isEnabled
        }
    }

    override fun initViews() {
        binding.apply {
            // Picked photos upload at once, so their file names reach the view model through the
            // upload listener before sign-up.
            datingMandatoryPhotoView.uploadPhotoAfterSelected = true
            tvBtnNext.throttleClick {
                with(profileViewModel) {
                    // Every argument is read when the button is tapped, so any slot not yet
                    // uploaded is sent with its current field value.
                    launchSignupDatingUser(
                        searchText,
                        gender,
                        lastSeen,
                        selectedTags,
                        emptyFilter,
                        searchName,
                        searchLocation,
                        searchKeyword
                    )
                }
            }
            ivBack.throttleClick {
                navViewModel.registrationStep.value =
                    ActivityViewModel.RegistrationStep.SelfTags
            }
        }
    }

    override fun initListeners() {
        binding.apply {
            // Called with false when the last image is removed, which disables Next again.
            datingMandatoryPhotoView.setOnImageListChangedListener { hasImages ->
                updateNextButton(hasImages)
            }
            // Each slot's uploaded file goes to the field the sign-up sends as that photo.
            datingMandatoryPhotoView.setOnUploadFinishedListener { type, fileNames ->
                when (type) {
                    // firstOrNull keeps only one file per slot, and an empty list stores null.
                    RequirePhotoType.WORK -> profileViewModel.searchName = fileNames.firstOrNull()
                    RequirePhotoType.DAILY -> profileViewModel.searchLocation = fileNames.firstOrNull()
                    RequirePhotoType.HOBBY -> profileViewModel.searchKeyword = fileNames.firstOrNull()
                }
            }
        }
    }
}
