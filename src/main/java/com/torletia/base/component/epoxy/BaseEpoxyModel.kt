/*
 * Abstract Epoxy model tied to a ViewBinding, handing its layout id to ImageEpoxyModel.
 */
package com.torletia.base.component.epoxy

import androidx.viewbinding.ViewBinding
import app.epoxy.image.ImageEpoxyModel

abstract class BaseEpoxyModel<T : ViewBinding>(private val layoutId: Int) : ImageEpoxyModel<T>(layoutId)
