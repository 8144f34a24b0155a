/*
 * Renders a rank question as two stacked lists. The first holds options not yet selected, which
 * the user taps to append at the next rank. The second holds selected options ordered by rank,
 * which the user drags to reorder or cancels from each row. Both lists are derived from
 * question.options, and every change is reported outward through the three callbacks rather than
 * written into the options here. Taps take their new rank from a locally remembered counter seeded
 * from the highest existing rank, so ranks follow the order of taps.
 */
package app.ui.form

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.extension.clickable
import app.ui2.DragDropLazyColumn
import com.alsaria.megaphone.mvvm.model.data.form.MpFormOption
import com.alsaria.megaphone.mvvm.model.data.form.MpFormQuestion
import com.obtefen.gale.R

@Composable
fun renderRankQuestion(
    modifier: Modifier = Modifier,
    index: Int,
    question: MpFormQuestion,
    unRankedItemOnClick: (index: Int, newRank: Int) -> Unit,
    rankedItemCancelOnClick: (index: Int) -> Unit,
    onSwapRank: (fromOption: MpFormOption, toOption: MpFormOption) -> Unit
) {
    // QuestionCard supplies the question number and the card frame, and the ranking body is passed
    // in as its content.
    QuestionCard(index, question, modifier) {
        RankQuestionBody(
            question,
            unRankedItemOnClick,
            rankedItemCancelOnClick,
            onSwapRank
        )
    }
}

@Composable
fun RankQuestionBody(
    question: MpFormQuestion,
    unRankedItemOnClick: (index: Int, newRank: Int) -> Unit,
    rankedItemCancelOnClick: (index: Int) -> Unit,
    onSwapRank: (fromOption: MpFormOption, toOption: MpFormOption) -> Unit,
    modifier: Modifier = Modifier
) {
    val options = question.options
    // An option counts as unranked whenever selected is null or false, and its rank value is
    // ignored here. Both lists are keyed on the options reference, so a new list object recomputes
    // them.
    val unRankedOptions by remember(options) {
        derivedStateOf {
            val result = question.options?.filter { option ->
                option.selected == null || option.selected == false
            } ?: listOf()
            return@derivedStateOf result
        }
    }
    // Only options with selected true and a non-null rank appear here, sorted ascending by rank;
    // an option that is selected but has no rank falls into neither list.
    val rankedOptions by remember(options) {
        derivedStateOf {
            val result = question.options?.filter { option ->
                option.selected != null && option.selected == true && option.rank != null
            }?.sortedBy { it.rank } ?: listOf()

            return@derivedStateOf result
        }
    }

    // This counter is remembered without a key, so it is seeded once from the ranked list (for
    // ranks 1 and 3 it starts at 3) and afterwards only grows through the taps below. It is not
    // recomputed when options change or a rank is cancelled.
    val maxRank = remember {
        mutableIntStateOf(rankedOptions.maxOfOrNull { it.rank ?: 0 } ?: 0)
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(10.dp))

        Text(
            text = stringResource(R.string.form_click_to_rank),
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(R.color.colorPrimary), RectangleShape),
            color = colorResource(R.color.colorObvious2),
            fontSize = 13.sp,
            textAlign = TextAlign.Start
        )

        // The list has a fixed 200 dp height, so long option lists scroll inside the bordered box
        // instead of stretching the card.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp)
                .height(200.dp)
                .border(
                    1.dp,
                    colorResource(R.color.colorGray3),
                    RoundedCornerShape(10.dp)
                )
                .padding(horizontal = 20.dp),
            contentPadding = PaddingValues(vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            items(unRankedOptions.size) { i ->
                val option = unRankedOptions[i]

                // An option with null text shows as an empty row that can still be tapped.
                val text = option.text ?: ""
                Text(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(
                            1.dp,
                            colorResource(R.color.colorGray3),
                            RoundedCornerShape(10.dp)
                        )
                        .clickable {
                            // The reported index is the position in the full question.options, not
                            // in the filtered unranked list, and it is -1 if the option is no
                            // longer there.
                            val optionIndex = question.options?.indexOf(option) ?: -1
                            // The new rank is read before the counter is bumped. With maxRank at
                            // 3, the caller receives rank 4 and the counter becomes 4, so the next
                            // tap yields rank 5.
                            unRankedItemOnClick(optionIndex, maxRank.intValue + 1)
                            maxRank.intValue++
                        }
                        .padding(10.dp),
                    color = colorResource(R.color.colorGray3),
                    fontSize = 15.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = stringResource(R.string.form_drag_to_rank),
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(R.color.colorPrimary), RectangleShape),
            color = colorResource(R.color.colorObvious2),
            fontSize = 13.sp,
            textAlign = TextAlign.Start
        )

        DragDropLazyColumn(
            items = rankedOptions,
            onSwap = { fromIndex, toIndex ->
                onSwapRank(rankedOptions[fromIndex], rankedOptions[toIndex])
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp)
                .height(200.dp)
                .border(
                    1.dp,
                    colorResource(R.color.colorObvious2),
                    RoundedCornerShape(10.dp)
                )
                .padding(horizontal = 20.dp),
            PaddingValues(vertical = 10.dp),
            Arrangement.spacedBy(10.dp)
        ) { isDragging, index, option ->
            val elevation = animateDpAsState(
                targetValue = if (isDragging) 10.dp else 0.dp,
                label = ""
            )

            // Elevation is set as the default elevation, animating between 0 and 10 dp.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        1.dp,
                        colorResource(R.color.colorObvious2),
                        RoundedCornerShape(10.dp)
                    ),
                colors = Color.Unspecified.let {
                    // All four colour slots are Color.Unspecified, so no container or content
                    // colour is chosen here.
                    CardColors(
                        containerColor = it,
                        contentColor = it,
                        disabledContainerColor = it,
                        disabledContentColor = it
                    )
                },
                elevation = CardDefaults.cardElevation(defaultElevation = elevation.value)
            ) {
                // Each ranked row's content is built from the index supplied by DragDropLazyColumn
                // and the option, with the cancel callback as its click handler, and is invoked
                // inside the card's content scope.
                with(OptionRowContent(
                    index = index,
                    option = option,
                    question = question,
                    onClick = rankedItemCancelOnClick
                )) { invoke() }
            }
        }
    }
}
