package paging

import org.koin.core.component.KoinComponent

/**
 * Base of the app's data sources and helpers that resolve their dependencies from Koin.
 */
abstract class BaseComponent : KoinComponent
