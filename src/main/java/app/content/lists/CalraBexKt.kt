/*
 * Chooses the selectable career entries for one app and one profile section. It branches on the
 * app context, then on the section, and returns an enum's full entries, a filtered subset, or a
 * list picked by the chosen pharmacy position. Any pairing it does not handle gets an empty list.
 * Being @Composable, it can only be called from composition.
 */
package app.content.lists

import androidx.compose.runtime.Composable
import apen.AlmaMaterEntries
import department.DepartmentEntries
import apen.FacilityEntries
import apen.PositionEntries
import config.AppContext
import cp.SocialCalraBexViewModel
import com.alsaria.social.mvvm.model.data.enums.career.phar.PharAlmaMater
import com.alsaria.social.mvvm.model.data.enums.career.phar.PharHospitalFacility
import com.alsaria.social.mvvm.model.data.enums.career.phar.PharIndustryFacility
import com.alsaria.social.mvvm.model.data.enums.career.phar.PharOtherFacility
import com.alsaria.social.mvvm.model.data.enums.career.phar.PharPharmacyFacility
import com.alsaria.social.mvvm.model.data.enums.career.phar.PharPosition
import nstation.NstationAlmaMater
import nstation.NstationDepartment
import nstation.NstationFacility
import user.info.LocalUserRepository as UserInfoHolder

/**
 * 獲取職業資訊列表
 *
 * @param app 應用上下文
 * @param section 職業章節類型
 * @return 職業資訊列表
 */
@Composable
fun getCalraBexEntries(
    app: AppContext,
    section: SocialCalraBexViewModel.Section
): List<CalraBex> {
    // This when is used as a value and has no else branch, so it must cover every AppContext. Each
    // enum's entries are returned as List<CalraBex>, so those enum types must implement it.
    return when (app) {
        AppContext.Apen -> when (section) {
            SocialCalraBexViewModel.Section.AlmaMaterSection -> AlmaMaterEntries.entries
            SocialCalraBexViewModel.Section.DepartmentSection -> DepartmentEntries.entries
            is SocialCalraBexViewModel.Section.FacilitySection -> FacilityEntries.entries
            // The current user's detail info is fetched, but the block yields
            // PositionEntries.entries whatever that value is.
            SocialCalraBexViewModel.Section.PositionSection -> {
                UserInfoHolder.current.getUserDetailInfo().let { PositionEntries.entries }
            }
            else -> emptyList()
        }
        AppContext.Nstation -> when (section) {
            SocialCalraBexViewModel.Section.AlmaMaterSection -> NstationAlmaMater.entries
            SocialCalraBexViewModel.Section.DepartmentSection -> NstationDepartment.entries
            is SocialCalraBexViewModel.Section.FacilitySection -> {
                // Every Nstation facility except NURSING_STUDENT is offered, kept in enum order.
                NstationFacility.entries.filterNot { it == NstationFacility.NURSING_STUDENT }
            }
            else -> emptyList()
        }
        // Phar has no department branch. DepartmentSection, and any FacilitySection other than
        // PharFacilitySection, fall to the else and give an empty list.
        AppContext.Phar -> when (section) {
            SocialCalraBexViewModel.Section.AlmaMaterSection -> PharAlmaMater.entries
            SocialCalraBexViewModel.Section.PositionSection -> PharPosition.entries
            is SocialCalraBexViewModel.Section.FacilitySection.PharFacilitySection -> {
                // The facility list follows the position carried by the section. Used as a value,
                // this when must cover every PharPosition, and it names four.
                when (section.position) {
                    PharPosition.Hospital -> PharHospitalFacility.entries
                    PharPosition.Pharmacy -> PharPharmacyFacility.entries
                    PharPosition.PharIndustry -> PharIndustryFacility.entries
                    PharPosition.Other -> PharOtherFacility.entries
                }
            }
            else -> emptyList()
        }
    }
}
