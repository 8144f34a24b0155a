package app.ui.components

import androidx.compose.runtime.Composer

class ComposeContentWrapper(
    val content: Function2<Composer, Int, Unit>,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Nothing changed and the composer may skip: jump past this group
        if ((changedFlags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only bits 22 to 24 of changed are passed on, shifted down: changed = 0x600000 gives
            // 3, masked to 2.
            content(composer, (changed shr 21) and 0xe)
        }
    }
}
