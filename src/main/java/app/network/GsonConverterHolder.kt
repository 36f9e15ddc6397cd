/*
 * Creates a Retrofit converter whose Gson reads and writes only fields marked with Expose, as in
 * the coupon model classes.
 */
package app.network

import com.google.gson.GsonBuilder
import retrofit2.converter.gson.GsonConverterFactory

class GsonConverterHolder {
    companion object {
        fun createConverter(): GsonConverterFactory {
            val gson = GsonBuilder()
                .apply {
                    excludeFieldsWithoutExposeAnnotation()
                }.create()

            return GsonConverterFactory.create(gson)
        }
    }
}
