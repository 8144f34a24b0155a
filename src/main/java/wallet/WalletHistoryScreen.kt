/*
 * Shows wallet history as a paged list, and the whole screen follows the paging refresh state. It
 * shows a loading image while the refresh runs, an error view with retry on failure, and otherwise
 * a height-capped list of WalletHistoryItem rows. The view model's pagedData flow is collected
 * only while the lifecycle is at least STARTED.
 */
package wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.obtefen.gale.R
import app.ui.components.ErrorView
import app.ui.components.ImagePanel as LoadingView
import viewmodel.WalletHistoryViewModel

@Composable
fun WalletHistoryScreen(
    modifier: Modifier = Modifier,
    viewModel: WalletHistoryViewModel
) {
    val listState = rememberLazyListState()
    val state by viewModel.state.collectAsState()
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // remember is keyed on both the flow and the lifecycle, so the lifecycle-bound flow is rebuilt
    // only when either one changes, not on every recomposition.
    val pagedData = remember(state.pagedData, lifecycle) {
        state.pagedData.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
    }
    val pagingItems = pagedData.collectAsLazyPagingItems()

    when (val refreshState = pagingItems.loadState.refresh) {
        LoadState.Loading -> {
            LoadingView(modifier.fillMaxWidth(), R.mipmap.image_loading)
        }

        is LoadState.Error -> {
            // The error message may be null; retry calls refresh on these same paging items.
            ErrorView(refreshState.error.message, { pagingItems.refresh() }, modifier.fillMaxWidth())
        }

        else -> {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 300.dp)
                    .padding(vertical = 10.dp),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Keys and rows read items with !!, so every index below itemCount must hold a
                // non-null item.
                items(
                    count = pagingItems.itemCount,
                    key = { index -> pagingItems[index]!!.id }
                ) { index ->
                    val info = pagingItems[index]!!
                    WalletHistoryItem(
                        info = info,
                        showDate = index == 0 || pagingItems[index - 1]?.date != info.date
                    )
                }
            }
        }
    }
}
