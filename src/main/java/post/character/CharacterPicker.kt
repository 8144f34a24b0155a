/*
 * Draws one tappable row for a single ProfileCharacter: its name, a label shown only when
 * selected, and a scaled-down switch, then a divider. Selection is never stored here. It comes
 * from isCharacterSelected, which is called three times per composition and should give the same
 * answer each time. Both a tap on the row and a toggle of the switch call onClickCharacter with
 * the same character. The switch therefore shows only what the caller reports once it recomposes.
 */
package post.character

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.extension.clickable
import com.alsaria.social.mvvm.model.data.enums.character.ProfileCharacter
import com.obtefen.gale.R

/**
 * Composable function to display character options
 */
@Composable
fun CharacterPicker(
    characterType: ProfileCharacter,
    isCharacterSelected: (ProfileCharacter) -> Boolean,
    onClickCharacter: (ProfileCharacter) -> Unit
) {
    // The click target is the whole column, including the divider, so a tap anywhere in the row
    // selects or deselects the character.
    Column(
        modifier = Modifier.clickable {
            onClickCharacter(characterType)
        },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The name is bolder when selected (SemiBold versus Medium), matching the label that
            // appears beside it.
            Text(
                text = stringResource(characterType.valueRes),
                color = colorResource(R.color.colorAccent),
                fontSize = 15.sp,
                fontWeight = if (isCharacterSelected(characterType)) FontWeight.SemiBold else FontWeight.Medium
            )
            Spacer(modifier = Modifier.weight(1f))
            // When this label is absent, the spacer grows to fill its width, so the switch stays
            // at the end either way.
            if (isCharacterSelected(characterType)) {
                Text(
                    text = stringResource(R.string.create_post_visible),
                    color = colorResource(R.color.colorPrimaryDark),
                    fontSize = 15.sp,
                    modifier = Modifier.padding(horizontal = 10.dp),
                    fontWeight = FontWeight.SemiBold
                )
            }

            // scale only shrinks the switch as drawn, not its measured size. This fixed 25dp
            // height is what stops the switch from making the row taller.
            Box(
                modifier = Modifier
                    .height(25.dp),
            ) {
                // The new checked value passed to onCheckedChange is ignored. The callback just
                // reports the character, and checked is read back from isCharacterSelected.
                Switch(
                    checked = isCharacterSelected(characterType),
                    onCheckedChange = { onClickCharacter(characterType) },
                    modifier = Modifier
                        .scale(scaleX = 0.7f, scaleY = 0.7f), // Change the scale as per your requirement
                    colors = SwitchDefaults.colors(
                        checkedTrackColor = colorResource(R.color.colorObvious1),
                        checkedBorderColor = colorResource(R.color.color_dedede),
                        uncheckedThumbColor = Color.White,
                        uncheckedTrackColor = colorResource(R.color.color_dedede),
                        uncheckedBorderColor = colorResource(R.color.color_dedede),
                    ),
                    thumbContent = {}
                )
            }
        }
        Divider(
            modifier = Modifier.height(1.dp).fillMaxWidth(),
            color = colorResource(R.color.colorGray5)
        )
    }
}
