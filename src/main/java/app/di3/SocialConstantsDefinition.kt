package app.di3

import com.alsaria.social.constants.SocialConstants
import config.AppContext
import q00.f_2
import j10.b_2
import g10.a_2
import kotlin.jvm.functions.Function2

/**
 * A class, not an object: config is fixed per instance and reused by every invoke.
 */
class SocialConstantsDefinition(private val config: AppContext) : Function2<b_2, a_2, SocialConstants> {

    override fun invoke(scope: b_2, obj: a_2): SocialConstants {
        return SocialConstants(f_2.b(scope), config)
    }
}
