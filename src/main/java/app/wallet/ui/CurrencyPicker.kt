/*
 * Shows one page per currency, with a row of text buttons above a pager that cannot be swiped.
 * Tapping a button animates the pager to that currency's page and reports the currency to the
 * caller at once, without waiting for the scroll to finish. Each page gets its own history view
 * model, keyed by the currency, and renders its list.
 */
package app.wallet.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import wallet.renderHistoryList
import wallet.renderTextButton
import kotlinx.coroutines.launch
import app.models.Currency
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import viewmodel.RewardHistoryItemViewModel

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun CurrencyPicker(
    onSelectCurrency: (Currency) -> Unit,
) {
    // Button order and page order both follow the enum's declaration order, so index i names the
    // same currency in the tab row and in the pager.
    val currencies = Currency.entries
    // The page count is passed as a lambda and equals the number of currency entries.
    val pagerState = rememberPagerState(pageCount = currencies::size)
    val coroutineScope = rememberCoroutineScope()

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Row(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .padding(10.dp),
                horizontalArrangement = Arrangement.spacedBy(35.dp, Alignment.CenterHorizontally),
            ) {
                currencies.mapIndexed { index, currency ->
                    val label = stringResource(currency.stringRes)
                    renderTextButton(
                        text = label,
                        enabled = pagerState.currentPage == index,
                        onClick = {
                            coroutineScope.launch {
                                // Launched in the remembered scope because animateScrollToPage
                                // suspends; onSelectCurrency below runs without waiting for the
                                // animation.
                                pagerState.animateScrollToPage(index)
                            }
                            onSelectCurrency(currency)
                        },
                    )
                }
            }
        },
        content = { paddingValues ->
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                // Pages change only through the tabs above.
                userScrollEnabled = false,
            ) { index ->
                val currency = currencies[index]
                // Keying by currency.value gives each page its own view model instance rather than
                // one shared across pages, and the remembered lambda passes the currency to its
                // Koin definition.
                val viewModel = koinViewModel<RewardHistoryItemViewModel>(
                    key = currency.value,
                    parameters = remember(currency) { { parametersOf(currency) } },
                )
                renderHistoryList(viewModel = viewModel)
            }
        },
    )
}
