package app.notification2

import app.user.UserInfoViewModel
import kotlin.jvm.internal.Lambda
import z00.a_2
import z00.b_2

class KoinServiceProvider(
    private val koinComponent: a_2,
) : Lambda<Any?>(0),Function0<Any?> {
    override fun invoke(): UserInfoViewModel {
        val scope = when (koinComponent) {
            is b_2 -> koinComponent.e()
            else -> koinComponent.getKoin().a.b
        }
        return scope.a(
            null,
            UserInfoViewModel::class,
            null
        )
    }
}
