/*
 * Renders one numbered form question whose answer is typed into a bordered, fixed-height text box
 * with a live character counter. FormQuestionItem places TextQuestionField inside QuestionCard.
 * The field reads its text from question.textInput and only forwards edits through
 * onAnswerTextChange, so the shown answer changes only when the caller supplies a question holding
 * the updated text. Focus state kept locally drives the border color.
 */
package app.ui.form

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alsaria.megaphone.mvvm.model.data.form.MpFormQuestion
import com.obtefen.gale.R
import app.ui.components.TextField

@Composable
fun FormQuestionItem(
    modifier: Modifier = Modifier,
    index: Int,
    question: MpFormQuestion,
    onAnswerTextChange: (answerText: String) -> Unit
) {
    // index is passed as the card's question number without any adjustment.
    QuestionCard(
        modifier = modifier,
        questionNumber = index,
        question = question,
        questionContent = {
            TextQuestionField(question, onAnswerTextChange)
        }
    )
}

@Composable
fun TextQuestionField(
    question: MpFormQuestion,
    onAnswerTextChange: (answerText: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Local UI state that only picks the border color, and it resets if this composable leaves the
    // composition.
    var isFocused by remember { mutableStateOf(false) }
    // Keyed on question.textInput, so a new value rebuilds the derived state; null becomes the
    // empty string, which makes the counter show 0/500.
    val answerText by remember(question.textInput) {
        derivedStateOf { question.textInput ?: "" }
    }
    // The height is fixed at 100dp, and weight(1f) gives the text field whatever height is left
    // after the spacer and the counter.
    androidx.compose.foundation.layout.Column(
        modifier = modifier
            .fillMaxWidth()
            .height(100.dp)
            .border(
                width = 2.dp,
                color = if (isFocused) colorResource(id = R.color.colorObvious2) else colorResource(
                    id = R.color.colorGray4
                ),
                shape = RoundedCornerShape(10.dp)
            )
            .padding(horizontal = 10.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 500 limit passed here and the 500 in the counter below are separate literals, so
        // they must be kept equal.
        TextField(
            modifier = Modifier
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        isFocused = true
                    } else {
                        // 失去
                        isFocused = false
                    }
                }
                .fillMaxWidth()
                .weight(1f),
            text = answerText,
            textColor = colorResource(id = R.color.colorAccent),
            textSize = 15,
            lineHeight = 22,
            lines = 5,
            onValueChange = {
                onAnswerTextChange(it)
            },
            maxLength = 500,
            placeholder = stringResource(id = R.string.form_short_answer_hint),
            placeholderColor = colorResource(id = R.color.colorGray3),
            cursorColor = colorResource(id = R.color.colorAccent),
        )
        // The counter length comes from answerText rather than from the raw typed input, so it
        // reflects the caller's stored value; for 12 stored characters it shows 12/500.
        Spacer(modifier = Modifier.height(5.dp))
        // Character counter: current length / maximum length
        Text(
            text = java.lang.String.format("%d/%d", answerText.length, 500),
            color = colorResource(id = R.color.colorGray3),
            fontSize = 11.sp,
            textAlign = TextAlign.End,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
