/*
 * Reports the build flavor and environment. The flavor is fixed to "production" here, so each
 * check compares constants or returns a fixed value. For example, isK1 compares "production" with
 * "k1" and "stub_k1", so it gives false.
 */
package jp.bravovel.calbeza.util.helper

object BuildVariantHelper {
    const val K1_FLAVOR = "k1"
    const val K3_FLAVOR = "k3"

    // ビルドのフレーバーは "production"
    fun isK1(): Boolean {
        return "production" == K1_FLAVOR || "production" == "stub_${K1_FLAVOR}"
    }

    fun isK3(): Boolean {
        return "production" == K3_FLAVOR
    }

    fun isK1Debug(): Boolean {
        return false
    }

    fun isK3Debug(): Boolean {
        return false
    }

    fun isProduction(): Boolean {
        return true
    }

    fun isServerProduction(): Boolean {
        return true
    }
}
