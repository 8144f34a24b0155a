package app.di3

import com.alsaria.social.mvvm.model.api.ApiProvider
import j10.b_2
import g10.a_2
import kotlin.jvm.functions.Function2

object ApiServiceDefinition: Function2<b_2, a_2, ApiProvider> {

    override fun invoke(scope: b_2, obj: a_2): ApiProvider {
        // Takes nothing from scope or obj; every call returns a fresh ApiProvider.
        return ApiProvider()
    }
}
