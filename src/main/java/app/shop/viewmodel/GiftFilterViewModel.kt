package app.shop.viewmodel

import app.models.GiftType
import mvi.base.KoinBaseScreen

/**
 * Holds the gift type one gift page shows; the page keeps only gifts of this type.
 */
class GiftFilterViewModel : KoinBaseScreen() {
    var type: GiftType = GiftType.Physical
}
