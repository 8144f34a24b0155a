/*
 * Shows the birthday step of a multi-step hiring survey, with year, month and day text fields, an
 * animated progress bar and a next button. BirthdayScreen collects the view model's flows and
 * passes plain values and method references to BirthdayScreenContent, which holds no state of its
 * own. Typed text goes up through the update callbacks and comes back down as new state. The back
 * and next actions each notify the view model before moving the navigator.
 */
package app.hiring.survey

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.dialog.TextButtonStyled as HiringButton
import app.dialog.Divider as HiringProgressBar
import app.dialog.HiringScaffold
import app.dialog.HiringTextField
import app.dialog.ColoredText as HiringTitle
import app.dialog.HiringTopBar
import app.navigation5.Navigator
import com.obtefen.gale.R
import hiring.viewmodel.ContactViewModel

@Composable
fun BirthdayScreen(
    viewModel: ContactViewModel,
    navigator: Navigator,
) {
    // Each flow is collected only while the lifecycle is at least STARTED. The delegated values
    // hold the latest state and trigger recomposition when it changes.
    val progress by viewModel.progress.collectAsStateWithLifecycle()
    val year by viewModel.year.collectAsStateWithLifecycle()
    val month by viewModel.month.collectAsStateWithLifecycle()
    val day by viewModel.day.collectAsStateWithLifecycle()
    val nextEnabled by viewModel.nextEnabled.collectAsStateWithLifecycle()

    // Method references keep the content composable free of the view model, so it sees only plain
    // values and callbacks.
    BirthdayScreenContent(
        progress = progress,
        day = day,
        month = month,
        year = year,
        updateDay = viewModel::updateDay,
        updateMonth = viewModel::updateMonth,
        updateYear = viewModel::updateYear,
        onPreviousClick = viewModel::clickPrevious,
        onNextClick = viewModel::clickNext,
        sendEvent = viewModel::sendEvent,
        nextEnabled = nextEnabled,
        navigator = navigator,
    )
}

@Composable
fun BirthdayScreenContent(
    progress: Int,
    day: String,
    month: String,
    year: String,
    updateDay: (String) -> Unit,
    updateMonth: (String) -> Unit,
    updateYear: (String) -> Unit,
    onPreviousClick: () -> Unit,
    onNextClick: () -> Unit,
    sendEvent: () -> Unit,
    nextEnabled: Boolean,
    navigator: Navigator,
) {
    // Keyed on progress, so sendEvent runs once on entering composition and again only when
    // progress changes, not on each recomposition caused by typing.
    LaunchedEffect(progress) {
        sendEvent()
    }

    // Back first calls onPreviousClick and then navigateBack, so the view model hears of the step
    // change before this screen leaves. The content insets cover both the system bars and the
    // keyboard.
    HiringScaffold(
        topBar = {
            HiringTopBar(
                onBack = {
                    onPreviousClick()
                    navigator.navigateBack()
                }
            )
        },
        contentWindowInsets = WindowInsets.systemBars.union(WindowInsets.ime),
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .imePadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Adding one means progress 0 already fills a sixth of the bar. Progress 2 gives
                // 3/6 = 0.5, and progress 5 gives a full 1.0. Changes animate over 1000 ms rather
                // than jumping.
                val animatedProgress by animateFloatAsState(
                    targetValue = (progress + 1) / 6f,
                    animationSpec = tween(durationMillis = 1000),
                    label = ""
                )
                HiringProgressBar(progress = animatedProgress)
                Spacer(Modifier.height(30.dp))
                HiringTitle(
                    text = stringResource(R.string.hiring_birthday)
                )
                Spacer(modifier = Modifier.height(40.dp))

                // Birthday input fields
                DateInputFields(
                    day = day,
                    month = month,
                    year = year,
                    updateDay = updateDay,
                    updateMonth = updateMonth,
                    updateYear = updateYear
                )
                // Takes the leftover height of the column, which pushes the next button toward the
                // bottom of the screen.
                Spacer(modifier = Modifier.weight(4f))
                val nextStep = stringResource(R.string.hiring_next_step)
                // Stays disabled until the view model reports nextEnabled. A click tells the view
                // model first and navigates second, in the same order as the back arrow.
                HiringButton(
                    modifier = Modifier.fillMaxWidth(0.8f),
                    text = nextStep,
                    onClick = {
                        onNextClick()
                        navigator.navigateNext()
                    },
                    enabled = nextEnabled,
                )
                Spacer(modifier = Modifier.height(15.dp))
            }
        }
    }
}


/**
 * Lays out the year, month and day fields in that order, each followed by its unit label. Each
 * field shows only the value passed in, so an edit goes to its callback and appears once the
 * caller feeds new state back. The second onValueChange argument is ignored.
 */
@Composable
fun DateInputFields(
    day: String,
    month: String,
    year: String,
    updateDay: (String) -> Unit,
    updateMonth: (String) -> Unit,
    updateYear: (String) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The year field sets no maxLength, unlike month and day, so its length is not capped
        // here. The test tag lets UI tests find this field.
        HiringTextField(
            modifier = Modifier.testTag("year"),
            value = year,
            onValueChange = { value, _ -> updateYear(value) },
            fontSize = 18.sp,
            maxLines = 5,
        )
        Text(
            text = stringResource(id = R.string.hiring_year),
            modifier = Modifier.padding(horizontal = 2.dp),
            color = colorResource(id = R.color.colorAccent),
            fontSize = 18.sp,
        )

        // The month and day fields are capped at two characters by maxLength.
        HiringTextField(
            modifier = Modifier.testTag("month"),
            value = month,
            maxLength = 2,
            onValueChange = { value, _ -> updateMonth(value) },
            fontSize = 18.sp,
            maxLines = 5,
        )
        Text(
            text = stringResource(id = R.string.hiring_month),
            modifier = Modifier.padding(horizontal = 2.dp),
            color = colorResource(id = R.color.colorAccent),
            fontSize = 18.sp,
        )

        HiringTextField(
            modifier = Modifier.testTag("day"),
            value = day,
            maxLength = 2,
            onValueChange = { value, _ -> updateDay(value) },
            fontSize = 18.sp,
            maxLines = 5,
        )
        Text(
            text = stringResource(id = R.string.hiring_day),
            modifier = Modifier.padding(horizontal = 2.dp),
            color = colorResource(id = R.color.colorAccent),
            fontSize = 18.sp,
        )
    }
}
