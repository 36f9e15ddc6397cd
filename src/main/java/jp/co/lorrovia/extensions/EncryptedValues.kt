package jp.co.lorrovia.extensions

import jp.co.lorrovia.data.storage.room.EncryptedInt

/**
 * Wraps this Int as an EncryptedInt holding the plain value, as toEncryptedString does for String.
 */
fun Int.toEncryptedInt() = EncryptedInt().apply { plainValue = this@toEncryptedInt }
