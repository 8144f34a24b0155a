package event

import app.shop.event.OtherShopEvent

/**
 * Posted on ShopFlowBus after a mission's reward has been claimed.
 */
object MissionCompletedEvent : OtherShopEvent()
