/*
 * Draws a form question as a pill-shaped dropdown built from the question's option list.
 * renderQuestion places the options inside a QuestionCard, and renderQuestionOptions finds the
 * selected option and its index from the options' selected flags. renderOptionDropdown draws the
 * anchor row and the menu. When an item is clicked, the menu closes and reports the clicked
 * position. renderQuestionOptions then sends that position upward together with the index that was
 * selected before the click, or null if none was.
 */
package app.ui.form

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alsaria.megaphone.mvvm.model.data.form.MpFormOption
import com.alsaria.megaphone.mvvm.model.data.form.MpFormQuestion
import com.obtefen.gale.R
import app.extension.BorderSide as BorderEdge
import app.extension.sideBorder
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Color

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderOptionDropdown(
    options: List<MpFormOption>,
    option: MpFormOption?,
    modifier: Modifier = Modifier,
    onItemClick: (Int) -> Unit,
) {
    // Open state lives only in this composable. The box toggles it, and both dismissal and an item
    // click set it back to false.
    var expanded by remember { mutableStateOf(false) }

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
        modifier = modifier.padding(horizontal = 15.dp)
    ) {
        // A null option means nothing is chosen yet, which gives a 1dp gray border and gray
        // placeholder text. A chosen option gets a 2dp border, with the border and text sharing
        // one highlight colour.
        val borderWidth = if (option == null) 1 else 2
        val borderColor = if (option == null) colorResource(R.color.colorGray4) else colorResource(R.color.colorObvious2)
        val textColor = if (option == null) colorResource(R.color.colorGray3) else colorResource(R.color.colorObvious2)

        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .menuAnchor()
                .border(borderWidth.dp, borderColor, RoundedCornerShape(50))
                .padding(horizontal = 20.dp)
        ) {
            // This transparent icon has the same size and padding as the arrow on the right. It
            // balances the row, so the weighted, centre-aligned text lands in the true middle of
            // the pill.
            Icon(
                painter = painterResource(R.drawable.icon_arrow_down),
                contentDescription = "",
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .size(24.dp),
                tint = Color.Transparent
            )

            Text(
                text = option?.text ?: stringResource(R.string.form_option),
                modifier = Modifier.weight(1f),
                color = textColor,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // The arrow turns 180 degrees while the menu is open and points down again when it
            // closes.
            Icon(
                painter = painterResource(R.drawable.icon_arrow_down),
                contentDescription = "toggleIcon",
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .size(24.dp)
                    .rotate(if (expanded) 180f else 0f),
                tint = Color.Unspecified
            )
        }

        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = modifier.background(Color.White, RectangleShape)
        ) {
            // Each item reports its position in options, not the option object, and the menu
            // closes before the callback runs. Every item except the last draws a bottom divider.
            // With three options, indices 0 and 1 get a divider of width 1 and index 2 gets width
            // 0.
            options.forEachIndexed { index, item ->
                DropdownMenuItem(
                    modifier = Modifier.background(Color.White, RectangleShape),
                    onClick = {
                        expanded = false
                        onItemClick(index)
                    },
                    text = {
                        Text(
                            text = item.text ?: "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .sideBorder(BorderEdge.BOTTOM, if (index != options.size - 1) 1f else 0f, colorResource(R.color.colorGray4))
                                .padding(vertical = 15.dp),
                            color = colorResource(R.color.colorAccent),
                            fontSize = 15.sp
                        )
                    }
                )
            }
        }
    }
}

@Composable
fun renderQuestion(
    index: Int,
    question: MpFormQuestion,
    modifier: Modifier = Modifier,
    onOptionClick: (Int?, Int) -> Unit
) {
    // The card's content slot holds the dropdown, so this question's click callback passes
    // straight through to it.
    QuestionCard(index, question, modifier) {
        renderQuestionOptions(question, onOptionClick)
    }
}

@SuppressLint("UnrememberedMutableState")
@Composable
fun renderQuestionOptions(question: MpFormQuestion, onOptionClick: (Int?, Int) -> Unit) {
    val options = question.options
    // Both values are cached per options list instance, and a new list rebuilds them. indexOfFirst
    // returns -1 when no flag is true, and takeIf turns that into null. A null list also gives
    // null. For example, flags false, true, false give an index of 1.
    val selectedOption by remember(options) { derivedStateOf { question.options?.find { it.selected == true } } }
    val selectedIndex by remember(options) { derivedStateOf { question.options?.indexOfFirst { it.selected == true }?.takeIf { it != -1 } } }

    // A null option list is shown as an empty menu. The callback receives the earlier selection
    // and then the clicked index. Switching from the second to the third option sends (1, 2), and
    // a first pick of the second option sends (null, 1).
    renderOptionDropdown(options ?: emptyList(), selectedOption, Modifier, onItemClick = { index ->
        onOptionClick(selectedIndex, index)
    })
}
