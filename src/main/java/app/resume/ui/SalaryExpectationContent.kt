/*
 * Shows the salary range editor: two text states are seeded once from the view model's salaryMin
 * and salaryMax, edited by the two bound fields and read by the save button's action. Nothing is
 * written to the view model while typing. The fields and the action share the same two
 * MutableState objects, so on a click the action sees whatever text is in the fields at that
 * moment. A bound with no stored value starts as a null text state.
 */
package app.resume.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.HiringScaffold
import app.dialog.TextButtonStyled
import app.navigation5.Navigator
import com.obtefen.gale.R
import hiring.viewmodel.EditResumeViewModel

/**
 * The expected-salary screen: the lower and upper bound fields, saved together by
 * SaveNumericFieldsAction, which stores both bounds and goes back.
 */
@Composable
fun showSalaryExpectationScreen(viewModel: EditResumeViewModel, navigator: Navigator) {
    // The fields start from the stored bounds; an unset bound is an empty field.
    val lowerBound = remember { mutableStateOf(viewModel.salaryMin.value?.toString()) }
    // remember has no keys, so the states are created once while this screen stays composed. Later
    // changes to salaryMin or salaryMax do not overwrite text the user has typed.
    val upperBound = remember { mutableStateOf(viewModel.salaryMax.value?.toString()) }
    // The content insets cover both the system bars and the on-screen keyboard, so the fields and
    // button are not drawn under either.
    HiringScaffold(
        topBar = { TitleBarContent(stringResource(R.string.resume_salary_expectation), navigator) },
        contentWindowInsets = WindowInsets.systemBars.union(WindowInsets.ime),
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .imePadding()
                .padding(horizontal = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each field has weight 1f, so the two fields split equally whatever width the " ~ "
            // and currency labels leave.
            Row(
                modifier = Modifier
                    .padding(vertical = 15.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The lower field reads and writes lowerBound, the same state
                // SaveNumericFieldsAction reads on save.
                SalaryLowerBoundField(Modifier.weight(1f), lowerBound)
                Text(text = " ~ ", color = colorResource(R.color.colorAccent), fontSize = 15.sp)
                // SalaryUpperBoundField(upperBound) returns something that is then called with the
                // modifier, so the weight reaches the field through that second call.
                SalaryUpperBoundField(upperBound)(Modifier.weight(1f))
                Text(text = stringResource(R.string.resume_dollar), color = colorResource(R.color.colorAccent), fontSize = 15.sp)
            }
            // The button is 80% of the column's width. Its action holds the state objects, not
            // their values, so it saves the text current at click time.
            TextButtonStyled(
                text = stringResource(R.string.resume_save),
                modifier = Modifier
                    .padding(vertical = 20.dp)
                    .fillMaxWidth(0.8f),
                onClick = SaveNumericFieldsAction(viewModel, navigator, lowerBound, upperBound),
            )
        }
    }
}
