package app.notification2

import b5.s_2
import kotlin.jvm.internal.Lambda

class OwnerProvider(
    private val owner: s_2,
) : Lambda<Any?>(0),Function0<Any?> {
    override fun invoke(): s_2 = owner
}
