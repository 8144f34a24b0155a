package app.resume.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.extension.BorderSide
import app.extension.sideBorder
import com.obtefen.gale.R

/**
 * The preview's read-only forms of the résumé rows (renderResumeScreen). The divider line and the
 * edit arrow are flags here; the edit screen's forms in EditResumeScreen.kt take a click instead.
 */
@Composable
fun SectionTitle(title: String, isCollapsed: Boolean, modifier: Modifier = Modifier) {
    // A collapsed section keeps the plain 15sp title; an expanded one gets the larger 17sp.
    Box(modifier = modifier) {
        SectionTitle(text = title, isWarning = !isCollapsed)
    }
}

@Composable
fun ResumeFieldItem(
    label: String,
    fieldValue: String?,
    showDividerLine: Boolean,
    showEditButton: Boolean,
    anonymousVisible: Boolean = true,
) {
    PreviewRow(label, showDividerLine, showEditButton) { modifier ->
        // A blank value shows the gray not-filled hint.
        val filled = !fieldValue.isNullOrBlank()
        Text(
            text = if (filled) fieldValue.orEmpty() else stringResource(R.string.resume_not_filled_yet),
            modifier = modifier,
            color = colorResource(if (filled) R.color.colorAccent else R.color.colorGray3),
            fontSize = 15.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
fun ResumeSection(
    title: String,
    content: (@Composable (Modifier) -> Unit)?,
    showDividerLine: Boolean,
    showEditButton: Boolean,
    isLastItem: Boolean,
) {
    // The last row of a section never draws its divider; the section divider follows it.
    PreviewRow(title, showDividerLine && !isLastItem, showEditButton) { modifier ->
        if (content != null) {
            content(modifier)
        } else {
            Text(
                text = stringResource(R.string.resume_not_filled_yet),
                modifier = modifier,
                color = colorResource(R.color.colorGray3),
                fontSize = 15.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

@Composable
private fun PreviewRow(
    title: String,
    showDividerLine: Boolean,
    showEditButton: Boolean,
    value: @Composable (Modifier) -> Unit,
) {
    Row(
        modifier = Modifier
            .defaultMinSize(minHeight = 45.dp)
            .fillMaxWidth()
            .sideBorder(BorderSide.BOTTOM, if (showDividerLine) 1f else 0f, colorResource(R.color.colorGray4))
            .padding(15.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Same 90dp title column as the edit screen's rows, so values line up.
        Row(modifier = Modifier.defaultMinSize(minWidth = 90.dp)) {
            Text(text = title, color = colorResource(R.color.colorGray2), fontSize = 15.sp)
        }
        Spacer(modifier = Modifier.width(25.dp))
        value(Modifier.weight(1f))
        if (showEditButton) {
            Spacer(modifier = Modifier.width(5.dp))
            Icon(
                painter = painterResource(R.drawable.icon_arrow_next),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
            )
        }
    }
}
