/*
 * Serializable base class that both request types above extend.
 */
package jp.bravovel.calbeza.data.source.remote.api.request

import kotlinx.serialization.Serializable

@Serializable
open class RequestParameter
