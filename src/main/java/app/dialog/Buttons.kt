/*
 * Two composable wrappers over Buttons.Button. TextButton fixes every style value and stretches to
 * full width. TextButtonStyled passes each of its arguments straight through, with defaults read
 * from color resources.
 */
package app.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.ui.components.Buttons


/**
 * The caller's modifier is extended with fillMaxWidth, so the button always takes the full width
 * its constraints allow. Lines and cornerRadius are not passed, so Buttons.Button's own defaults
 * apply to them.
 */
@Composable
fun TextButton(
	text:String,
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
	enabled: Boolean = true,
) {
	Buttons.Button(
		modifier = modifier.fillMaxWidth(),
		text = text,
		onClick = onClick,
		enabled = enabled,
		backgroundColor = colorResource(com.obtefen.gale.R.color.colorFemale),
		contentColor = Color.White,
		borderColor = colorResource(com.obtefen.gale.R.color.colorGray4),
		disabledColor = colorResource(com.obtefen.gale.R.color.colorGray3),
		elevation = 10f,
		height = 5f
	)
}

/**
 * The default colors come from colorResource, so they resolve against the current resources on
 * each composition. The modifier is passed unchanged, which leaves width to the caller.
 */
@Composable
fun TextButtonStyled(
	modifier: Modifier = Modifier,
	text: String,
	lines: Int = 15,
	onClick: () -> Unit,
	enabled: Boolean = true,
	backgroundColor: Color = colorResource(com.obtefen.gale.R.color.colorObvious2),
	contentColor: Color = Color.White,
	borderColor: Color = colorResource(com.obtefen.gale.R.color.colorGray4),
	disabledColor: Color = colorResource(com.obtefen.gale.R.color.colorGray3),
	elevation: Float = 17f,
	cornerRadius: Float = 10f,
	height: Float = 50f
) {
	Buttons.Button(
		modifier = modifier,
		text = text,
		lines = lines,
		onClick = onClick,
		enabled = enabled,
		cornerRadius = cornerRadius,
		backgroundColor = backgroundColor,
		contentColor = contentColor,
		borderColor = borderColor,
		disabledColor = disabledColor,
		elevation = elevation,
		height = height
	)
}
