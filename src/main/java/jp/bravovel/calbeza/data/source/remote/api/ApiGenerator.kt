/*
 * Creates Retrofit proxies for API interfaces against one fixed base URL.
 */
package jp.bravovel.calbeza.data.source.remote.api

import retrofit2.Retrofit

internal class ApiGenerator(
    private val builder: Retrofit.Builder
) {

    fun <T> api(clazz: Class<T>): T {
        // Builds a new Retrofit from the shared builder on every call.
        val retrofit = builder.baseUrl("https://api.payment.example/api/v1/").build()
        return retrofit.create(clazz)
    }
}
