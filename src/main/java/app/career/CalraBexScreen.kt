/*
 * Builds a scrollable tag-picking screen: an info banner at the top, then one collapsible card per
 * section, where the AppContext value decides which sections appear and in what order. Each card
 * shows a title and, when it is nonzero, the number of selected tags reported by
 * getSelectedTagsCount. Tapping a card header flips that card's own expanded state. While a card
 * is open it hosts CalraBexSection, which receives the click and selection callbacks unchanged, so
 * the selection state stays with the caller.
 */
package app.career

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.lists.CalraBex
import config.AppContext
import app.extension.clickableArea
import cp.SocialCalraBexViewModel
import cp.SocialCalraBexViewModel.Section.AlmaMaterSection
import cp.SocialCalraBexViewModel.Section.DepartmentSection
import cp.SocialCalraBexViewModel.Section.FacilitySection
import cp.SocialCalraBexViewModel.Section.FacilitySection.ApenFacilitySection
import cp.SocialCalraBexViewModel.Section.FacilitySection.NurseFacilitySection
import cp.SocialCalraBexViewModel.Section.FacilitySection.PharFacilitySection
import com.alsaria.social.mvvm.model.data.enums.career.phar.PharPosition.Hospital
import com.alsaria.social.mvvm.model.data.enums.career.phar.PharPosition.Other
import com.alsaria.social.mvvm.model.data.enums.career.phar.PharPosition.PharIndustry
import com.alsaria.social.mvvm.model.data.enums.career.phar.PharPosition.Pharmacy
import com.obtefen.gale.R

/**
 * onClickCalraBex and isTagSelected are passed unchanged to every section. getSelectedTagsCount is
 * composable, so it can read state while composing, and it is called once per section on each
 * recomposition.
 */
@Composable
internal fun CalraBexSectionList(
    app: AppContext,
    onClickCalraBex: (CalraBex) -> Unit,
    isTagSelected: (CalraBex) -> Boolean,
    getSelectedTagsCount: @Composable (SocialCalraBexViewModel.Section) -> Int,
) = Column(
    modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .padding(start = 15.dp, end = 15.dp, bottom = 15.dp),
) {
    // Tag description box
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp)
            .background(colorResource(R.color.colorPrimary), RoundedCornerShape(20.dp))
            .padding(15.dp)
    ) {
        Column(modifier = Modifier.align(Alignment.Center)) {
            // Centering this Row inside the Column puts the icon and the first line of text
            // together in the middle, and the second line of text sits below them.
            Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                Image(
                    painterResource(R.drawable.icon_social_info),
                    contentDescription = "",
                    modifier = Modifier.width(22.dp).height(22.dp)
                )
                Text(
                    text = stringResource(R.string.create_post_tag_description),
                    color = colorResource(R.color.colorPrimaryDark),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            Text(
                text = stringResource(R.string.create_post_tag_description_2),
                color = colorResource(R.color.colorPrimaryDark),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }

    // This when is used as a value and has no else branch, so it must cover every AppContext case.
    // Any new case needs its own branch here. List order is display order: for Phar that is five
    // cards, Hospital first, then alma mater, then pharmacy, industry and other.
    val sections: List<SocialCalraBexViewModel.Section> = when (app) {
        AppContext.Nstation -> listOf(
            SocialCalraBexViewModel.Section.FacilitySection.NurseFacilitySection,
            SocialCalraBexViewModel.Section.AlmaMaterSection,
            SocialCalraBexViewModel.Section.DepartmentSection,
        )
        AppContext.Apen -> listOf(
            SocialCalraBexViewModel.Section.DepartmentSection,
            SocialCalraBexViewModel.Section.FacilitySection.ApenFacilitySection,
            SocialCalraBexViewModel.Section.AlmaMaterSection,
        )
        AppContext.Phar -> listOf(
            SocialCalraBexViewModel.Section.FacilitySection.PharFacilitySection(Hospital),
            SocialCalraBexViewModel.Section.AlmaMaterSection,
            SocialCalraBexViewModel.Section.FacilitySection.PharFacilitySection(Pharmacy),
            SocialCalraBexViewModel.Section.FacilitySection.PharFacilitySection(PharIndustry),
            SocialCalraBexViewModel.Section.FacilitySection.PharFacilitySection(Other),
        )
    }

    sections.forEach { section ->
        val title = when (section) {
            // AlmaMaterSection and DepartmentSection are matched by equality, not by type, so only
            // those exact instances choose these titles.
            AlmaMaterSection -> stringResource(R.string.alma_mater)
            DepartmentSection -> stringResource(R.string.department)
            is FacilitySection -> when (section) {
                ApenFacilitySection -> stringResource(R.string.hospital)
                NurseFacilitySection -> stringResource(R.string.hospital)
                is PharFacilitySection -> when (section.position) {
                    Hospital -> stringResource(R.string.phar_position_hospital)
                    Pharmacy -> stringResource(R.string.phar_position_pharmacy)
                    PharIndustry -> stringResource(R.string.phar_position_phar_industry)
                    Other -> stringResource(R.string.phar_position_other)
                }
            }
            else -> ""
        }
        // The content lambda is composed only while the card is expanded, so a collapsed card
        // never composes its CalraBexSection.
        ExpandableCard(
            title = title,
            selectedCount = getSelectedTagsCount(section),
        ) {
            // The parent Column scrolls vertically and so offers unbounded height. The fixed 300dp
            // height gives each section a bounded size.
            CalraBexSection(
                app = app,
                section = section,
                onClickCalraBex = onClickCalraBex,
                isSelected = isTagSelected,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(300.dp),
            )
        }
        // Adds a 10dp gap after every card, including the last one.
        Spacer(modifier = Modifier.height(10.dp))
    }
}

/**
 * Shows a header card with a title, an optional selected-count label and an arrow. Tapping the
 * header shows or hides the content below it. The count is display-only; this function never
 * changes it.
 */
@Composable
fun ExpandableCard(
    title: String,
    selectedCount: Int,
    content: @Composable () -> Unit,
) {
    // Each card keeps its own flag, which starts collapsed. Because it uses remember and not a
    // saved state, it resets whenever this card leaves composition.
    var expanded by remember { mutableStateOf(false) }
    // animateContentSize makes the height change smooth when the content below the card appears or
    // disappears.
    Column(modifier = Modifier.animateContentSize()) {
        // The whole card surface is the toggle target, not just the arrow.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickableArea { expanded = !expanded },
            shape = RoundedCornerShape(15.dp),
            colors = CardDefaults.cardColors(containerColor = colorResource(R.color.colorGray5)),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 20.dp)
            ) {
                // weight(1f) lets the title take all the leftover width, which pushes the count
                // label and the arrow to the end of the row.
                Text(
                    text = title,
                    color = colorResource(R.color.colorGray1),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.weight(1f),
                )
                // The label is shown only for a nonzero count; with 3 selected, the string
                // resource is formatted with 3.
                if (selectedCount != 0) {
                    Text(
                        text = stringResource(R.string.career_info_selected_label_count, selectedCount),
                        color = colorResource(R.color.colorObvious2),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(horizontal = 10.dp),
                    )
                }
                // The arrow points up while the card is open and down while it is closed.
                Icon(
                    painter = painterResource(id = if (expanded) R.drawable.icon_arrow_up else R.drawable.icon_arrow_down),
                    contentDescription = null,
                    modifier = Modifier.height(24.dp).width(24.dp)
                )
            }
        }
        // Collapsing removes the content from composition, so any state remembered inside it is
        // dropped. Only state held by the caller survives reopening the card.
        if (expanded) {
            Spacer(modifier = Modifier.height(10.dp))
            content()
        }
    }
}
