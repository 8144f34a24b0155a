/*
 * Renders the name step of a multi-step hiring form as a Compose screen. NameScreen collects the
 * view model's current step, entered name and next-button flag as lifecycle-aware state. It hands
 * these, with the view model's callbacks, to NameScreenContent, which draws only from its
 * arguments. Edits flow back through updateName, and the next button both navigates forward and
 * notifies the view model.
 */
package app.hiring.survey

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.dialog.TextButtonStyled as HiringButton
import app.dialog.Divider as HiringProgressIndicator
import app.dialog.HiringScaffold
import app.dialog.HiringTextField
import app.dialog.ColoredText as HiringTitle
import app.dialog.HiringTopBar
import app.navigation5.Navigator
import com.obtefen.gale.R
import hiring.viewmodel.ContactViewModel
import kotlinx.coroutines.flow.asStateFlow

@Composable
fun NameScreen(
	viewModel: ContactViewModel,
	navigator: Navigator
) {
	// asStateFlow gives a read-only view of the step counter, so this screen only observes it.
	val progress by viewModel.currentStep.asStateFlow().collectAsStateWithLifecycle()
	val inputText by viewModel.name.collectAsStateWithLifecycle()
	val isButtonEnabled by viewModel.isNextEnabled.collectAsStateWithLifecycle()
	NameScreenContent(progress, inputText, viewModel::updateName, isButtonEnabled, viewModel::clickNext, viewModel::sendEvent, navigator)
}

@Composable
fun NameScreenContent(
	progress: Int,
	name: String,
	updateName: (String) -> Unit,
	buttonState: Boolean,
	onNextClick: () -> Unit,
	sendEvent: () -> Unit,
	navigator: Navigator
) {
	// Runs sendEvent on first composition and whenever the step changes
	LaunchedEffect(progress) {
		sendEvent()
	}
	HiringScaffold(
		topBar = { HiringTopBar() },
		contentWindowInsets = WindowInsets.systemBars.union(WindowInsets.ime)
	) { innerPadding ->
		Column(
			modifier = Modifier.fillMaxSize().padding(innerPadding).imePadding(),
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			Column(
				modifier = Modifier.fillMaxWidth(),
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				// Progress is the zero-based step plus one, divided by six steps. Step 0 fills 1/6
				// (about 0.17) of the bar, step 5 fills all of it, and each change animates over
				// one second.
				val animatedProgress by animateFloatAsState(
					targetValue = (progress + 1) / 6f,
					animationSpec = tween(durationMillis = 1000),
					label = ""
				)
				HiringProgressIndicator(animatedProgress)
				Spacer(Modifier.height(30.dp))
				HiringTitle(stringResource(R.string.hiring_name))
				Spacer(Modifier.height(40.dp))
				HiringTextField(
					name,
					stringResource(R.string.hiring_name_hint),
					10,
					Modifier.fillMaxWidth(0.8f).semantics(properties = NameSemanticsLambda.SHARED),
					onValueChange = { updateName(it) }
				)
				// As the only weighted child, this spacer takes all leftover height and pushes the
				// button toward the bottom.
				Spacer(Modifier.weight(4f))
				// A click navigates before telling the view model, and the button stays disabled
				// while isNextEnabled is false.
				HiringButton(
					Modifier.fillMaxWidth(0.8f).testTag("name screen next button"),
					stringResource(R.string.hiring_next_step),
					onClick = {
						navigator.navigateNext()
						onNextClick()
					},
					enabled = buttonState
				)
				Spacer(Modifier.height(15.dp))
			}
		}
	}
}
