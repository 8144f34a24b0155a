/*
 * Draws an equally weighted horizontal row of menu items in Compose and tracks which one is
 * selected. The menu list, selectedItemId, and each Menu's deselected and menuBadge values are
 * Compose state, so changes made through menus, setSelectedItemId, setSelected or setBadgeVisible
 * redraw the row. A tap only reports the menu to the listener and leaves the selection unchanged,
 * so the host must call setSelectedItemId itself. This class resolves the badge colors, and
 * drawMenuItem renders each item.
 */
package com.torletia.base.mvvm.view.bottomnavigation

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ripple as rememberRipple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.DefaultLifecycleObserver
import app.base.BaseCustomView
import app.ui.clickableWithIndication

class BottomNavigationComposableView(
    context: Context,
    attrs: AttributeSet?,
) : BaseCustomView(context, attrs, 0) {
    /**
     * A snapshot state list, so that replacing the menus recomposes the row.
     */
    private var menuList = mutableStateListOf<Menu>()
    private val selectedItemId = mutableIntStateOf(0)
    private var itemSelectedListener : ((Menu) -> Unit)? = null

    override val lifeCycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {}

    @Composable
    override fun composeContent() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            menuList.forEach { menu ->
                val menuBadge = menu.menuBadge.value
                // An item is drawn selected only if its id matches and no setSelected(false) has
                // marked it deselected since the last setSelectedItemId.
                val isMenuSelected = menu.menuId == selectedItemId.intValue && !menu.deselected.value
                // When the badge sets no color resource, it falls back to the theme error color
                // and that color's matching content color.
                val containerColor = menuBadge.badgeContainerColor?.let { colorResource(it) }
                    ?: MaterialTheme.colorScheme.error
                val contentColor = menuBadge.badgeContentColor?.let { colorResource(it) }
                    ?: contentColorFor(MaterialTheme.colorScheme.error)

                drawMenuItem(
                    menu,
                    isMenuSelected,
                    Modifier.weight(1f)
                        .fillMaxSize()
                        .clickableWithIndication(indication = rememberRipple(radius = 35.dp)) {
                            // The tap is reported here; selectedItemId stays as it was until
                            // setSelectedItemId is called.
                            itemSelectedListener?.invoke(menu)
                        },
                    isBadgeVisible = menuBadge.isVisible,
                    badgeCount = menuBadge.badgeNumber ?: 0,
                    containerColor = containerColor,
                    contentColor = contentColor
                )
            }
        }
    }

    /**
     * The getter returns a copy. The setter replaces the contents in place, so the same state list
     * keeps driving composition.
     */
    var menus: List<Menu>
        get() = menuList.toList()
        set(newMenus) {
            menuList.clear()
            menuList.addAll(newMenus)
        }

    fun getSelectedItemId(): Int = selectedItemId.intValue

    fun setSelectedItemId(id: Int) {
        selectedItemId.intValue = id
        // Clears every manual deselection, so the item with the new id is drawn selected.
        menuList.forEach { it.deselected.value = false }
    }

    fun setItemSelectedListener(onItemSelected: (Menu) -> Unit) {
        itemSelectedListener = onItemSelected
    }

    /**
     * deselected is declared in the class body, so it is not part of equals, hashCode or copy.
     */
    data class Menu(
        val menuId: Int,
        @param:DrawableRes val selectedIcon: Int,
        @param:DrawableRes val unselectedIcon: Int,
        @param:ColorRes val selectedIconColor: Int? = null,
        @param:ColorRes val unselectedIconColor: Int? = null,
        val menuBadge: MutableState<MenuBadge> = mutableStateOf(MenuBadge())
    ) {
        /** Set by setSelected(false): the item is drawn unselected until the next setSelectedItemId. */
        val deselected: MutableState<Boolean> = mutableStateOf(false)

        fun setSelected(selected: Boolean) {
            deselected.value = !selected
        }

        fun setBadgeVisible(visible: Boolean) {
            // MenuBadge is immutable, so a new copy is assigned; that lets the MutableState see
            // the change and recompose.
            menuBadge.value = menuBadge.value.copy(isVisible = visible)
        }
    }

    data class MenuBadge(
        val isVisible: Boolean = false,
        @param:ColorRes val badgeContainerColor: Int? = null,
        @param:ColorRes val badgeContentColor: Int? = null,
        val badgeNumber: Int? = null,
        val badgeDotSize: Int = 6
    )

    /**
     * Throws IllegalArgumentException when no menu has this id. If several menus share an id, the
     * first match is returned.
     */
    fun getMenuById(id: Int): Menu =
        menuList.find { it.menuId == id } ?: throw IllegalArgumentException("$id is not a valid view id")
}
