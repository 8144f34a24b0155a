package app.di3

import settings.SettingsViewModel
import j10.b_2
import g10.a_2
import kotlin.jvm.functions.Function2

object SettingsViewModelDefinition: Function2<b_2, a_2, SettingsViewModel> {

    override fun invoke(scope: b_2, obj: a_2): SettingsViewModel {
        // Built without dependencies; scope and obj are both left unused.
        return SettingsViewModel()
    }

}
