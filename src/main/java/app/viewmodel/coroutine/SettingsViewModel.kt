package app.viewmodel.coroutine

import base.BaseViewModel

/**
 * Registered by the social Koin module (app/di3/SettingsViewModelFactory); no screen reads
 * any state from it, so it holds none.
 */
class SettingsViewModel : BaseViewModel()
