package app.mission.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.mapper.toUserDetailInfo
import app.models.PromotionType
import app.models.TicketStatus
import app.ui.components.ErrorView
import app.ui.components.ImagePanel
import com.alsaria.shop.mvvm.model.data.MissionData
import com.alsaria.shop.mvvm.model.data.MissionDetailInfo
import com.obtefen.gale.R
import repository.Result
import user.info.userInfoState
import viewmodel.MissionViewModel

/**
 * The mission screen's list: the banner, then one card per mission group (newbie, special, cycle,
 * then each combo), with a spacer before each card. While loading it shows the loading image, and
 * on failure the error with a retry.
 */
@Composable
fun missionList(
    viewModel: MissionViewModel,
    onItemClick: (MissionDetailInfo) -> Unit,
    onStatusClick: (MissionDetailInfo, TicketStatus) -> Unit,
    onRetry: () -> Unit
) {
    val state by viewModel.state.collectAsState()
    val userInfo = userInfoState.current().userDetailInfo?.toUserDetailInfo()

    when (val requestData = state.requestData) {
        is Result.Loading -> {
            ImagePanel(Modifier.fillMaxSize(), R.mipmap.image_loading)
        }

        is Result.Failure -> {
            ErrorView(requestData.message, onRetry, Modifier.fillMaxWidth())
        }

        is Result.Success -> {
            val data = requestData.data
            // Groups that are absent from the response get no card.
            val groups = listOfNotNull(
                data.newbie?.let { PromotionType.Newbie to it },
                data.special?.let { PromotionType.Special to it },
                data.cycle?.let { PromotionType.Cycle to it },
            ) + (data.combo ?: emptyList()).map { PromotionType.Combo to it }

            LazyColumn(modifier = Modifier.fillMaxSize().padding(bottom = 20.dp)) {
                item(content = MissionComposables.thumbnailItem)
                groups.forEach { (type, info) ->
                    item(content = MissionComposables.spacerItem)
                    item {
                        MissionCardView.Show(
                            missionType = type,
                            missionInfo = info,
                            remainedMs = info.remainedMs(type),
                            userInfo = userInfo,
                            onMissionIntroClick = onItemClick,
                            onActionClick = onStatusClick,
                            onRequiredRefresh = onRetry
                        )
                    }
                }
            }
        }
    }
}

/**
 * Milliseconds until the group changes: the next refresh of a cycle group, the expiry of a combo.
 * The server sends both times in seconds. Other groups have no countdown.
 */
private fun MissionData.MissionInfo.remainedMs(type: PromotionType): Long? = when (type) {
    PromotionType.Cycle -> nextRefreshAt?.let { it * 1000 - System.currentTimeMillis() }
    PromotionType.Combo -> expiredAt?.let { it * 1000 - System.currentTimeMillis() }
    else -> null
}
