package base

import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent

/**
 * Base of the app's view models: an AndroidX ViewModel that can resolve Koin dependencies.
 */
abstract class BaseViewModel : ViewModel(), KoinComponent
