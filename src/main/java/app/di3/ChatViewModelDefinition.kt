package app.di3

import chat.ChatViewModel
import j10.b_2
import g10.a_2
import kotlin.jvm.functions.Function2

object ChatViewModelDefinition : Function2<b_2, a_2, ChatViewModel> {

    override fun invoke(scope: b_2, obj: a_2): ChatViewModel {
        // ChatViewModel takes no constructor arguments, so scope and obj go unused.
        return ChatViewModel()
    }

}
