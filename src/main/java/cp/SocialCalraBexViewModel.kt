/*
 * Keeps the screen's nullable state and patches the user's detail info. NavigateToSection replaces
 * the state with a Loaded one for that section. updateUserInfo collects the patch result flow with
 * UpdateUserInfoCollector, which sets a Loading or Failed status or posts a success action that
 * handleEvent maps to SetLoadedReducer. The status reducers skip a null state, so their changes
 * only show once a section has been chosen.
 */
package cp

import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.alsaria.auth.model.data.login.PatchMeReqBody
import com.alsaria.social.mvvm.model.data.enums.career.phar.PharPosition
import kotlinx.coroutines.launch
import app.viewmodel.CoreComposeViewModel
import auth2.PatchUserDetailInfoUseCase
import ui.loadstate.LoadState
import ui.loadstate.UiEvent
import kotlinx.parcelize.Parcelize
import app.calrabex.CalraBexAction
import app.calrabex.CalraBexScreenState

class SocialCalraBexViewModel(
	private val patchUserDetailInfoUseCase: PatchUserDetailInfoUseCase,
) : CoreComposeViewModel<CalraBexScreenState?, UiEvent>() {

	/**
	 * No state exists before the first NavigateToSection.
	 */
	override fun initialState(): CalraBexScreenState? {
		return null
	}

	override fun handleEvent(event: UiEvent) {
		// Any UiEvent that is not a CalraBexAction throws ClassCastException here; actions not
		// listed are ignored.
		when (val action = event as CalraBexAction) {
			is CalraBexAction.NavigateToSection -> {
				// Replaces the state rather than reducing it, so an earlier status such as Failed
				// is discarded.
				setState {
					CalraBexScreenState(
						status = LoadState.Loaded,
						section = action.section,
					)
				}
			}

			is CalraBexAction.UpdateUserInfoSuccess -> {
				setState(SetLoadedReducer)
			}

			else -> Unit
		}
	}

	fun updateUserInfo(
		department: String? = null,
		facility: String? = null,
		position: String? = null,
		almaMater: String? = null,
	) {
		viewModelScope.launch {
			patchUserDetailInfoUseCase.run {
				// Every argument defaults to null, and each is passed into the updater unchanged.
				val updater = PatchMeReqBody.Updater(
					department = department,
					facility = facility,
					position = position,
					almaMater = almaMater,
				)
				val body = PatchMeReqBody(updater = updater)
				repository.patchMyUserInfo(body, true)
					.collect(UpdateUserInfoCollector(this@SocialCalraBexViewModel))
			}
		}
	}

	/**
	 * Parcelable section values in which the facility sections form their own sealed subtype, and
	 * only PharFacilitySection carries data.
	 */
	sealed class Section : Parcelable {
		@Parcelize
		data object DepartmentSection : Section()

		@Parcelize
		data object SpecialtySection : Section()

		@Parcelize
		data object PositionSection : Section()

		@Parcelize
		data object AlmaMaterSection : Section()

		sealed class FacilitySection : Section() {
			@Parcelize
			data object NurseFacilitySection : FacilitySection()

			@Parcelize
			data object ApenFacilitySection : FacilitySection()

			@Parcelize
			data class PharFacilitySection(val position: PharPosition) : FacilitySection()
		}
	}
}
