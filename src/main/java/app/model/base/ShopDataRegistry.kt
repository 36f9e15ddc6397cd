/*
 * Abstract base class holding only an empty named companion object.
 */
package app.model.base

abstract class ShopDataRegistry {
	companion object ShopDataHolder
}
