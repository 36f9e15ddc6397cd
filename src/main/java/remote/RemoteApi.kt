/*
 * Suspending remote calls for card details, code checks, info and registration; the @Throws lists
 * let Java callers see the checked exceptions, and verify declares none.
 */
package remote

import app.bluetooth.Checkable
import app.bluetooth.Toggleable
import app.config2.PointCard
import app.error.ErrorResponseException
import app.error.ServerErrorException

public interface RemoteApi {

    @Throws(ErrorResponseException::class)
    public suspend fun fetchDetails(perm: PointCard): Checkable

    public suspend fun verify(code: String, ignore: String): Boolean

    @Throws(ServerErrorException::class, ErrorResponseException::class)
    public suspend fun fetchInfo(input: String): Toggleable

    @Throws(ErrorResponseException::class)
    public suspend fun register(token: String): CardRegistration
}
