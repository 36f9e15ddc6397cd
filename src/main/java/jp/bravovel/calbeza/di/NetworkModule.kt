/*
 * Registers Koin singletons for three Retrofit setups that share one Moshi instance and two
 * converter factories. Each setup links an OkHttpClient, a Retrofit.Builder using that client and
 * an ApiGenerator wrapping the builder. The default setup has no qualifier, while the QR-reading
 * and QR-payment setups are fetched by string qualifiers, which must match exactly or Koin cannot
 * resolve them.
 */
package jp.bravovel.calbeza.di

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi
import jp.bravovel.calbeza.data.source.remote.api.ApiGenerator
import jp.bravovel.calbeza.util.core.NullOrEmptyConverterFactory
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

object NetworkModule {
    fun module(): Module {
        return module {
            single {
                // KotlinJsonAdapterFactory lets Moshi build adapters for Kotlin classes by
                // reflection, respecting constructor defaults and nullability.
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            }
            // The qualifier keeps this factory apart from the unqualified Moshi factory below,
            // since both are bound as Converter.Factory.
            single<Converter.Factory>(named("NullOrEmptyConverterFactory")) {
                NullOrEmptyConverterFactory()
            }
            single<Converter.Factory> {
                MoshiConverterFactory.create(get())
            }
            single {
                // No timeouts are set here, so this client keeps OkHttp's 10-second connect and
                // read defaults.
                app.network.LocalApiBase.install(OkHttpClient.Builder()).build()
            }
            single {
                // Retrofit tries converter factories in the order they are added, so
                // NullOrEmptyConverterFactory sees each body before Moshi does; the builder is
                // registered without being built.
                Retrofit.Builder()
                    .addConverterFactory(get<Converter.Factory>(named("NullOrEmptyConverterFactory")))
                    .addConverterFactory(get<Converter.Factory>())
                    .client(get())
            }
            single {
                ApiGenerator(get())
            }

            // Client, Retrofit builder and generator for reading QR codes
            single(named("ReadQrCodeOkHttpClient")) {
                app.network.LocalApiBase.install(OkHttpClient.Builder())
                    .apply {
                        connectTimeout(25000L, TimeUnit.MILLISECONDS)
                        readTimeout(25000L, TimeUnit.MILLISECONDS)
                    }
                    .build()
            }
            single(named("ReadQrCodeRetrofit")) {
                Retrofit.Builder()
                    .addConverterFactory(get<Converter.Factory>(named("NullOrEmptyConverterFactory")))
                    .addConverterFactory(get<Converter.Factory>())
                    .client(get(named("ReadQrCodeOkHttpClient")))
            }
            single(named("ReadQrCodeApiGenerator")) {
                ApiGenerator(get(named("ReadQrCodeRetrofit")))
            }

            // Client, Retrofit builder and generator for QR payments
            single(named("QrPayOkHttpClient")) {
                // This client uses the same 25-second timeouts as the QR-reading client, and with
                // redirects off a 3xx response reaches the caller unchanged.
                app.network.LocalApiBase.install(OkHttpClient.Builder())
                    .apply {
                        // Disabling redirect in code
                        followRedirects(false)
                        connectTimeout(25000L, TimeUnit.MILLISECONDS)
                        readTimeout(25000L, TimeUnit.MILLISECONDS)
                    }
                    .build()
            }
            single(named("QrPayRetrofit")) {
                Retrofit.Builder()
                    .addConverterFactory(get<Converter.Factory>(named("NullOrEmptyConverterFactory")))
                    .addConverterFactory(get<Converter.Factory>())
                    .client(get(named("QrPayOkHttpClient")))
            }
            single(named("QrPayApiGenerator")) {
                // Calls made through this generator go out on the no-redirect QR-payment client.
                ApiGenerator(get(named("QrPayRetrofit")))
            }
        }
    }
}
