/*
 * Koin definition returning a new ChatViewModel, constructed without dependencies and ignoring
 * both the scope and parameters.
 */
package app.di3

import chat.ChatViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ChatViewModelDefinition : Function2<Scope, ParametersHolder, ChatViewModel> {

    override fun invoke(scope: Scope, obj: ParametersHolder): ChatViewModel {
        return ChatViewModel()
    }

}
