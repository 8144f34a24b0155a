/*
 * Shows one switch per character for the reading-permission sheet and flips that character's entry
 * in the view model's filter map on each tap. Switch states are read from characterFilterState,
 * and changes are written by updating characterFilters. Admin users get a student and a vendor
 * switch; everyone else gets only the student switch.
 */
package app.dialog2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.alsaria.social.mvvm.model.data.enums.character.ProfileCharacter
import kotlinx.coroutines.flow.update
import post.character.CharacterList

private class CharacterFilterContent(private val owner: PostReadingPermissionDialog) {

    @Composable
    internal fun Content() {
        val characterFilters =
            owner.postViewModel.characterFilterState.collectAsState()

        val list = when {
            // A null userDetailInfo or a null isAdmin falls to the else branch, so only the
            // student switch is shown.
            owner.permissionRepository.userDetailInfo?.isAdmin == true -> listOf(
                ProfileCharacter.StudentCharacter, ProfileCharacter.VendorCharacter
            )

            else -> listOf(ProfileCharacter.StudentCharacter)
        }

        CharacterList(characters = list, isCharacterSelected = {
            characterFilters.value.getOrDefault(it, true)
        }) { characterType ->
            owner.postViewModel.characterFilters.update { filters ->
                filters.toMutableMap().apply {
                    // A character missing from the map counts as on, so its first tap stores
                    // false. The map is copied before the edit rather than changed in place.
                    put(characterType, !getOrDefault(characterType, true))
                }
            }
        }
    }
}

/**
 * The reading-permission sheet's content: one switch a character. The sheet closes from its own
 * complete button, so [dismissDialog] is not needed by the switches.
 */
@Composable
internal fun PostReadingPermissionDialog.OnEditPostAction(dismissDialog: () -> Unit) {
    CharacterFilterContent(this).Content()
}
