/*
 * Sends the prepared character request through characterRepository, not authRepository, and
 * collects its results into updateMyCharacterResult.
 */
package app.social.account

import com.alsaria.social.mvvm.model.data.character.UpdateMyCharacterReqBody

internal suspend fun updateMyCharacterCoroutine(
    viewModel: SocialAccountViewModel,
    characterBody: UpdateMyCharacterReqBody
) {
    viewModel.characterRepository.updateMyCharacter(characterBody).collect(UpdateMyCharacterCollector(viewModel))
}
