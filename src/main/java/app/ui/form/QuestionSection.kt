package app.ui.form

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alsaria.megaphone.mvvm.model.data.form.MpFormQuestion
import com.obtefen.gale.R

/**
 * Function that creates the Question UI
 *
 * @param modifier to be passed as an argument of QuestionCard
 * @param index to be passed as an argument of QuestionCard
 * @param question to be passed as an argument of QuestionCard and OptionList
 * @param onOptionClick to be passed as an argument of OptionList
 */
@Composable
fun QuestionSection(
    modifier: Modifier = Modifier,
    index: Int,
    question: MpFormQuestion,
    onOptionClick: (
        questionIndex: Int?,
        optionIndex: Int
    ) -> Unit
) {
    QuestionCard(
        questionNumber = index,
        question = question,
        modifier = modifier
    ) {
        OptionList(
            question = question,
            onOptionClick = onOptionClick
        )
    }
}

/**
 * Function that lists the options of the question
 *
 * @param question to select the options
 * @param onOptionClick to acknowledge the events of clicking an option
 * @param modifier to be passed as an argument of the Column containing the Row of options
 */
@Composable
fun OptionList(
    question: MpFormQuestion,
    onOptionClick: (
            /**
             * receives the index of the currently selected option and the index of the clicked option
             * */
        questionIndex: Int?,
        optionIndex: Int
    ) -> Unit,
    modifier: Modifier = Modifier
) {
    val options = question.options
    // Keyed on the options list, so a new list instance rebuilds the derived value.
    val selectedIndex by remember(options) {
        derivedStateOf {
            // The first option marked selected wins. The result is null, not -1, when nothing is
            // selected or options is null.
            options?.indexOfFirst { it.selected == true }?.takeIf { it != -1 }
        }
    }

    // The caller's modifier applies only to this outer Column.
    Column(modifier) {
        // SpaceEvenly spreads the circles across the full width, whatever their count.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            (options ?: emptyList()).forEachIndexed { index, it ->
                val selected = it.selected ?: false
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .border(
                            width = if (selected) 2.dp else 1.dp,
                            color = if (selected)
                                colorResource(id = R.color.colorObvious2)
                            else
                                colorResource(id = R.color.colorGray4),
                            shape = CircleShape
                        )
                        .background(
                            color = if (selected)
                                colorResource(id = R.color.colorPrimary)
                            else Color.Transparent,
                            shape = CircleShape
                        )
                        .clickable {
                            // Sends the current selection together with the clicked position so
                            // the caller can move or clear the choice. Clicking the selected
                            // circle sends equal values, e.g. (2, 2), and clicking with no
                            // selection sends (null, 2).
                            onOptionClick(selectedIndex, index)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The circle shows the zero-based position, so the first option reads "0".
                    Text(
                        text = index.toString(),
                        color = if (selected)
                            colorResource(id = R.color.colorObvious2)
                        else
                            colorResource(id = R.color.colorGray4),
                        fontSize = 15.sp
                    )
                }
            }
        }
    }
}
