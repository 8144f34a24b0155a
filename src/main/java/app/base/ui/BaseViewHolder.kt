/*
 * Abstract view holder base that passes its parent and layout resource unchanged to ImageLoader.
 */
package app.base.ui

import android.view.ViewGroup
import app.ui.image.ImageLoader

abstract class BaseViewHolder<T : Any>(
    parent: ViewGroup,
    resource: Int
) : ImageLoader<T>(parent, resource)
