package app.ui.koin

import androidx.viewbinding.ViewBinding

/**
 * A shop dialog of the common kind, which may hide its title.
 */
abstract class KoinCommonDialog<VB : ViewBinding> : KoinBaseDialog<VB>() {

    open fun shouldShowTitle(): Boolean = true

    open fun checkEnumValues() {}
}
