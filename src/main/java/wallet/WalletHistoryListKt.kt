/*
 * Shows the reward history as a pull-to-refresh list driven by the view model's request state. A
 * pull sets a local refreshing flag and asks the view model to fetch, and an effect clears the
 * flag once the state leaves loading. Loading shows an image panel. Success shows either a
 * placeholder image for an empty list or one row per entry, and failure shows an error view whose
 * retry fetches again. The refresh indicator is drawn last, on top of whichever branch is showing.
 */
package wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.components.ErrorView
import app.ui.components.ImagePanel
import com.obtefen.gale.R
import repository.Result
import viewmodel.RewardHistoryItemViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun renderHistoryList(
    modifier: Modifier = Modifier,
    viewModel: RewardHistoryItemViewModel,
) {
    val refreshing = remember { mutableStateOf(false) }
    // The flag is set before fetching so the indicator appears at once. It is plain remembered
    // state, so it starts false again if this composable leaves composition.
    val refreshState = rememberPullRefreshState(refreshing = refreshing.value, onRefresh = {
        refreshing.value = true
        viewModel.fetchRewardHistory()
    })

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.colorGray5), shape = RectangleShape)
            .pullRefresh(refreshState),
        contentAlignment = Alignment.TopStart
    ) {
        // Collection pauses while the lifecycle is below started, and each new state value
        // recomposes the box.
        val requestData = viewModel.state.collectAsStateWithLifecycle().value.requestData
        // Keyed on the request result, so it reruns on every change. The flag stays set through
        // loading and clears as soon as success or failure arrives.
        LaunchedEffect(requestData) {
            if (requestData !is Result.Loading) refreshing.value = false
        }
        when (requestData) {
            is Result.Loading -> {
                ImagePanel(
                    modifier = modifier.fillMaxSize(),
                    imageRes = R.mipmap.image_loading
                )
            }
            is Result.Success -> {
                val data = requestData.data
                if (data.isEmpty()) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        Image(
                            painter = painterResource(id = R.mipmap.placeholder_shop),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(300.dp, 300.dp)
                        )
                    }
                } else {
                    // Each row reads its entry by index through this wrapper and takes the
                    // currency from the view model.
                    val pagination = HistoryItemContent(items = data, viewModel = viewModel)
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // With a null key, rows are identified by position. The content-type
                        // mapper passes each entry to NoKeyMapper, so every row reports a null
                        // content type and all rows share one type.
                        items(
                            count = data.size,
                            key = null,
                            contentType = IndexedKeyMapper(NoKeyMapper, data),
                            itemContent = { index -> pagination(this, index) }
                        )
                    }
                }
            }
            is Result.Failure -> {
                val message = requestData.message
                // Retry fetches without setting the refreshing flag, so the pull indicator is not
                // shown for it.
                ErrorView(
                    message = message,
                    onClickRetry = {
                        viewModel.fetchRewardHistory()
                    },
                    modifier = Modifier.fillMaxSize()
                )
            }
        }

        // Pinned to the top center and drawn after the content, so it overlaps the content.
        PullRefreshIndicator(
            refreshing = refreshing.value,
            state = refreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}
