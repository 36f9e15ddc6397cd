/*
 * Wraps Retrofit's next response converter so that a body with content length zero becomes null
 * instead of being parsed.
 */
package jp.bravovel.calbeza.util.core

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

/** コンバーターファクトリー / Converter factory */
internal class NullOrEmptyConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Skips this factory to get the converter that would otherwise handle the type.
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        return Converter<ResponseBody, Any?> { body ->
            if (body.contentLength() == 0L) null else delegate.convert(body)
        }
    }
}
