/*
 * Renders a form question whose answers are tappable options: QuestionWithOptions puts OptionList
 * inside the QuestionCard header layout, and OptionList draws one pill per option. Nothing here
 * holds selection state. Each pill's look comes from the option's own selected flag, and a tap
 * only reports the option's index through onOptionClick, so the caller must update the question
 * and recompose for the highlight to change.
 */
package app.ui.form

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alsaria.megaphone.mvvm.model.data.form.MpFormQuestion
import com.obtefen.gale.R
import app.extension.clickableArea as simpleClickable

@Composable
fun QuestionWithOptions(
    modifier: Modifier = Modifier,
    questionNumber: Int,
    question: MpFormQuestion,
    onOptionClick: (Int) -> Unit
) {
    QuestionCard(
        questionNumber = questionNumber,
        question = question,
        modifier = modifier
    ) {
        // OptionList is passed as QuestionCard's trailing content, so it sits below the header,
        // description and picture. The outer modifier goes to the card, not the list.
        OptionList(question = question, onOptionClick)
    }
}

@Composable
fun OptionList(
    question: MpFormQuestion,
    onOptionClick: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null options list draws an empty column. The index passed to the callback is the
        // option's position in this list, so the third option reports 2.
        question.options?.forEachIndexed { index, option ->
            with(option) {
                Text(
                    text = text ?: stringResource(R.string.form_option),
                    modifier = Modifier.fillMaxWidth()
                        .border(
                            width = if (selected == true) 2.dp else 1.dp,
                            color = if (selected == true) {
                                colorResource(R.color.colorObvious2)
                            } else {
                                colorResource(R.color.colorGray4)
                            },
                            shape = RoundedCornerShape(50)
                        )
                        .simpleClickable {
                            onOptionClick(index)
                        }
                        .padding(horizontal = 15.dp, vertical = 12.dp),
                    color = if (selected == true) {
                        colorResource(R.color.colorObvious2)
                    } else {
                        colorResource(R.color.colorGray3)
                    },
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
