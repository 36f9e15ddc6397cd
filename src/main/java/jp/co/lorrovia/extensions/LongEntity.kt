/*
 * Wraps a Long in a new EncryptedLong through its plainValue property.
 */
package jp.co.lorrovia.extensions

import jp.co.lorrovia.data.storage.room.EncryptedLong

fun createLongEntity(value: Long) = EncryptedLong().apply { plainValue = value }
