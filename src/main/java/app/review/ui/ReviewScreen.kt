/*
 * Collects the view model's state, and until that state holds a value it shows only a full-screen
 * loading image. Once state exists, a loading dialog is laid over the content while its status is
 * Loading, and the state's section picks the body. The specialty section shows ReviewActions with
 * the two review views and the submit and skip callbacks, and every other section shows a
 * CalraBexSection list. A pick in that list goes through viewModel.updateUserInfo under rules that
 * differ per AppContext, and an item counts as selected when its value matches the corresponding
 * field of the current user's detail info.
 */
package app.review.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.alsaria.social.mvvm.view.specialty.ClinicReviewView
import com.alsaria.social.mvvm.view.specialty.SpecialtyReviewView
import com.obtefen.gale.R
import cp.SocialCalraBexViewModel
import app.viewmodel.specialty.ReviewViewModel
import config.AppContext
import app.career.CalraBexSection
import app.content.lists.CalraBex
import department.DepartmentEntries
import apen.PositionEntries
import review.compose.ReviewActions
import user.info.LocalUserRepository as UserInfoHolder
import app.ui.components.ImagePanel
import ui.loadstate.LoadState

/**
 * The primary Composable screen for reviewing and selecting career information.
 *
 * This screen displays different sections (Specialty vs. Career Info) based on the
 * current state of the [SocialCalraBexViewModel]. It allows users to pick values
 * for fields like AlmaMater, Department, Facility, and Position.
 *
 * @param viewModel The view model managing the career information state.
 * @param specialtyReviewViewModel The view model for the specialty review flow.
 * @param app The app variant, which decides how a picked item updates the user info.
 * @param clinicReviewView The clinic review view shown in the specialty section.
 * @param specialtyReviewView The specialty review view shown in the specialty section.
 * @param onClickSubmitApplication Callback triggered when the user clicks "Submit Application".
 * @param onClickSkipApplication Callback triggered when the user clicks "Skip".
 */
@Composable
fun ReviewScreen(viewModel: SocialCalraBexViewModel,
                 specialtyReviewViewModel: ReviewViewModel,
                 app: AppContext,
                 clinicReviewView: ClinicReviewView, specialtyReviewView: SpecialtyReviewView,
                 onClickSubmitApplication: () -> Unit,
                 onClickSkipApplication: () -> Unit) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // screen recomposes only for state that arrives while it is visible.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    Scaffold { paddingValues : PaddingValues ->
        uiState?.let {
            val section = it.section
            // userInfo is read on each recomposition of this block, and both the click rules and
            // isSelected compare against it. It may be null, in which case the PGY check below
            // fails and isSelected compares item values against null.
            val userInfo = UserInfoHolder.current.userDetailInfo
            // canSubmit reads false until the view model's flow first emits.
            val canSubmit by specialtyReviewViewModel.canSubmit.collectAsState(false)
            if (it.status is LoadState.Loading) {
                // The dismiss handler does nothing, so a back press or an outside tap leaves the
                // dialog open. It goes away only when the status stops being Loading and this
                // branch leaves composition.
                Dialog(onDismissRequest = {}) {
                    ImagePanel(
                        Modifier.fillMaxSize(1f),
                        R.mipmap.image_loading
                    )
                }
            }
            // Any section other than SpecialtySection goes to the CalraBexSection list in the else
            // branch.
            if (section == SocialCalraBexViewModel.Section.SpecialtySection) {
                ReviewActions(clinicReviewView, specialtyReviewView, canSubmit,
                    onClickSubmitApplication, onClickSkipApplication)
            } else {
                CalraBexSection(app, section,
                    onClickCalraBex = { item ->
                        when(app) {
                            AppContext.Apen -> {
                                when (section) {
                                    SocialCalraBexViewModel.Section.AlmaMaterSection -> {
                                        viewModel.updateUserInfo(almaMater = item.value)
                                    }

                                    SocialCalraBexViewModel.Section.DepartmentSection -> {
                                        // For Apen, department and position are kept paired.
                                        // Choosing any department other than GeneralMedicine while
                                        // the user's position is PGY also moves the position to
                                        // Resident in the same update. Choosing GeneralMedicine
                                        // leaves the position untouched.
                                        if (item.value != DepartmentEntries.GeneralMedicine.value) {
                                            if (userInfo?.position == PositionEntries.PGY.value) {
                                                viewModel.updateUserInfo(department = item.value,
                                                    position = PositionEntries.Resident.value
                                                )
                                            } else {
                                                viewModel.updateUserInfo(department = item.value)
                                            }
                                        } else {
                                            viewModel.updateUserInfo(department = item.value)
                                        }
                                    }

                                    is SocialCalraBexViewModel.Section.FacilitySection -> {
                                        viewModel.updateUserInfo(facility = item.value)
                                    }

                                    SocialCalraBexViewModel.Section.PositionSection -> {
                                        // This is the reverse rule. Picking PGY sets the
                                        // department to GeneralMedicine together with the
                                        // position, so a user in another department who picks PGY
                                        // ends up with department GeneralMedicine and position
                                        // PGY.
                                        if (item.value == PositionEntries.PGY.value) {
                                            viewModel.updateUserInfo(department = DepartmentEntries.GeneralMedicine.value,
                                                position = item.value)
                                        } else {
                                            viewModel.updateUserInfo(position = item.value)
                                        }
                                    }

                                    else -> {}
                                }
                            }

                            // Nstation writes each pick only to its own field. Position picks, and
                            // any section not listed here, make no update.
                            AppContext.Nstation -> {
                                if (section == SocialCalraBexViewModel.Section.AlmaMaterSection) {
                                    viewModel.updateUserInfo(almaMater = item.value)
                                } else if (section == SocialCalraBexViewModel.Section.DepartmentSection) {
                                    viewModel.updateUserInfo(department = item.value)
                                } else if (section is SocialCalraBexViewModel.Section.FacilitySection) {
                                    viewModel.updateUserInfo(facility = item.value)
                                }
                            }

                            AppContext.Phar -> {
                                // For Phar, FacilitySection is handled only through its
                                // PharFacilitySection subtype. Other facility subtypes and the
                                // department section fall to the empty else branch.
                                when (section) {
                                    SocialCalraBexViewModel.Section.AlmaMaterSection -> {
                                        viewModel.updateUserInfo(almaMater = item.value)
                                    }

                                    SocialCalraBexViewModel.Section.PositionSection -> {
                                        // A Phar position pick writes an empty facility in the
                                        // same update as the new position.
                                        viewModel.updateUserInfo(facility = "",
                                            position = item.value)
                                    }

                                    is SocialCalraBexViewModel.Section.FacilitySection.PharFacilitySection -> {
                                        viewModel.updateUserInfo(facility = item.value)
                                    }

                                    else -> {}
                                }
                            }
                        }
                    },
                    isSelected = { item : CalraBex ->
                        when {
                            // Selection uses the same section-to-field mapping for every app
                            // variant. Any FacilitySection subtype compares against facility, and
                            // an unmatched section marks no item as selected.
                            section == SocialCalraBexViewModel.Section.AlmaMaterSection ->
                                item.value == userInfo?.almaMater
                            section == SocialCalraBexViewModel.Section.DepartmentSection ->
                                item.value == userInfo?.department
                            section is SocialCalraBexViewModel.Section.FacilitySection ->
                                item.value == userInfo?.facility
                            section == SocialCalraBexViewModel.Section.PositionSection ->
                                item.value == userInfo?.position
                            else -> false
                        }
                    }, Modifier.fillMaxSize(1f).padding(paddingValues), true)
            }
        } ?: ImagePanel(
                Modifier.fillMaxSize(1f),
                R.mipmap.image_loading
            )
    }
}
