package app.di4

import app.auth.viewmodel.FacebookAuthViewModel
import g10.a_2
import j10.b_2

object FacebookAuthViewModelDefinition : Function2<b_2, a_2, FacebookAuthViewModel> {
    /**
     * No dependencies or parameters; every invoke builds a fresh FacebookAuthViewModel.
     */
    override fun invoke(scope: b_2, params: a_2): FacebookAuthViewModel =
        FacebookAuthViewModel()
}
