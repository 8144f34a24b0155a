/*
 * Renders one month of wallet history as a collapsible block. A header row shows the date, the
 * signed total and an arrow, a thin divider follows, and the detail screen for that month appears
 * only while the block is expanded. The expanded flag is saveable local state that flips each time
 * the header is tapped. When expansion first composes the detail, it gets a view model from Koin
 * built from the currency and the two parts of the month string.
 */
package wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.extension.clickable
import app.models.Currency
import app.shop.sumWithValueSign
import com.alsaria.shop.mvvm.model.data.WalletHistoryInfo
import com.obtefen.gale.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import viewmodel.WalletHistoryViewModel

@Composable
fun renderHistoryItem(currency: Currency, info: WalletHistoryInfo) {
    // The month string must contain a dash. Its first two parts feed both the date label and the
    // detail view model, and a value with no dash makes the index 1 lookup throw.
    val monthArray = info.month.split("-")
    val beforeMonth = monthArray[0]
    val afterMonth = monthArray[1]

    // rememberSaveable keeps the flag across configuration changes, so an expanded block stays
    // open after a rotation.
    val isExpand = rememberSaveable { mutableStateOf(false) }
    val onExpandClick = {
        isExpand.value = !isExpand.value
    }

    Column(
        modifier = Modifier
            .wrapContentHeight()
            .background(Color.White, shape = RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp)
                .clickable(onClick = onExpandClick),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                stringResource(R.string.wallet_history_date, beforeMonth, afterMonth),
                fontSize = 15.sp,
                color = colorResource(id = R.color.colorPrimaryDark),
                fontWeight = FontWeight.Bold,
            )
            // Zero and positive sums share the first color, and only negative sums get the second.
            // Weight 1 takes the spare width, so the end-aligned sum sits against the spacer.
            Text(
                info.sumWithValueSign,
                modifier = Modifier.weight(1F),
                color = colorResource(id = if (info.sum >= 0) R.color.colorObvious2 else R.color.colorFemale),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End
            )

            Spacer(modifier = Modifier.size(20.dp))

            // The arrow points up while expanded and down while collapsed.
            Image(
                painter = painterResource(id = if (isExpand.value) R.drawable.icon_shop_arrow_up else R.drawable.icon_shop_arrow_down),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }

        // Padding comes before background, so the 1 dp line is inset 15 dp from each side.
        Box(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .padding(horizontal = 15.dp)
                .background(colorResource(id = R.color.colorGray5), shape = RectangleShape)
        )

        // The detail screen and its view model lookup are composed only while the block is
        // expanded.
        if (isExpand.value) {
            // One detail view model per month and currency
            val detailViewModel = koinViewModel<WalletHistoryViewModel>(key = info.month + currency.value) {
                parametersOf(currency, beforeMonth, afterMonth)
            }
            WalletHistoryScreen(viewModel = detailViewModel)
        }
    }
}
