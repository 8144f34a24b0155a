/*
 * Builds a centre-aligned Material 3 top app bar with one navigation slot and one actions slot,
 * each a square clickable box. When onBack is given, it handles the system back gesture and
 * navigation taps. Otherwise a navigation tap goes to the activity's back dispatcher. Each color
 * parameter replaces the scheme default unless it equals Color.Unspecified. Because the parameters
 * default to Transparent, a caller must pass Unspecified to get the scheme color.
 */
package app.ui.components

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import androidx.compose.ui.graphics.Color

import androidx.compose.foundation.layout.RowScope

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp


@Composable
fun TopAppBar(containerColor: Color = Color.Transparent, title: @Composable () -> Unit = {}, titleColor: Color = Color.Transparent, navigationIcon: @Composable () -> Unit = {}, navigationIconColor: Color = Color.Transparent, navigationHeight: Float = 40f, onBack: (() -> Unit)? = null, actions: @Composable () -> Unit = {}, actionIconColor: Color = Color.Transparent, actionsHeight: Float = 40f, onNavigate: () -> Unit = {}) {
    val navigation = LocalOnBackPressedDispatcherOwner.current
    // This is null when no dispatcher owner is provided. In that case, with onBack null, a
    // navigation tap does nothing.
    val router = navigation?.onBackPressedDispatcher

    if (onBack != null) {
        // The back handler is composed only while onBack is non-null, so the system back gesture
        // falls through to other handlers otherwise.
        BackHandler(onBack = remember(onBack) { { onBack() } })
    }

    val unspecified = Color.Unspecified
    // The scheme's default colors of a center-aligned top app bar.
    val baseColorTokens = TopAppBarDefaults.centerAlignedTopAppBarColors()

    val colorTokens = TopAppBarColors(
        containerColor = if (containerColor != unspecified) containerColor else baseColorTokens.containerColor,
        scrolledContainerColor = if (unspecified != unspecified) unspecified else baseColorTokens.scrolledContainerColor,
        navigationIconContentColor = if (navigationIconColor != unspecified) navigationIconColor else baseColorTokens.navigationIconContentColor,
        titleContentColor = if (titleColor != unspecified) titleColor else baseColorTokens.titleContentColor,
        actionIconContentColor = if (actionIconColor != unspecified) actionIconColor else baseColorTokens.actionIconContentColor
    )

    val navSlot: @Composable () -> Unit = {
        BarButton(
            onClick = { if (onBack != null) onBack() else router?.onBackPressed() },
            width = navigationHeight,
            content = { navigationIcon() }
        )
    }

    // All of the actions content sits in one BarButton, so the whole actions area is a single tap
    // target that runs onNavigate.
    val actionsSlot: @Composable RowScope.() -> Unit = {
        BarButton(
            onClick = remember(onNavigate) { { onNavigate() } },
            width = actionsHeight,
            content = { actions() }
        )
    }

    CenterAlignedTopAppBar(
        title = title,
        navigationIcon = navSlot,
        actions = actionsSlot,
        colors = colorTokens
    )
}

/**
 * A square slot of [width] dp that runs [onClick] when tapped and centres its content.
 */
@Composable
private fun BarButton(onClick: () -> Unit, width: Float, content: @Composable () -> Unit) {
    // size sets both width and height, so the slot is square. Since clickable comes after size,
    // the touch area matches the square.
    Box(
        modifier = Modifier.size(width.dp).clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}
