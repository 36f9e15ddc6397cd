/*
 * Wraps an Int in a new EncryptedInt through its plainValue property.
 */
package jp.co.lorrovia.extensions

import jp.co.lorrovia.data.storage.room.EncryptedInt

fun createEntity(value: Int) = EncryptedInt().apply { plainValue = value }
