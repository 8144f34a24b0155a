package home

import base.BaseViewModel

/**
 * Registered by the social Koin module (app/di3/HomeViewModelDefinition); no screen reads any
 * state from it, so it holds none.
 */
class HomeViewModel : BaseViewModel()
