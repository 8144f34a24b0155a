package app.viewmodel2

import base.BaseViewModel

/**
 * Provided by the app's Koin module (app/di7); it holds no state of its own.
 */
class ReportViewModel : BaseViewModel()
