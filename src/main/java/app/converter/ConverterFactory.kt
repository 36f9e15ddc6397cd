/*
 * Retrofit converter factory that parses only the listed response classes, using a Gson instance
 * that ignores fields without @Expose. After parsing, each result is treated as a ParsedResponse
 * and its validate hook gets the raw body string before the value reaches the caller. Request
 * bodies are never converted here.
 */
package app.converter

import app.analytics.JsonModel
import app.model.base.ShopListResponse
import app.model.base3.BelveTixRequest
import com.google.gson.GsonBuilder
import java.io.IOException
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class ConverterFactory : Converter.Factory() {

    ///////////////////////////////////////////////////////////////////////////
    // COMPANION OBJECT
    ///////////////////////////////////////////////////////////////////////////

    companion object {
        val gson = GsonBuilder()
            .apply {
                // Only fields annotated @Expose are read or written, so unannotated model fields
                // keep their defaults.
                excludeFieldsWithoutExposeAnnotation()
            }.create()
        /**
         * Matched by Class equality with the requested Type, so a parameterized type such as
         * List<ShopListResponse> or a subclass does not match and the factory returns null,
         * letting Retrofit try the next factory.
         */
        val supportedTypes = arrayListOf<Class<*>>().apply {
            add(ShopListResponse::class.java)
            add(JsonModel::class.java)
            add(BelveTixRequest::class.java)
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // OVERRIDE CLASS
    ///////////////////////////////////////////////////////////////////////////

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ) : Converter<ResponseBody, *>? = if (supportedTypes.contains(type)) ResponseBodyConverter(type) else null

    /**
     * Returns null for every type, so request bodies fall through to other registered factories.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? = null

    ///////////////////////////////////////////////////////////////////////////
    // INNER CLASS
    ///////////////////////////////////////////////////////////////////////////

    /**
     * @property mType Type
    */
    class ResponseBodyConverter(val mType: Type) : Converter<ResponseBody, Any> {

        ///////////////////////////////////////////////////////////////////////////
        // OVERRIDE CLASS
        ///////////////////////////////////////////////////////////////////////////

        override fun convert(value: ResponseBody): Any {
            // the body can only be read once
            val responseString = value.string()
            // Each type in supportedTypes must implement ParsedResponse, or the cast fails with
            // ClassCastException; Gson yields null for an empty body, which becomes the
            // IOException.
            val responseValue = gson.fromJson<ParsedResponse>(responseString, mType)
                ?: throw IOException("Empty response body")
            // Any exception thrown by validate propagates out of convert and fails the Retrofit
            // call.
            responseValue.validate(responseString)
            return responseValue
        }
    }
}
