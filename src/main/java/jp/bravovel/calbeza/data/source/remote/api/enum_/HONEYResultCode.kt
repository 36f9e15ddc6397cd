/*
 * Holds one success code as a string; other codes have no entry.
 */
package jp.bravovel.calbeza.data.source.remote.api.enum_

enum class HONEYResultCode(val code: String) {
    // 認証成功
    SUCCESS("HNY01000")
}
