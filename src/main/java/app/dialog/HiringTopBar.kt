/*
 * Builds a Material 3 centre-aligned top bar on a white container, with a one-line title that is
 * cut with an ellipsis when too long. onBack drives only the visible back icon, and onBackPressed
 * only intercepts system back. A screen that wants both must pass both. The save action appears
 * only when showSave is true.
 */
package app.dialog

import androidx.activity.compose.BackHandler
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.obtefen.gale.R

/**
 * The hiring screens' top bar: a centred title and, when onBack is given, a back button; with
 * showSave a save action on the right. onBackPressed, when given, also handles system back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HiringTopBar(
    title: String = "",
    onBack: (() -> Unit)? = null,
    showSave: Boolean = false,
    saveText: String = "",
    onSave: () -> Unit = {},
    onBackPressed: (() -> Unit)? = null,
) {
    // BackHandler is added only when onBackPressed is given; without it, system back keeps its
    // default behaviour even when onBack is set.
    if (onBackPressed != null) {
        BackHandler(onBack = onBackPressed)
    }
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = title,
                color = colorResource(R.color.colorObvious2),
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        },
        navigationIcon = {
            if (onBack != null) {
                // Tint Unspecified keeps the drawable's own colours; the icon has no content
                // description.
                IconButton(onClick = onBack) {
                    Icon(painter = painterResource(R.drawable.icon_back), contentDescription = null, tint = Color.Unspecified)
                }
            }
        },
        actions = {
            if (showSave) {
                // Without showSave the actions slot stays empty; saveText defaults to an empty
                // string, so the button shows no label unless one is passed.
                TextButton(onClick = onSave) {
                    Text(text = saveText, color = colorResource(R.color.colorPrimaryDark), fontSize = 15.sp)
                }
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.White),
    )
}
