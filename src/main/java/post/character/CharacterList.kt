/*
 * Renders a padded column with a coloured description banner, a header row with two captions at
 * opposite ends, and then one CharacterPicker row for each entry of characters, in list order. No
 * selection state is kept here. The same isCharacterSelected and onClickCharacter are handed to
 * every row unchanged, so the caller decides which characters are selected and how a click changes
 * that.
 */
package post.character

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alsaria.social.mvvm.model.data.enums.character.ProfileCharacter
import com.obtefen.gale.R

/**
 * Composable function to display a list of characters
 */
@Composable
fun CharacterList(
    characters: List<ProfileCharacter>,
    isCharacterSelected: (ProfileCharacter) -> Boolean,
    onClickCharacter: (ProfileCharacter) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, end = 15.dp, bottom = 15.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val description = stringResource(R.string.create_post_reading_permission_description)
        // The padding before background leaves a 10dp gap above and below the painted shape, and
        // the padding after it insets the text 15dp inside that shape. Swapping them would change
        // which area gets coloured. RoundedCornerShape(20) means 20 percent corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp)
                .background(color = colorResource(R.color.colorPrimary), shape = RoundedCornerShape(20))
                .padding(15.dp),
        ) {
            Text(
                text = description,
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(R.color.colorPrimaryDark),
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        Row(
            modifier = Modifier.padding(vertical = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.create_post_identity),
                color = colorResource(R.color.colorGray2),
                fontSize = 13.sp
            )
            // The weighted spacer takes the width the two captions leave unused, pushing identity
            // to the start and visibility to the end.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(R.string.create_post_visibility),
                color = colorResource(R.color.colorGray2),
                fontSize = 13.sp
            )
        }
        // This is a plain loop rather than a lazy list, so every row is composed at once. An empty
        // list shows only the banner and header, and a duplicate entry yields a second identical
        // row.
        for (character in characters) {
            CharacterPicker(character, isCharacterSelected, onClickCharacter)
        }
    }
}
