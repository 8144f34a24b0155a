/*
 * Draws one selectable list row for a CalraBex item, with its localized label, a checkmark on the
 * right and a gray divider below. The caller's isSelected predicate decides selection, which only
 * changes the label weight and whether the checkmark shows. A tap anywhere in the column passes
 * the item to onClickCalraBex.
 */
package app.career

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.lists.CalraBex
import com.obtefen.gale.R
import app.extension.clickable
import androidx.compose.ui.graphics.Color

@Composable
fun CalraBexRow(
    calraBex: CalraBex,
    isSelected: (CalraBex) -> Boolean,
    onClickCalraBex: (CalraBex) -> Unit

) {
    // The state is rebuilt when the item or the predicate instance changes. derivedStateOf also
    // re-evaluates when Compose state read inside isSelected changes, so the row updates without
    // needing a new predicate.
    val selected by remember(calraBex, isSelected) {
        derivedStateOf {  isSelected(calraBex) }
    }
    Column (
        modifier = Modifier.fillMaxWidth()
            .background(Color.White)
            .clickable {  onClickCalraBex(calraBex) }
    ){
        Row (modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .padding (
                horizontal = 20.dp,
                vertical = 15.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
        // The label takes all the width the checkmark leaves and is cut to one line with an
        // ellipsis. Bold marks the selected item.
        Text(
            modifier = Modifier.weight(1F),
            text = stringResource(calraBex.valueResId),
            color = colorResource(R.color.colorAccent),
            fontSize = 15.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The checkmark is hidden with alpha 0 rather than removed, so it keeps its 24dp slot and
        // the label width stays the same whether the item is selected or not.
        Image(
            painter = painterResource(id = R.drawable.icon_checkmark),
            contentDescription = "Selected",
            modifier = Modifier
                .height(24.dp)
                .size(24.dp)
                .alpha(if (selected) 1F else 0F)
        )
    }

    // The divider sits inside the clickable column, below the row, so tapping it also reports the
    // item.
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .padding(horizontal = 15.dp),
        color = colorResource(R.color.colorGray4)
    )
}
}
