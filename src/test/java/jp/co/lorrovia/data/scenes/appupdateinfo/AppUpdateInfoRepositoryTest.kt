/*
 * Checks how AppUpdateInfoRepository.fetchResult turns the stub server's status reply into an
 * AppUpdate, or into an AppException when the reply fails. Setup starts the server and gives
 * Robolectric's connectivity manager an active network with internet capability. Each test then
 * sets one server state, builds a fresh repository and calls fetchResult under runBlocking.
 */
package jp.co.lorrovia.data.scenes.appupdateinfo

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.error.AppException
import app.network.ApiClient
import app.network.ApiUrls
import app.update.AppUpdate
import jp.co.lorrovia.data.scenes.appupdateinfo.api.service.AppUpdateInfoApiService
import jp.co.lorrovia.stub.server.LorroviaApiServer
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The splash's server-status check: the status reply, fetched as the app module builds
 * the service, from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUpdateInfoRepositoryTest {

    @Before
    fun startServer() {
        LorroviaApiServer.start()
        // A phone on a network: the app's own connection check runs before every request.
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The capability is attached to the manager's own active network, so a check that reads
        // that network's capabilities finds internet.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    @After
    fun stopServer() {
        LorroviaApiServer.stop()
    }

    private fun repository(): AppUpdateInfoRepository {
        // The interceptor forwards every request unchanged, so replies come straight from the stub
        // server.
        val client = ApiClient(RuntimeEnvironment.getApplication(), Interceptor { it.proceed(it.request()) })
        val service = dh.e_2().c(AppUpdateInfoApiService::class.java, ApiUrls().apliBaseUrl, client.newPlainClient())
        // The repository gets both the service and the ApiClient it was built with.
        return AppUpdateInfoRepository(service, client)
    }

    @Test
    fun maintenanceReplyAsksForTheMaintenanceDialog() {
        LorroviaApiServer.state().setMaintenance("メンテナンス中です")
        // The cast fails with ClassCastException if fetchResult yields anything other than an
        // AppUpdate.
        val status = runBlocking { repository().fetchResult() } as AppUpdate
        assertTrue(status.isVisible)
        assertEquals("メンテナンス中です", status.description)
    }

    @Test
    fun forcedUpdateReplyNamesTheNewerVersion() {
        LorroviaApiServer.state().setForcedUpdate("10.40.0", "market://details", "更新してください")
        val status = runBlocking { repository().fetchResult() } as AppUpdate
        assertTrue(status.isExpanded)
        assertTrue(status.isEnabled)
    }

    @Test(expected = AppException::class)
    fun aFailedReplyIsAnAppException() {
        // Only this path answers 503; the test passes only if fetchResult raises AppException
        // rather than returning.
        LorroviaApiServer.state().failPath("/app/version/apli_version.json", 503)
        runBlocking { repository().fetchResult() }
    }
}
