/*
 * Renders one mission as a card with a progress bar, a reward and an action button.
 * renderMissionCard turns a MissionDetailInfo into plain display values: title, status, icons,
 * type label, reward and dimming. It passes them to renderMissionContent, which only lays them out
 * and sends clicks back through the callbacks it receives. The remaining time is the one piece of
 * state shared between the two. It lives in a remembered value that the countdown timer updates,
 * and each recomposition reads it into the badge text.
 */
package app.mission.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import analytics.AnalyticsProviders
import app.models.Currency
import app.models.MissionAction
import app.models.PromotionType
import app.models.TicketStatus
import app.shop.getMissionStatus
import app.ui.components.ComposeCountDownTimer as CountDownTimer
import app.ui.components.RoundIconButton
import app.extension.clickableArea
import app.extension.formatDaysHoursMinutesSeconds as formatRemainingTime
import com.alsaria.auth.model.data.user.IUserInfo
import com.alsaria.shop.mvvm.model.data.MissionDetailInfo
import com.alsaria.shop.mvvm.model.data.MissionProgress
import com.obtefen.gale.R
import kotlin.math.min

/**
 * Shows UnknownMissionCard when the mission has no action. Otherwise it builds every display value
 * here, so renderMissionContent does no mission logic of its own. Both click callbacks receive the
 * mission, and the action callback also receives the status computed in this same composition.
 */
@Composable
fun renderMissionCard(
    mission: MissionDetailInfo,
    remainingTime: Long?,
    info: IUserInfo?,
    onMissionIntroClick: (MissionDetailInfo) -> Unit,
    onActionClick: (MissionDetailInfo, TicketStatus) -> Unit,
    onRequiredRefresh: () -> Unit
) {
    val action = mission.action
    if (action == null) {
        UnknownMissionCard()
    } else {
        // remember has no key, so the state keeps its first value across recompositions. A new
        // remainingTime argument does not reset it; it is changed only by the timer's onTick.
        val remaining = remember { mutableStateOf(remainingTime) }
        // With a null remainingTime no timer is composed, so this card never calls
        // onRequiredRefresh.
        if (remainingTime != null) {
            // Keeps the shown remaining time in sync and asks for a refresh when it runs out
            CountDownTimer(
                remainingTime,
                onTick = { remaining.value = it },
                onFinished = { onRequiredRefresh() }
            )
        }
        // This status drives the title, the icon, the button and the click callback. The dimming
        // below reads mission.progress.status directly instead.
        val status = mission.getMissionStatus(AnalyticsProviders.hostApp.current, info)
        // mission.title is used as a format pattern filled with the target level. It is left
        // unformatted when progress has no index. For example, title "Reach %d", level [5, 10, 20]
        // and index 1 give "Reach 10"; a Closed mission gives "Reach 20" from the last level.
        val title = if (mission.progress.index == null) {
            mission.title
        } else if (status == TicketStatus.Closed) {
            String.format(mission.title, mission.level?.last())
        } else {
            // getOrNull returns null when the index is past the end of level, and that null is
            // what gets formatted.
            String.format(mission.title, mission.level?.getOrNull(mission.progress.index!!))
        }
        val hasSubtitle = !mission.subtitle.isNullOrEmpty()
        // A null type gives no label resource. Special missions get a separate time-limited label
        // when expiredAt is set.
        val typeRes = when (mission.type) {
            null -> null
            PromotionType.Newbie -> R.string.mission_type_newbie
            PromotionType.Special -> {
                if (mission.expiredAt == null) {
                    R.string.mission_type_special
                } else {
                    R.string.mission_type_special_time_limited
                }
            }
            PromotionType.Cycle -> R.string.mission_type_cycle
            PromotionType.Combo -> R.string.mission_type_combo
        }
        // Only Completed and Closed missions show the action's full icon; every other status shows
        // its disabled variant.
        val iconRes = if (status != TicketStatus.Completed && status != TicketStatus.Closed) {
            action.iconDisable
        } else {
            action.icon
        }
        // Closed missions are drawn at 60% opacity. renderMissionContent applies this to the whole
        // card.
        val alpha = if (mission.progress.status == TicketStatus.Closed) 0.6f else 1.0f
        val awards = mission.awards
        // Awards take precedence over coins, and a zero amount counts as no reward. For example,
        // awards 0 and coins 50 give Coins and 50. When both are null or zero, both values stay
        // null and no reward is shown.
        val currency: Currency?
        val rewardAmount: Int?
        if (awards != null && awards != 0) {
            currency = Currency.Awards
            rewardAmount = mission.awards
        } else {
            val coins = mission.coins
            if (coins != null && coins != 0) {
                currency = Currency.Coins
                rewardAmount = mission.coins
            } else {
                currency = null
                rewardAmount = null
            }
        }
        renderMissionContent(
            title = title,
            hasSubtitle = hasSubtitle,
            type = mission.type,
            action = action,
            iconRes = iconRes,
            typeRes = typeRes,
            status = status,
            level = mission.level,
            progress = mission.progress,
            rewardAmount = rewardAmount,
            rewardType = currency,
            remainingMs = remaining.value,
            onHelpClick = { onMissionIntroClick(mission) },
            onActionClick = { onActionClick(mission, status) },
            contentAlpha = alpha
        )
    }
}

/**
 * Lays out a white rounded card plus an optional type badge that straddles the card's top edge. It
 * is stateless: everything comes in as parameters, and clicks go out through onHelpClick and
 * onActionClick. cornerRadius comes first and has a default, so callers pass the other arguments
 * by name.
 */
@Composable
fun renderMissionContent(
    cornerRadius: Dp = 20.dp,
    title: String,
    hasSubtitle: Boolean,
    type: PromotionType?,
    action: MissionAction?,
    iconRes: Int?,
    typeRes: Int?,
    status: TicketStatus,
    level: List<Int>?,
    progress: MissionProgress,
    rewardAmount: Int?,
    rewardType: Currency?,
    remainingMs: Long?,
    onHelpClick: () -> Unit,
    onActionClick: () -> Unit,
    contentAlpha: Float
) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // tag is attached only when the type is Newbie or Special; otherwise only the card ref is
        // used.
        val (card, tag) = createRefs()
        // alpha comes before background and border, so the dimming covers the fill, the border and
        // all content. The border colour is colorObvious2 for CompleteAll. Otherwise it is gray
        // for Combo and Cycle and primary for every other type, including null.
        Box(
            modifier = Modifier
                .constrainAs(card) {
                    top.linkTo(parent.top)
                }
                .fillMaxWidth()
                .alpha(contentAlpha)
                .background(Color.White, RoundedCornerShape(cornerRadius))
                .border(
                    2.dp,
                    colorResource(
                        if (action == MissionAction.CompleteAll) {
                            R.color.colorObvious2
                        } else if (type != PromotionType.Combo && type != PromotionType.Cycle) {
                            R.color.colorPrimary
                        } else {
                            R.color.colorGray5
                        }
                    ),
                    RoundedCornerShape(cornerRadius)
                )
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With no iconRes the disabled icon of CompleteData is shown. The content
                // description is the action's value, or null when action is null.
                Image(
                    painter = painterResource(iconRes ?: MissionAction.CompleteData.iconDisable),
                    contentDescription = action?.value,
                    modifier = Modifier
                        .width(30.dp)
                        .height(30.dp)
                )
                Spacer(Modifier.width(10.dp))
                // The weights split the width left after the icon and spacers 2:1 between this
                // column and the reward/button column.
                Column(Modifier.weight(2f, true)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The title fills the width the help button leaves and ellipsizes on one
                        // line, so the button stays visible.
                        Text(
                            text = title,
                            modifier = Modifier.weight(1f, true),
                            color = colorResource(R.color.colorAccent),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // The help button appears only when the mission has a subtitle, and it
                        // opens the mission intro.
                        if (hasSubtitle) {
                            RoundIconButton(
                                onClick = { onHelpClick() },
                                modifier = Modifier
                                    .width(30.dp)
                                    .height(30.dp)
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.ic_mission_help),
                                    contentDescription = null
                                )
                            }
                        }
                    }
                    if (level != null) {
                        // The target is the last level when status is Closed. Otherwise it is the
                        // level at progress.index, treating a null index as 0, and it falls back
                        // to 0 when that index is out of range.
                        val target = if (status == TicketStatus.Closed) {
                            level.last()
                        } else {
                            level.getOrNull(progress.index ?: 0) ?: 0
                        }
                        // This check reads progress.status, while the target above reads status.
                        // In progress, the count is capped at the target; once completed or closed
                        // it shows the full target. For example, level [5, 10, 20], index 1 and
                        // progress 14 give 10/10, while progress 7 gives 7/10 and a 0.7 bar.
                        val current = if (progress.status != TicketStatus.Closed && progress.status != TicketStatus.Completed) {
                            min(target, progress.progress ?: 0)
                        } else {
                            target
                        }
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 10.dp)
                        ) {
                            LinearProgressIndicator(
                                progress = { if (current == 0) 0f else current.toFloat() / target },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(10.dp),
                                color = colorResource(R.color.colorObvious1),
                                trackColor = colorResource(R.color.colorGray5),
                                strokeCap = StrokeCap.Round
                            )
                            Text(
                                text = "$current/$target",
                                modifier = Modifier.align(Alignment.Center),
                                color = colorResource(R.color.colorObvious2),
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
                Spacer(Modifier.width(10.dp))
                Column(
                    modifier = Modifier.weight(1f, true),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A reward is shown only when both amount and type are present; the !! below
                    // relies on this check.
                    val hasReward = rewardAmount != null && rewardType != null
                    if (hasReward) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Image(
                                painter = painterResource(rewardType!!.icon),
                                contentDescription = rewardType.value,
                                modifier = Modifier
                                    .width(28.dp)
                                    .height(28.dp)
                            )
                            Text(
                                text = rewardAmount.toString(),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        Spacer(Modifier.height(5.dp))
                    }
                    // Completed and Closed replace this label only when there is a reward. A
                    // finished mission without a reward keeps the "finished" text.
                    var buttonTextRes = R.string.mission_button_finished
                    val buttonTextColorRes: Int
                    val buttonModifier: Modifier
                    // Completed gets a filled highlight button and Closed a filled gray one. Every
                    // other status falls to the outlined else branch.
                    when (status) {
                        TicketStatus.Completed -> {
                            if (hasReward) {
                                buttonTextRes = R.string.mission_button_redeem
                            }
                            buttonModifier = Modifier.background(
                                colorResource(R.color.colorObvious2),
                                RoundedCornerShape(180.dp)
                            )
                            // This is the platform's white colour resource, not one of the app's
                            // own.
                            buttonTextColorRes = android.R.color.white
                        }
                        TicketStatus.Closed -> {
                            if (hasReward) {
                                buttonTextRes = R.string.mission_button_already_redeemed
                            }
                            buttonModifier = Modifier.background(
                                colorResource(R.color.colorGray3),
                                RoundedCornerShape(180.dp)
                            )
                            buttonTextColorRes = android.R.color.white
                        }
                        else -> {
                            // Unfinished CompleteAll missions get a gray outline and the
                            // "unfinished" text. All other open missions get a highlighted outline
                            // and the "go mission" text.
                            if (action == MissionAction.CompleteAll) {
                                buttonModifier = Modifier
                                    .background(Color.White, RoundedCornerShape(180.dp))
                                    .border(2.dp, colorResource(R.color.colorGray5), RoundedCornerShape(180.dp))
                                buttonTextRes = R.string.mission_button_unfinished
                                buttonTextColorRes = R.color.colorGray3
                            } else {
                                buttonModifier = Modifier
                                    .background(Color.White, RoundedCornerShape(180.dp))
                                    .border(2.dp, colorResource(R.color.colorObvious2), RoundedCornerShape(180.dp))
                                buttonTextRes = R.string.mission_button_go_mission
                                buttonTextColorRes = R.color.colorObvious2
                            }
                        }
                    }
                    // The button is clickable in every status; the caller decides what to do from
                    // the status it receives. Because the padding comes before clickableArea, the
                    // click target is the area inside the 5 dp padding.
                    Box(
                        modifier = buttonModifier
                            .fillMaxWidth()
                            .padding(5.dp)
                            .clickableArea { onActionClick() }
                    ) {
                        Text(
                            text = stringResource(buttonTextRes),
                            modifier = Modifier.align(Alignment.Center),
                            color = colorResource(buttonTextColorRes),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
        // Type badge shown on top of the card for newbie and special missions
        if (type == PromotionType.Newbie || type == PromotionType.Special) {
            // Linking both top and bottom to the card's top centres the badge on that edge, so
            // half of it sits above the card. The start padding comes before paint, so the
            // background image starts 15 dp in. The inner padding spaces the text within the
            // image.
            Box(
                modifier = Modifier
                    .constrainAs(tag) {
                        top.linkTo(card.top)
                        bottom.linkTo(card.top)
                    }
                    .padding(start = 15.dp)
                    .paint(
                        painterResource(R.drawable.image_mission_title_background),
                        contentScale = ContentScale.FillBounds
                    )
                    .padding(horizontal = 20.dp, vertical = 5.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A null typeRes shows an empty label, but the badge background is still
                    // drawn.
                    val typeText = typeRes?.let { stringResource(it) }
                    Text(
                        text = typeText ?: "",
                        color = colorResource(R.color.colorFemale),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The countdown appears only while remainingMs is non-null, next to the type
                    // label. It uses the current Android context for formatting.
                    if (remainingMs != null) {
                        Spacer(Modifier.width(5.dp))
                        Text(
                            text = formatRemainingTime(LocalContext.current as Context, remainingMs),
                            color = colorResource(R.color.colorFemale),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    }
}
