package jp.co.lorrovia

import app.converter.ConverterFactory
import app.di2.DefinitionRegistry
import app.network.ApiClient
import app.network.ApiUrls
import app.network.GsonConverterHolder
import di.modules.ConfigHolder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Options
import retrofit2.Retrofit

// PushModuleHelper's wiring helpers for the converter, definition and network layers; kept apart
// so that the helper object builds while those layers do not yet.

fun PushModuleHelper.installConverter(factory: GsonConverterHolder.Factory, builder: Retrofit.Builder) {
    builder.a(factory.createConverter())
}

fun PushModuleHelper.installJsonConverter(holder: ConverterFactory.Holder, builder: Retrofit.Builder) {
    builder.a(ConverterFactory())
}

fun PushModuleHelper.declareDefinition(
    allowInit: Boolean,
    allowOverride: Boolean,
    registry: DefinitionRegistry,
    beanDefinition: BeanDefinition<*>
) {
    // The flags go into Options in this order: allowInit, then allowOverride.
    registry.registerDefinition(beanDefinition, Options(allowInit, allowOverride))
}

// Only verifies that the arguments are non-null.
fun PushModuleHelper.checkArguments(config: ConfigHolder, urls: ApiUrls, client: ApiClient) {
}
