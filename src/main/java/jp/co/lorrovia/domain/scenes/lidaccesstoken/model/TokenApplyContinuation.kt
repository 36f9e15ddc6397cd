/*
 * Gets an access token and converts it with the remote API's toJsonString, giving null when there
 * is no token.
 */
package jp.co.lorrovia.domain.scenes.lidaccesstoken.model

suspend fun EldaRioTokenRepository.applyToken() = getAccessToken()?.let(remote::toJsonString)
