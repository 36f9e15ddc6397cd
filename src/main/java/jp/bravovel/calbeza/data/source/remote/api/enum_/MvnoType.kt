/*
 * Holds one MVNO kind with the string type code "1".
 */
package jp.bravovel.calbeza.data.source.remote.api.enum_

/**
 * MVNO種類
 */
enum class MvnoType(val type: String) {
    UQ_USER("1")
}
