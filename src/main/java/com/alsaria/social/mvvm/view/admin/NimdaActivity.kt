/*
 * Hosts a Compose screen inside a view-bound activity where the user picks which AlsariaDomain the
 * injected DomainSettings uses, and can enter a custom URL or open an account list dialog. After
 * binding, the activity shows a LoginAccountListDialog at once, and bindViewModel puts
 * ScreenContent into the layout's compose view. A choice made in DomainSelector goes into local
 * Compose state, then into service.domain, then to each entry of service.items through
 * onDomainSelected. A typed custom URL stays in local state until the submit row writes it to the
 * service and notifies the same listeners.
 */
package com.alsaria.social.mvvm.view.admin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.alsaria.config.AlsariaDomain
import com.alsaria.social.databinding.ActivityNimdaBinding
import com.obtefen.gale.R
import app.ui.components.AlsariaDefaultButton
import app.ui.components.TextField as AlsariaInput
import app.dialog2.LoginAccountListDialog
import app.extension.showToast
import app.extension.clickable
import app.extension.toStringKeyCase
import org.koin.core.component.inject
import config.DomainSettings
import vo.KoinServiceActivity

class NimdaActivity : KoinServiceActivity<ActivityNimdaBinding>() {

    private val service: DomainSettings by inject()
    /**
     * Holds the dialog created in onPostBind; it is null before that call.
     */
    internal var loginAccountListDialog: LoginAccountListDialog? = null

    override fun onPostBind() {
        loginAccountListDialog = LoginAccountListDialog()
        // The property was assigned on the line above, so the non-null assertion holds here.
        loginAccountListDialog!!.show(supportFragmentManager)
    }

    override fun bindViewModel() {
        // The Compose tree lives inside the view binding's composeView rather than replacing the
        // activity's layout.
        binding.composeView.setContent {
            ScreenContent()
        }
    }

    @Composable
    fun DomainSelector(
        selectedOption: AlsariaDomain, onOptionSelected: (AlsariaDomain) -> Unit, modifier: Modifier = Modifier
    ) {
        // The domain list is read once and kept across recompositions, because remember has no
        // key.
        val options = remember { AlsariaDomain.domains }

        // Emits one row per domain, and a row counts as selected when its option equals
        // selectedOption, so the marking depends on AlsariaDomain's equality.
        for (option in options) {
            // The whole row is selectable and the radio button has its own onClick, so tapping
            // either one reports the same option.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = (option == selectedOption),
                        onClick = { onOptionSelected(option) }
                    )
                    .padding(horizontal = 15.dp),
            ) {
                Text(
                    option.toStringKeyCase(),
                    modifier = Modifier.padding(start = 15.dp)
                )

                RadioButton(
                    selected = (option == selectedOption),
                    onClick = { onOptionSelected(option) }
                )
            }
        }
    }

    /**
     * The opt-in is needed because Material3's TopAppBar is marked experimental.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ScreenContent() {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { },
                    navigationIcon = {
                        Icon(
                            painter = painterResource(R.drawable.icon_back),
                            contentDescription = "navigation icon",
                            modifier = Modifier
                                .padding(5.dp, 0.dp, 0.dp, 0.dp)
                                .size(30.dp)
                                .clickable { handleBack() }
                        )
                    },
                    colors = TopAppBarColors(
                        Color.White,
                        Color.White,
                        Color.Black,
                        Color.Black,
                        Color.Black
                    )
                )
            },
            content = { padding ->
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                ) {
                    // Starts from the service's current domain and keeps it across recompositions.
                    // Later changes to service.domain made elsewhere do not refresh this state.
                    val selectedOption = remember {
                        mutableStateOf(service.domain)
                    }

                    DomainSelector(
                        selectedOption.value,
                        {
                            // The local state is updated first so the radio marks and the
                            // custom-URL section recompose. The choice is then stored in the
                            // service and pushed to listeners.
                            selectedOption.value = it
                            service.domain = it

                            for (item in service.items) {
                                item.onDomainSelected(it)
                            }
                        }
                    )

                    // Only a CustomDomain selection shows the URL input and submit row. Every
                    // other domain shows nothing here.
                    when (val current = selectedOption.value) {
                        is AlsariaDomain.CustomDomain -> {
                            // Keyed on the selected domain's url. Picking a CustomDomain with a
                            // different url resets the field to that url, while recompositions
                            // with the same url keep what the user typed.
                            val url = remember(current.url) {
                                mutableStateOf(current.url)
                            }

                            Row(
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier
                                    .padding(30.dp, 0.dp)
                                    .fillMaxWidth()
                            ) {
                                // Typing only changes the local url state. Nothing reaches the
                                // service until the submit row is clicked.
                                AlsariaInput(
                                    text = url.value,
                                    textColor = colorResource(R.color.colorAccent),
                                    placeholderColor = colorResource(R.color.colorGray2),
                                    cursorColor = colorResource(R.color.colorAccent),
                                    placeholder = "enter custom url",
                                    onValueChange = { url.value = it }
                                )

                                // The context and focus manager are read here, in composable
                                // scope, because composition locals cannot be read inside the
                                // click lambda that uses them.
                                val context = LocalContext.current
                                val focusManager = LocalFocusManager.current
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    modifier = Modifier
                                        .clickable {
                                            // Builds a new CustomDomain from the typed text.
                                            // selectedOption is left as it was, so the field's
                                            // remember key is unchanged and the typed text stays
                                            // on screen.
                                            service.domain = AlsariaDomain.CustomDomain(url.value)

                                            // Notify every registered listener of the new domain
                                            for (item in service.items) {
                                                item.onDomainSelected(service.domain)
                                            }

                                            showToast(
                                                context,
                                                "custom url has been set"
                                            )

                                            // Clears focus so the text field no longer holds input
                                            // focus after the URL has been set.
                                            focusManager.clearFocus()
                                        }
                                ) {
                                    Text(
                                        "submit"
                                    )

                                    Spacer(
                                        modifier = Modifier.width(5.dp)
                                    )

                                    Icon(
                                        painter = painterResource(id = R.drawable.icon_next),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .padding(0.dp, 10.dp)
                                            .size(30.dp)
                                    )
                                }
                            }
                        }
                        else -> Unit
                    }

                    // A new LoginAccountListDialogShower is built from this activity on each
                    // recomposition, because the value is not remembered.
                    AlsariaDefaultButton(
                        modifier = Modifier
                            .padding(15.dp, 0.dp)
                            .fillMaxWidth()
                            .padding(15.dp),
                        title = "Change Account",
                        onClick = LoginAccountListDialogShower(this@NimdaActivity),
                        backgroundColor = colorResource(R.color.colorObvious2),
                        textColor = Color.White,
                        borderColor = colorResource(R.color.colorObvious2),
                        iconTint = Color.White
                    )
                }
            }
        )
    }
}
