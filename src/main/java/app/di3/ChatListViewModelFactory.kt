/*
 * Builds a SocialChatStickerViewModel for Koin, passing one dependency that the scope resolves
 * from the constructor's parameter type.
 */
package app.di3

import chat.viewmodel.SocialChatStickerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChatListViewModelFactory : (Scope, ParametersHolder) -> SocialChatStickerViewModel {
    override fun invoke(koin: Scope, parameters: ParametersHolder): SocialChatStickerViewModel {
        return SocialChatStickerViewModel(koin.get())
    }
}
