/*
 * Holds Compose button variants, each a Box whose modifier chain sets size, shape, fill, border
 * and click handling, with a Text label or caller content centered inside. The order of each chain
 * matters: where a variant clips, the clip comes before the fill and click handling so both follow
 * the rounded outline. In most variants, enabled both blocks clicks and swaps a color. The two
 * Button overloads are told apart by their parameters: one wraps arbitrary content in a fixed
 * square, the other shows a bordered text label with an optional shadow.
 */
package app.ui.components

import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.clickable as click
import androidx.compose.foundation.clickable as tappable

object Buttons {

    /**
     * Draws caller content centered in a height × height square clipped to shape, 40.dp on each
     * side by default. The minimum interactive size modifier comes first, so the touch area can be
     * larger than the drawn square.
     */
    @Composable
    fun Button(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        height: Dp = 40.dp,
        shape: Shape = RoundedCornerShape(50),
        enabled: Boolean = true,
        containerColor: Color = Color.Transparent,
        disabledContainerColor: Color = Color.Transparent,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        elevation: Indication = ripple(bounded = false, radius = 20.dp),
        content: @Composable () -> Unit
    ) {
        val paddedModifier = modifier
            .minimumInteractiveComponentSize()
            .size(height)
            .clip(shape)
        // Both the enabled and disabled fills default to transparent, so only the content shows
        // unless colors are passed. The fill uses RectangleShape because the clip above already
        // gives it its outline.
        val colorModifier = paddedModifier.background(
            if (enabled) containerColor else disabledContainerColor,
            RectangleShape
        )
        // The parameter named elevation is used as the click indication, by default an unbounded
        // ripple of radius 20.dp. The caller's interaction source is passed along with it, so
        // presses are reported to that source.
        val clickableModifier = colorModifier.click(
            interactionSource = interactionSource,
            indication = elevation,
            enabled = enabled,
            onClick = onClick
        )
        Box(
            modifier = clickableModifier,
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    }

    /**
     * Draws a single-line text label on a rounded fill. enabled switches both the fill and the
     * text between their normal and disabled colors.
     */
    @Composable
    fun TextButton(
        modifier: Modifier = Modifier,
        text: String,
        textSize: Int = 15,
        weight: FontWeight = FontWeight.Medium,
        onClick: () -> Unit,
        enabled: Boolean = true,
        containerColor: Color,
        contentColor: Color,
        disabledContainerColor: Color,
        disabledContentColor: Color,
        paddingVertical: Dp = 17.dp,
        paddingHorizontal: Dp = 10.dp,
        roundness: Dp = 50.dp,
    ) {
        // The wrapper is rebuilt only when onClick changes, so recompositions with the same
        // callback pass an identical lambda to the click modifier.
        val onClickWrapper = remember(onClick) {
            { onClick() }
        }
        Box(
            modifier = modifier
                .background(
                    color = if (enabled) containerColor else disabledContainerColor,
                    shape = RoundedCornerShape(roundness)
                )
                .tappable(enabled = enabled, onClick = onClickWrapper),
            contentAlignment = Alignment.Center
        ) {
            // Padding of 17.dp above and below and 10.dp on each side sets the label's size. Text
            // longer than one line is cut off with an ellipsis.
            Text(
                text = text,
                modifier = Modifier
                    .padding(vertical = paddingVertical)
                    .padding(horizontal = paddingHorizontal),
                color = if (enabled) contentColor else disabledContentColor,
                fontSize = textSize.sp,
                fontWeight = weight,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }

    /**
     * A pill button with a title between two frames: an outer frame of [outerBorderThickness]
     * (read as dp), then a 1.dp [borderColor] border around the [innerFrameColor] face.
     */
    @Composable
    fun FramedButton(
        modifier: Modifier = Modifier,
        text: String,
        fontSize: Int = 15,
        textColor: Color,
        innerFrameColor: Color,
        borderColor: Color,
        outerFrameColor: Color,
        outerBorderThickness: Float = 0f,
        enabled: Boolean = true,
        onClick: () -> Unit,
    ) {
        // The outer band shows only above and below the inner pill. With outerBorderThickness 6f,
        // the vertical padding is 6.dp / 3 = 2.dp, and the default 0f leaves no band.
        Box(
            modifier = modifier
                .background(outerFrameColor)
                .padding(vertical = outerBorderThickness.dp / 3, horizontal = 0.dp),
            contentAlignment = Alignment.Center
        ) {
            // Here enabled only stops clicks; the colors stay the same either way. The clip comes
            // before the click handling so its ripple stays inside the pill.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(50))
                    .border(1.dp, borderColor, RoundedCornerShape(50))
                    .background(innerFrameColor, RoundedCornerShape(50))
                    .clickable(enabled = enabled, onClick = onClick),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = text,
                    modifier = Modifier.padding(vertical = 12.dp, horizontal = 10.dp),
                    color = textColor,
                    fontSize = fontSize.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }

    /**
     * A full pill button: [backgroundColor] face with a [borderColor] border and the [title] in
     * [titleColor]; [contentColor] tints anything else drawn on it.
     */
    @Composable
    fun TitleButton(
        modifier: Modifier = Modifier,
        title: String,
        backgroundColor: Color,
        contentColor: Color,
        borderColor: Color,
        titleColor: Color,
        enabled: Boolean = true,
        onClick: () -> Unit,
    ) {
        // When disabled, the face is contentColor at 30% alpha instead of backgroundColor, and the
        // title keeps titleColor.
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(50))
                .border(1.dp, borderColor, RoundedCornerShape(50))
                .background(if (enabled) backgroundColor else contentColor.copy(alpha = 0.3f), RoundedCornerShape(50))
                .clickable(enabled = enabled, onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(vertical = 12.dp, horizontal = 10.dp),
                color = titleColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }

    /**
     * A text button: [text] in [contentColor] on a rounded [backgroundColor] face with a 1.dp
     * [borderColor] border and an [elevation] (dp) shadow; disabled it shows [disabledColor].
     * [height] (dp) is its minimum height.
     */
    @Composable
    fun Button(
        modifier: Modifier = Modifier,
        text: String,
        lines: Int = 1,
        onClick: () -> Unit,
        enabled: Boolean = true,
        cornerRadius: Float = 10f,
        backgroundColor: Color,
        contentColor: Color,
        borderColor: Color,
        disabledColor: Color,
        elevation: Float = 0f,
        height: Float = 40f,
    ) {
        // The same shape is reused by the shadow, clip, border and background, so all four share
        // the same corners.
        val shape = RoundedCornerShape(cornerRadius.dp)
        // The shadow comes before the clip so it falls outside the clipped area. defaultMinSize
        // lets the box grow past height, for example when lines above 1 lets the text wrap.
        Box(
            modifier = modifier
                .defaultMinSize(minHeight = height.dp)
                .shadow(elevation.dp, shape)
                .clip(shape)
                .border(1.dp, borderColor, shape)
                .background(if (enabled) backgroundColor else disabledColor, shape)
                .clickable(enabled = enabled, onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                modifier = Modifier.padding(vertical = 12.dp, horizontal = 10.dp),
                color = contentColor,
                fontSize = 15.sp,
                maxLines = lines,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
