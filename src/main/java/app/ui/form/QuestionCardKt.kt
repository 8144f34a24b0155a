/*
 * Lays out the shared frame for a form question inside a white, padded column. A header row shows
 * the question number, a chip for the question type, an optional minimum-count chip and an
 * optional required chip. The description follows, then a picture when the question has picture
 * media. The caller's questionContent runs last inside the same ColumnScope, so answer widgets
 * such as OptionList stack beneath everything else. All values are read from the MpFormQuestion on
 * each composition, and no state is kept between calls.
 */
package app.ui.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alsaria.megaphone.mvvm.model.data.form.MpFormQuestion
import com.obtefen.gale.R
import app.model2.MediaType
import app.model2.EnumValue as QuestionType
import app.ui2.ImageWithUrl
import androidx.compose.ui.graphics.Color

@Composable
fun QuestionCard(
    questionNumber: Int,
    question: MpFormQuestion,
    modifier: Modifier = Modifier,
    questionContent: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RectangleShape
            )
            .padding(horizontal = 20.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Q%d".format(questionNumber),
                modifier = Modifier.padding(end = 10.dp),
                color = colorResource(R.color.colorObvious2),
                fontSize = 15.sp,
                lineHeight = 22.sp
            )
            // The type chip's text comes from the string resource id carried by the question's
            // type.
            Text(
                text = stringResource(question.type.resId),
                modifier = Modifier
                    .background(colorResource(R.color.colorPrimary),
                        shape = RoundedCornerShape(61.dp))
                    .padding(horizontal = 10.dp, vertical = 1.dp),
                color = colorResource(R.color.colorObvious2),
                fontSize = 13.sp,
                lineHeight = 18.sp
            )
            // The minimum chip appears only when minimumSelected is non-null. Its wording depends
            // on the type, and for any type other than MultipleSelection or Ranking its text is
            // the empty string.
            if (question.minimumSelected != null) {
                Text(
                    text = when (question.type) {
                        QuestionType.MultipleSelection -> {
                            // minimumSelected fills the format argument of the resource, so a
                            // value of 2 puts 2 into the "at least selected" text.
                            stringResource(R.string.form_least_selected, question.minimumSelected)
                        }
                        QuestionType.Ranking -> {
                            stringResource(R.string.form_least_ranked, question.minimumSelected)
                        }
                        else -> {
                            ""
                        }
                    },
                    modifier = Modifier
                        .background(colorResource(R.color.colorPrimary),
                            shape = RoundedCornerShape(61.dp))
                        .padding(horizontal = 10.dp, vertical = 1.dp),
                    color = colorResource(R.color.colorObvious2),
                    fontSize = 13.sp,
                    lineHeight = 18.sp
                )
            }
            // The required chip uses its own pale background and warning text colour to set it
            // apart from the other chips.
            if (question.required) {
                Text(
                    text = stringResource(R.string.form_required),
                    modifier = Modifier
                        .background(
                            colorResource(R.color.color_fff0f3),
                            shape = RoundedCornerShape(61.dp)
                        )
                        .padding(horizontal = 10.dp, vertical = 1.dp),
                    color = colorResource(R.color.color_warning),
                    fontSize = 13.sp,
                    lineHeight = 18.sp
                )
            }
        }
        // These spacers give 5dp gaps between the header, the description and the media.
        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = question.description,
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.colorGray2),
            fontSize = 15.sp,
            lineHeight = 22.sp
        )
        Spacer(modifier = Modifier.height(5.dp))
        // Media of any type other than Picture is skipped, and so is the spacer that follows a
        // picture.
        question.media?.let {
            if (it.type == MediaType.Picture) {
                // The picture spans the full width inside extra padding, and placeholder_banner is
                // passed as its placeholder.
                ImageWithUrl(
                    url = it.url,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp, vertical = 15.dp),
                    placeholder = R.mipmap.placeholder_banner
                )
                Spacer(modifier = Modifier.height(5.dp))
            }
        }
        // The slot is invoked last within the column, so the caller's content inherits the
        // column's start alignment and horizontal padding.
        questionContent()
    }
}
