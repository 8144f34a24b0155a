package app.shop.event

/**
 * Base of the events carried by ShopFlowBus.
 */
abstract class ShopEvent
