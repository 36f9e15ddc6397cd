/*
 * Wraps an account id string as a ShopDataRegistry subclass with no extra members.
 */
package app.identity

import app.model.base.ShopDataRegistry

class AccountId(val id: String) : ShopDataRegistry() {
}
