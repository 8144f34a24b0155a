/*
 * Wraps PostTagsSheetContent in a Surface whose nested-scroll interop connection links scrolling
 * inside the composition with nested scrolling in the hosting view hierarchy.
 */
package app.dialog2

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection

@Composable
fun PostTagsComposeContent(
    dialog: ChoosePostTagsDialog,
    composeView: ComposeView
) {
    Surface(
        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())
    ) {
        PostTagsSheetContent(dialog, composeView)
    }
}
