package app.ui.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alsaria.megaphone.mvvm.model.data.form.MpFormOption
import com.alsaria.megaphone.mvvm.model.data.form.MpFormQuestion
import com.obtefen.gale.R

/**
 * Holds one ranked option's data so the card content can be called with `invoke()` inside a
 * ColumnScope, with the label, position and click callback fixed at construction.
 */
class OptionRowContent(
    private val index: Int,
    private val option: MpFormOption,
    private val question: MpFormQuestion,
    private val onClick: (Int) -> Unit
) {
    @Composable
            /**
             * Content of a card showing one ranked option
             * @param index the position of the option, shown one-based in the label
             * @param option to be written on the label text of the option
             * @param question used to find the option's position when the close icon is clicked
             * @param onClick to know what to do after clicking the cancel Icon of the option while being answered in the rank
             */
    operator fun ColumnScope.invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight gives the label the width left after the icon, so a long text is cut to
            // one ellipsized line instead of pushing the icon out. Index 0 shows as "1. text", and
            // a null text shows as "1. ".
            Text(
                text = String.format("%d. %s", index + 1, option.text ?: ""),
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 10.dp),
                color = colorResource(id = R.color.colorObvious2),
                fontSize = 15.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Keeps a fixed 10dp gap between the label and the close icon.
            Spacer(modifier = Modifier.size(10.dp))
            // The position sent to onClick is looked up in question.options by equality, not taken
            // from index. If options is null, onClick is not called. If the option is missing, it
            // gets -1. If there are duplicates, it gets the first match.
            Icon(
                painterResource(R.drawable.icon_close),
                "",
                modifier = Modifier
                    .clickable { question.options?.indexOf(option)?.let(onClick) }
                    .size(24.dp),
                tint = colorResource(id = R.color.colorPrimaryDark))
        }
    }
}
