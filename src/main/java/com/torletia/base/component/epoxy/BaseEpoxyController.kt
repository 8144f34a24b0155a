/*
 * Abstract Epoxy controller over data of type T, adding nothing to CoreEpoxyController.
 */
package com.torletia.base.component.epoxy

import com.torletia.core.component.epoxy.CoreEpoxyController

abstract class BaseEpoxyController<T> : CoreEpoxyController<T>()
