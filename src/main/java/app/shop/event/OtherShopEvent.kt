package app.shop.event

/**
 * Shop events other than an order submission; listeners get them through ShopEventListener.onOther.
 */
abstract class OtherShopEvent : ShopEvent()
