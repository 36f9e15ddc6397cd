/*
 * Wraps remote card-wallet calls and checks that the user is a verified, enabled member before
 * every call except verify. fetchInfo also sends an encrypted key built from a session token
 * cached through the local listener. When no token is cached, a session is fetched and passed to
 * the listener, and its title is used as the token; a null title throws CodedException. Remote
 * results are non-null asserted, so a null response throws NullPointerException.
 */
package jp.co.lorrovia.domain.scenes.zalnoria.model

import app.api.RemoteService
import app.api.ResultListener
import app.auth.MemberCardView
import app.bluetooth.Checkable
import app.bluetooth.Toggleable
import app.config2.PointCard
import javax.inject.Inject
import app.error.CodedException
import app.error.NetworkUnavailableException
import jp.co.lorrovia.keys.ApiKeyResolver
import jp.co.lorrovia.utils.AesCrypto
import java.util.UUID
import remote.CardRegistration
import remote.RemoteApi

class ZalnoriaRepositoryImpl @Inject constructor(
    private val userData: MemberCardView,
    private val local: ResultListener,
    private val remote: RemoteService,
) : RemoteApi {

    override suspend fun fetchInfo(value: String): Toggleable {
        ensureAuthenticated()
        // The address is non-null asserted, so a null address still throws after the membership
        // check has passed.
        val id = userData.address!!
        return remote.fetchDetail(id, buildKey(), value)!!
    }

    override suspend fun verify(url: String, key: String): Boolean {
        // There is no membership check here, so verify can run without a signed-in member.
        return remote.checkToken(url, key)!!
    }

    override suspend fun register(value: String): CardRegistration {
        ensureAuthenticated()
        val id = userData.address!!
        // The wallet response (ZalnoriaWalletResponse) is the registration result.
        return remote.updateItem(id, value) as CardRegistration
    }

    override suspend fun fetchDetails(id: PointCard): Checkable {
        ensureAuthenticated()
        return remote.fetchItem(id)!!
    }

    /**
     * キャッシュしたトークンを取得
     */
    private suspend fun getCachedToken(): String {
        // トークンのキャッシュを取得
        return local.get().value ?: run {
            // nullの場合、トークンを取得
            val result = remote.fetchSession()!!
            // 取得結果をキャッシュ
            local.onResult(result)
            // nullの場合例外発生
            result.title ?: throw CodedException()
        }
    }

    /**
     * キャッシュしたトークンを暗号化して返す
     */
    private suspend fun buildKey(): String {
        // トークンを暗号化
        return AesCrypto.encryptAes(
            target = getCachedToken(),
            key = ApiKeyResolver.resolve(
                arrayOf<Any>("dwjtjS5cE3", "VRvFqDQ9aY", "buAcSnJVN7", "fnH6dSVyHc"),
                UUID.randomUUID().toString().hashCode(),
                0
            )
        )
    }

    /**
     * Shared precondition for fetchInfo, register and fetchDetails, which throws
     * NetworkUnavailableException when any of the three flags is false.
     */
    private fun ensureAuthenticated() {
        if (!userData.isMember || !userData.isVerified || !userData.isEnabled) {
            throw NetworkUnavailableException()
        }
    }

}
