/*
 * Builds a white, vertically scrolling review screen that stacks two caller-supplied Android
 * views, then a submit pill and a skip link. Apart from scroll position it keeps no state: the
 * caller owns the views, decides isEnabled, and handles both clicks.
 */
package review.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.extension.clickable
import com.alsaria.social.mvvm.view.specialty.ClinicReviewView
import com.alsaria.social.mvvm.view.specialty.SpecialtyReviewView
import com.obtefen.gale.R

@Composable
fun ReviewActions(
    clinicReviewView: ClinicReviewView,
    specialtyReviewView: SpecialtyReviewView,
    isEnabled: Boolean,
    onClickSubmitApplication: () -> Unit,
    onClickSkipApplication: () -> Unit
) {
    // fillMaxSize precedes verticalScroll, so the column fills the screen and scrolls only when
    // its content is taller than that.
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {

        Spacer(modifier = Modifier.height(25.dp))

        // The factory returns the caller's instance unchanged and no update block is given, so the
        // view changes only through its own methods.
        AndroidView(
            factory = { _ ->
                specialtyReviewView
            }, modifier = Modifier.fillMaxWidth().wrapContentHeight()
        )

        Spacer(modifier = Modifier.height(55.dp))

        AndroidView(
            factory = { _ ->
                clinicReviewView
            }, modifier = Modifier.fillMaxWidth().wrapContentHeight()
        )

        Spacer(modifier = Modifier.height(60.dp))

        // Outer padding insets the pill 50.dp from each side, the background then draws it, and
        // the inner 15.dp padding surrounds the label; a 180.dp radius exceeds half the height, so
        // the ends are fully round.
        Text(
            text = "送出審核",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 50.dp)
                .background(
                    color =
                    when (isEnabled) {
                        // isEnabled picks between two color resources and is also passed to
                        // clickable below.
                        true -> colorResource(id = R.color.colorObvious2)
                        false -> colorResource(id = R.color.colorGray4)
                    }, shape = RoundedCornerShape(size = 180.dp)
                )
                .padding(15.dp)
                .clickable(isEnabled) { onClickSubmitApplication() },
            color = Color.White,
            fontSize = 15.sp,
            textAlign = TextAlign.Center
        )

        // Unlike submit, clickable gets no isEnabled argument here, and padding is vertical only,
        // so the link spans the full width.
        Text(
            text = "暫不認證", modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp)
                .clickable { onClickSkipApplication() },
            color = Color.LightGray,
            fontSize = 15.sp,
            textAlign = TextAlign.Center
        )

    }
}
