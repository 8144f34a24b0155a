package network

import org.koin.core.component.KoinComponent

/**
 * Base of the API holders; a subclass picks the Koin application it resolves from by overriding
 * getKoin.
 */
abstract class BaseService : KoinComponent
