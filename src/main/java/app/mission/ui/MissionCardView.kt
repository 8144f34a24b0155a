/*
 * Draws a white rounded card for one mission group: a title, an optional subtitle, a timing line,
 * then one entry per mission handed to renderMissionCard. When remainedMs is present, the
 * countdown effect writes each tick into the remembered nextRefreshAt and calls onRequiredRefresh
 * when it finishes, so the caller can reload the data. Each mission's remaining time is worked out
 * from its expiredAt in seconds against the current clock. The intro and action callbacks are
 * passed unchanged to every mission entry.
 */
package app.mission.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alsaria.auth.model.data.user.IUserInfo
import com.alsaria.shop.mvvm.model.data.MissionData
import com.alsaria.shop.mvvm.model.data.MissionDetailInfo
import com.obtefen.gale.R
import app.models.PromotionType
import app.models.TicketStatus
import app.ui.components.ComposeCountDownTimer as TimerLaunchEffect
import app.util.timeByDateTime

object MissionCardView {
    @Composable
    fun Show(
        cornerRadius: Dp = 20.dp,
        missionType: PromotionType,
        missionInfo: MissionData.MissionInfo,
        remainedMs: Long?,
        userInfo: IUserInfo?,
        onMissionIntroClick: (MissionDetailInfo) -> Unit,
        onActionClick: (MissionDetailInfo, TicketStatus) -> Unit,
        onRequiredRefresh: () -> Unit
    ) {
        // remember has no key, so this takes remainedMs only on first composition. After that only
        // the timer's onTick changes it, and a new remainedMs from the caller does not reset it by
        // itself.
        var nextRefreshAt by remember { mutableStateOf(value = remainedMs) }

        // The countdown runs only while remainedMs is non-null. If remainedMs is null on first
        // composition, nextRefreshAt stays null and the timing line below is not shown.
        remainedMs?.let { ms ->
            TimerLaunchEffect(
                millis = ms,
                onTick = {
                    nextRefreshAt = it
                },
                onFinished = {
                    onRequiredRefresh()
                }
            )
        }

        // The background comes before the padding, so the white rounded shape covers the 10dp side
        // and 30dp vertical insets and the content sits inside them.
        val cardModifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(cornerRadius)
            )
            .padding(horizontal = 10.dp, vertical = 30.dp)
        val titleModifier = Modifier.fillMaxWidth()
        val ctx = LocalContext.current
        // A null title or subtitle becomes an empty string, and an empty subtitle skips the
        // subtitle block entirely.
        val title = missionInfo.title ?: ""
        val subtitle = missionInfo.subtitle ?: ""
        Box(modifier = cardModifier) {
            // For Cycle missions the title is a fixed string resource and missionInfo.title is
            // ignored. Other types show missionInfo.title on a single line with an ellipsis.
            Column {
                //title
                Text(
                    text = if (missionType === PromotionType.Cycle)
                        stringResource(R.string.mission_type_cycle) else title,
                    modifier = titleModifier,
                    color = colorResource(R.color.colorPrimaryDark),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(5.dp))

                // The subtitle and its 5dp spacer sit in the same block, so a missing subtitle
                // leaves no gap.
                if (subtitle.isNotEmpty()) {
                    //subTitle
                    Text(
                        text = subtitle,
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.colorGray3),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                }

                // The line appears whenever nextRefreshAt is non-null. Cycle shows a next-refresh
                // text and Combo shows an expiry text. Any other type gets an empty Text that
                // still takes its row and the 10dp spacer. A null from timeByDateTime is formatted
                // in as an empty string.
                nextRefreshAt?.let {
                    Text(
                        text = when (missionType) {
                            PromotionType.Cycle -> stringResource(
                                R.string.mission_cycle_next_refresh_at,
                                timeByDateTime(ctx, it) ?: ""
                            )

                            PromotionType.Combo -> stringResource(
                                R.string.mission_combo_expired_at,
                                timeByDateTime(ctx, it) ?: ""
                            )

                            else -> ""
                        },
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.colorGray3),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                }

                Column {
                    // A null missions list renders nothing. The remaining time is expiredAt in
                    // seconds times 1000 minus the current time in milliseconds. For example,
                    // expiredAt 500 with the clock at 400,000 ms gives 100,000 ms. An expiry
                    // already past gives a negative value, and a null expiredAt passes null. This
                    // is recomputed on every recomposition.
                    missionInfo.missions?.forEachIndexed { index, it ->
                        renderMissionCard(
                            it,
                            it.expiredAt?.let { sec ->
                                return@let sec * 1000 - System.currentTimeMillis()
                            },
                            userInfo,
                            onMissionIntroClick,
                            onActionClick,
                            onRequiredRefresh
                        )
                        // The spacer goes only between entries, so nothing is added after the last
                        // mission.
                        if (index != missionInfo.missions.lastIndex) {
                            Spacer(modifier = Modifier.height(10.dp))
                        }
                    }
                }
            }
        }
    }
}
