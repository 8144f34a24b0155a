/*
 * Holds composable lambdas as properties of one object, so each lambda is created once and reused
 * rather than rebuilt at every call site.
 */
package app.dialog

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal object ComposableSingletons {
	val emptyContent: @Composable () -> Unit = {}
	
	/**
	 * Forwards the received padding values unchanged to HiringContent.
	 */
	val paddingContent: @Composable (PaddingValues) -> Unit = { paddingValue ->
		HiringContent(paddingValue)
	}

	/**
	 * Back-arrow icon drawn at a fixed 30 dp and tinted with colorPrimaryDark.
	 */
	val navigateUpIcon: @Composable () -> Unit = {
		Icon(
			painter = painterResource(id = com.obtefen.gale.R.drawable.icon_round_arrow_back),
			contentDescription = "navigate up",
			modifier = Modifier
				.size(30.dp),
			tint = colorResource(com.obtefen.gale.R.color.colorPrimaryDark),
		)
	}
}
