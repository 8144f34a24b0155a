package app.mission.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alsaria.auth.model.data.user.UserDetailInfo
import com.alsaria.shop.mvvm.model.data.MissionData
import com.alsaria.shop.mvvm.model.data.MissionDetailInfo
import app.models.PromotionType
import app.models.TicketStatus

/**
 * LazyItemScope extension function to render an individual cycle mission item.
 *
 * A spacer is placed above the [MissionCardView], which is shown with [PromotionType.Cycle]
 * and receives the given mission data and callbacks.
 *
 * @param missionInfo The metadata for the specific mission.
 * @param userId The user ID or null.
 * @param userDetailInfo The user's details passed on to the card.
 * @param onItemClick Provides the tapped [MissionDetailInfo].
 * @param onDetailClick Provides the [MissionDetailInfo] and a [TicketStatus] for an action.
 * @param onRetry Passed on to the card.
 */
@Composable
fun LazyItemScope.MissionItemContent(
    missionInfo: MissionData.MissionInfo,
    userId: Long?,
    userDetailInfo: UserDetailInfo,
    onItemClick: (MissionDetailInfo) -> Unit,
    onDetailClick: (MissionDetailInfo, TicketStatus) -> Unit,
    onRetry: () -> Unit
) {
    // Adds 20.dp above each card so consecutive cycle missions in the list are spaced apart.
    Spacer(Modifier.height(20.dp))
    // The leading 0f and PromotionType.Cycle are fixed for every item; all other arguments are
    // forwarded to the card unchanged.
    MissionCardView.Show(0.dp,
        PromotionType.Cycle, missionInfo,
        userId, userDetailInfo, onItemClick,
        onDetailClick, onRetry
    )
}
