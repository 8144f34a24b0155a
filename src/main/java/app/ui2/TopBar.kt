/*
 * Builds a Material 3 top app bar with a 15sp title in the accent colour and a back icon that
 * calls onNavigationClick. Its colours are taken from Color.d and Color.h. An optional scroll
 * behaviour can be passed through to the bar.
 */
package app.ui2

import androidx.compose.foundation.layout.g_2
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obtefen.gale.R
import app.extension.q_2
import androidx.compose.ui.graphics.Color
import r2.r_2

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(titleText: String, modifier: Modifier = Modifier, onNavigationClick: () -> Unit = {}, scrollBehavior: TopAppBarScrollBehavior? = null) {
    val barColor = Color.d
    val contentColor = Color.h
    // TopAppBarColors takes, in order, the container, scrolled container, navigation icon, title
    // and action icon colours. The bar therefore keeps one colour when scrolled. The title's
    // explicit Text colour takes precedence over contentColor.
    TopAppBar(
        title = { Text(titleText, color = colorResource(R.color.colorAccent), fontSize = 15.sp, fontWeight = r_2.w) },
        modifier = modifier,
        navigationIcon = {
            Icon(
                painter = painterResource(R.drawable.icon_back),
                contentDescription = "navigation icon",
                modifier = q_2.a(g_2.k(Modifier, 30.dp), false, null, { onNavigationClick() }, 15)
            )
        },
        colors = TopAppBarColors(barColor, barColor, contentColor, contentColor, contentColor),
        scrollBehavior = scrollBehavior
    )
}
