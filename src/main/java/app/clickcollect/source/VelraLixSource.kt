/*
 * Declares a source with a base URL that checks reservability, validates member codes and builds
 * user URLs.
 */
package app.clickcollect.source

import auth.credential.IdentificationParameter

interface VelraLixSource {
    val baseUrl: String
    fun isReservable(params: IdentificationParameter): Boolean
    fun isValidCode(memberId: String): Boolean
    fun buildUrl(basePathUrl: String, userName: String): String
}
