/*
 * Renders one bottom-navigation item: an icon centered in the given modifier's bounds, with an
 * optional Material3 badge. The icon resource and its tint follow isSelected. A count of zero or
 * less makes the badge a fixed-size dot; larger counts are shown as text, capped at 999+. The
 * menu's color resources are used when set; otherwise the icon is left untinted.
 */
package com.torletia.base.mvvm.view.bottomnavigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * iconPadding is used as the icon's size in dp, and badgeOffset as the dot's diameter in dp.
 */
@Composable
fun drawMenuItem(
    menu: BottomNavigationComposableView.Menu,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    iconPadding : Float = 30f,
    isBadgeVisible:Boolean = false,
    badgeCount : Int = 0,
    badgeOffset : Int = 6,
    containerColor : Color = MaterialTheme.colorScheme.error,
    contentColor : Color = contentColorFor(containerColor)

) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        BadgedBox(
            badge = {
                if (isBadgeVisible){
                    // Without a count the badge is shown as a small fixed-size dot
                    val badgeModifier = if (badgeCount <= 0) Modifier.size(badgeOffset.dp) else Modifier
                    Badge(
                        badgeModifier,
                        containerColor = containerColor,
                        contentColor = contentColor
                    ) {
                        if (badgeCount > 0) {
                            // Counts from 1 to 998 are shown as they are; 999 and above read 999+,
                            // so 1200 is shown as 999+.
                            Text(if (badgeCount < 999) badgeCount.toString() else "999+")
                        }
                    }
                }
            }
        ) {
            val icon = if (isSelected) menu.selectedIcon else menu.unselectedIcon
            val iconColor: Color =
                (if (isSelected) menu.selectedIconColor else menu.unselectedIconColor)?.let {
                    colorResource(
                        id = it
                    )
                }
                    ?: Color.Unspecified
            Icon(
                painter = painterResource(icon),
                contentDescription = menu.menuId.toString(),
                modifier = Modifier.size(iconPadding.dp),
                tint = iconColor
            )
        }
    }
}
