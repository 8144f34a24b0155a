/*
 * Builds a SocialChatViewModel for Koin, passing one constructor dependency resolved from the
 * scope by its type.
 */
package app.di3

import chat.viewmodel.SocialChatViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChatViewModelFactory : (Scope, ParametersHolder) -> SocialChatViewModel {
    override fun invoke(koin: Scope, parameters: ParametersHolder): SocialChatViewModel {
        return SocialChatViewModel(koin.get())
    }
}
