/*
 * Unlike the object definitions, this is a class holding an AppContext given at construction,
 * which it passes with the Android context to each SocialConstants it builds.
 */
package app.di3

import com.alsaria.social.constants.SocialConstants
import config.AppContext
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext

class SocialConstantsDefinition(private val config: AppContext) : Function2<Scope, ParametersHolder, SocialConstants> {

    override fun invoke(scope: Scope, obj: ParametersHolder): SocialConstants {
        // androidContext() throws if Koin was started without an Android context.
        return SocialConstants(scope.androidContext(), config)
    }
}
