package app.di3

import home.HomeViewModel
import j10.b_2
import g10.a_2
import kotlin.jvm.functions.Function2

object HomeViewModelDefinition : Function2<b_2, a_2, HomeViewModel> {

    override fun invoke(scope: b_2, obj: a_2): HomeViewModel {
        // No dependencies: scope and obj are unused, and each call constructs anew.
        return HomeViewModel()
    }

}
