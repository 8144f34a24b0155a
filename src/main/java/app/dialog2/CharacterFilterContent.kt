package app.dialog2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.alsaria.social.mvvm.model.data.enums.character.ProfileCharacter
import kotlinx.coroutines.flow.update
import post.character.CharacterPicker

private class CharacterFilterContent(private val owner: PostReadingPermissionDialog) {

    @Composable
    internal fun Content() {
        val characterFilters =
            owner.postViewModel.characterFilterState.collectAsState()

        // Admins may filter vendors too. Everyone else only sees the student option.
        val list = when {
            owner.permissionRepository.value.userDetailInfo?.isAdmin == true -> listOf(
                ProfileCharacter.StudentCharacter, ProfileCharacter.VendorCharacter
            )

            else -> listOf(ProfileCharacter.StudentCharacter)
        }

        CharacterPicker(list = list, isChecked = {
            characterFilters.value.getOrDefault(it, true)
        }) { characterType ->
            owner.postViewModel.characterFilters.update { filters ->
                filters.toMutableMap().apply {
                    // A missing key counts as checked, so the first toggle of a character stores
                    // false.
                    put(characterType, !getOrDefault(characterType, true))
                }
            }
        }
    }
}
