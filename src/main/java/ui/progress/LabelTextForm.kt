/*
 * Holds label text settings copied once from a mutable Builder whose defaults are empty text, size
 * 12, normal style and no typeface.
 */
package ui.progress

import android.graphics.Typeface

internal class LabelTextForm(
    builder: Builder
) {

    class Builder(
        var text: CharSequence = "",
        var textSize: Float = 12F,
        var textStyle: Int = Typeface.NORMAL,
        var typeface: Typeface? = null
    )

    val text: CharSequence = builder.text
    val textSize: Float = builder.textSize
    val textStyle: Int = builder.textStyle
    val typeface: Typeface? = builder.typeface
}
