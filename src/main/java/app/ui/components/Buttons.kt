package app.ui.components

import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.extension.click
import app.extension.tappable

object Buttons {

    /**
     * The default ripple radius of 20.dp is half the default height of 40.dp.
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
        elevation: Indication = rememberRipple(bounded = false, radius = 20.dp),
        content: @Composable () -> Unit
    ) {
        // Order matters here. minimumInteractiveComponentSize keeps the touch target at least the
        // Material minimum, while size(height) draws a height-by-height square inside it. Clip
        // comes after size, so the default 50 percent corner shape turns that square into a
        // circle.
        val paddedModifier = modifier
            .minimumInteractiveComponentSize()
            .size(height)
            .clip(shape)
        // The shape is already clipped above, so a plain rectangle background is enough.
        val colorModifier = paddedModifier.background(
            if (enabled) containerColor else disabledContainerColor,
            RectangleShape
        )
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
        // The wrapper is recreated only when onClick changes, so the same lambda instance is kept
        // across recompositions.
        val onClickWrapper = remember(onClick) {
            { onClick() }
        }
        // The background covers the text plus its padding. A corner larger than half the height is
        // reduced by the shape, so 50.dp gives pill ends up to 100.dp tall.
        Box(
            modifier = modifier
                .background(
                    color = if (enabled) containerColor else disabledContainerColor,
                    shape = RoundedCornerShape(roundness)
                )
                .tappable(enabled = enabled, onClick = onClickWrapper),
            contentAlignment = Alignment.Center
        ) {
            // The text stays on one line and is ellipsized when it does not fit. textSize is read
            // as sp.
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
}
