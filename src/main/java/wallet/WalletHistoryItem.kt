/*
 * Draws one wallet history row with the date, source channel, description and signed amount side
 * by side, spaced 20dp apart. The source label and the amount share a colour chosen from the sign
 * of num, so zero counts as positive.
 */
package wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alsaria.shop.mvvm.model.data.WalletHistoryDetailInfo
import com.obtefen.gale.R
import app.shop.numWithValueSign

@Composable
fun WalletHistoryItem(
    info: WalletHistoryDetailInfo,
    showDate: Boolean = false
) {
    // Each dash in the date string is shown as a slash.
    Row(
        modifier = Modifier.padding(horizontal = 15.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // The date stays in the layout but is hidden when it repeats the previous entry's date
        Text(
            text = info.date.replace("-", "/"),
            modifier = Modifier.alpha(if (showDate) 1f else 0f),
            color = colorResource(id = R.color.colorGray3),
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
        // A null source falls back to the unknown-channel string; the colour is colorObvious2 when
        // num is zero or more and colorFemale when it is below zero.
        Text(
            text = stringResource(id = info.from?.stringRes
                ?: R.string.wallet_history_channel_unknown),
            color = colorResource(id = if (info.num >= 0) R.color.colorObvious2 else R.color.colorFemale),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
        // Only the description takes weight, so it absorbs the remaining width and is cut to one
        // ellipsized line; a null description shows as empty text.
        Text(
            text = info.description ?: "",
            modifier = Modifier.weight(1f),
            color = colorResource(id = R.color.colorGray3),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // numWithValueSign supplies the signed text, and its colour uses the same num test as the
        // source label.
        Text(
            text = info.numWithValueSign,
            color = colorResource(id = if (info.num >= 0) R.color.colorObvious2 else R.color.colorFemale),
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
