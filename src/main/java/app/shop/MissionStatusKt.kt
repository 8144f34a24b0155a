/*
 * Works out a mission's ticket status, overriding the stored progress for the two
 * profile-completion actions. CompleteData is judged by user fields that vary with character and
 * app. CompleteSpecial only counts for Apen. Any other action returns progress.status unchanged. A
 * profile action whose fields are not yet filled falls through to Progress.
 */
package app.shop

import com.alsaria.auth.model.data.user.IUserInfo
import com.alsaria.shop.mvvm.model.data.MissionDetailInfo
import app.models.MissionAction
import app.models.TicketStatus
import config.AppContext

fun MissionDetailInfo.getMissionStatus(
    app: AppContext,
    user: IUserInfo?,
): TicketStatus {
    // update if already finished (1) 完善學校、科別資料 (2) 設定專長
    if (action == MissionAction.CompleteData) {
        when(user?.character) {
            // Students need only a school to complete this mission.
            app.studentCharacter -> {
                if (!user.almaMater.isNullOrEmpty())
                    return TicketStatus.Completed
            }
            // The other character never completes this mission and always falls through to
            // Progress.
            app.otherCharacter -> { }
            else -> when(app) {
                AppContext.Apen -> {
                    if (!user?.almaMater.isNullOrEmpty() &&
                        !user?.facility.isNullOrEmpty() &&
                        !user?.department.isNullOrEmpty()
                    ) return TicketStatus.Completed
                }
                AppContext.Phar -> {
                    if (!user?.almaMater.isNullOrEmpty() &&
                        !user?.facility.isNullOrEmpty() &&
                        !user?.department.isNullOrEmpty()
                    ) return TicketStatus.Completed
                }
                // Nstation requires position where the other apps require department.
                AppContext.Nstation -> {
                    if (!user?.almaMater.isNullOrEmpty() &&
                        !user?.facility.isNullOrEmpty() &&
                        !user?.position.isNullOrEmpty()
                    ) return TicketStatus.Completed
                }
            }
        }
    } else if (action == MissionAction.CompleteSpecial) {
        if (app == AppContext.Apen) {
            // Either specialties or clinics is enough. Other apps always stay in Progress for this
            // mission.
            if (!user?.specialties.isNullOrEmpty() ||
                !user?.clinics.isNullOrEmpty()
            ) return TicketStatus.Completed
        }
    } else {
        return progress.status
    }

    return TicketStatus.Progress
}
