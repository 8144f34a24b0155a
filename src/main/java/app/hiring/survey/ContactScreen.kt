/*
 * Renders the contact step of the hiring survey with a progress bar, email and phone fields, and a
 * Next button. ContactScreen collects the view model's progress, email, phone and canProceed flows
 * as lifecycle-aware state. It passes them, together with function objects that wrap view model
 * calls, to ContactScreenContent. Edits go back through updateEmail and updatePhone, and the
 * fields show whatever the view model emits next.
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
import androidx.compose.foundation.layout.union
import androidx.compose.material.ScaffoldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.dialog.Divider
import app.dialog.HiringScaffold
import app.dialog.HiringTopBar
import app.dialog.TextButton
import app.dialog.TextInputField
import app.navigation5.Navigator
import com.obtefen.gale.R
import hiring.viewmodel.ContactViewModel
import kotlinx.coroutines.flow.asStateFlow

@Composable
internal fun ContactScreen(
    viewModel: ContactViewModel,
    navigator: Navigator,
) {
    // Collection runs only while the lifecycle is at least STARTED, and each value starts from the
    // flow's current state.
    val progress by viewModel.progress.asStateFlow().collectAsStateWithLifecycle()
    val email by viewModel.email.collectAsStateWithLifecycle()
    val phone by viewModel.phone.collectAsStateWithLifecycle()
    val canProceed by viewModel.canProceed.collectAsStateWithLifecycle()

    ContactScreenContent(
        progress = progress,
        email = email,
        phone = phone,
        updateEmail = UpdateEmailReference(viewModel),
        updatePhone = UpdatePhoneReference(viewModel),
        canProceed = canProceed,
        onPreviousClick = ClickPreviousAction(viewModel),
        onNextClick = ClickNextReference(viewModel),
        sendEvent = SendEventAction(viewModel),
        navigator = navigator
    )
}

@Composable
fun ContactScreenContent(
    progress: Int,
    email: String,
    phone: String,
    updateEmail: (String) -> Unit,
    updatePhone: (String) -> Unit,
    canProceed: Boolean,
    onPreviousClick: () -> Unit,
    onNextClick: () -> Unit,
    sendEvent: () -> Unit,
    navigator: Navigator,
) {
    // Sends the event again whenever the step changes
    LaunchedEffect(progress) {
        // Keyed on progress alone, the effect also runs on first composition, and a new sendEvent
        // instance from recomposition does not restart it.
        sendEvent()
    }
    // Back first calls navigator.navigateBack and then onPreviousClick, and the wrapper is rebuilt
    // only when either key changes. Adding the keyboard insets keeps the content above the soft
    // keyboard.
    HiringScaffold(
        topBar = {
            val onBack = remember(navigator, onPreviousClick) { NavigateThenInvoke(navigator, onPreviousClick) }
            HiringTopBar(onBack = onBack)
        },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.union(WindowInsets.ime),
    ) { innerPadding ->
        Column(
            Modifier.fillMaxSize(1.0f).padding(innerPadding).imePadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                Modifier.fillMaxWidth(1.0f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The bar fills to (progress + 1) / 6, so progress 0 shows 1/6 ≈ 0.17 and progress
                // 2 shows 3/6 = 0.5. A step change glides to the new fraction over 1000 ms.
                val animatedProgress by animateFloatAsState(
                    targetValue = (progress + 1).toFloat() / 6.0f,
                    animationSpec = tween(durationMillis = 1000),
                    label = "",
                )
                Divider(progress = animatedProgress)
                Spacer(Modifier.height(30.dp))
                Text(
                    text = stringResource(R.string.hiring_contact_info),
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = colorResource(R.color.colorPrimaryDark),
                    fontSize = 17.sp,
                )
                Spacer(Modifier.height(40.dp))
                // The field's value is the collected email state and edits only reach updateEmail,
                // so the view model owns the text.
                TextInputField(
                    value = email,
                    onValueChange = { updateEmail(it) },
                    hint = stringResource(id = R.string.hiring_email_hint),
                    maxLength = 30,
                    keyboardType = KeyboardType.Email,
                    modifier = Modifier.fillMaxWidth(0.8f).semantics(properties = EmailSemantics)
                )
                // Weights 1 and 6 split the leftover height 1:6, which pushes the Next button
                // toward the bottom.
                Spacer(Modifier.weight(1.0f))
                TextInputField(
                    value = phone,
                    onValueChange = { updatePhone(it) },
                    hint = stringResource(id = R.string.hiring_phone_hint),
                    maxLength = 15,
                    keyboardType = KeyboardType.Phone,
                    modifier = Modifier.fillMaxWidth(0.8f).semantics(properties = PhoneSemantics)
                )
                Spacer(Modifier.weight(6.0f))
                // Remembered per navigator and onNextClick pair, so recomposition reuses the
                // handler. The button is enabled only while canProceed is true.
                val onNext = remember(navigator, onNextClick) { NavigateThenRunLambda(navigator, onNextClick) }
                TextButton(
                    modifier = Modifier.fillMaxWidth(0.8f),
                    text = stringResource(R.string.hiring_next_step),
                    enabled = canProceed,
                    onClick = onNext
                )
                Spacer(Modifier.height(15.dp))
            }
        }
    }
}
