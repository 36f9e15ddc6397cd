package remote

import app.bluetooth.Checkable
import app.bluetooth.Toggleable
import app.config2.PointCard
import app.error.ErrorResponseException as ApiException
import app.error.ServerErrorException as ServerException

public interface RemoteApi {

    @Throws(ApiException::class)
    public suspend fun fetchDetails(perm: PointCard): Checkable

    public suspend fun verify(code: String, ignore: String): Boolean

    @Throws(ServerException::class, ApiException::class)
    public suspend fun fetchInfo(input: String): Toggleable

    @Throws(ApiException::class)
    public suspend fun register(token: String): CardRegistration
}
