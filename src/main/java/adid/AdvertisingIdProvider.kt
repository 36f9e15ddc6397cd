/*
 * Reports whether the user has limited ad tracking by reading the Play services advertising ID
 * info through the application context.
 */
package adid

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import javax.inject.Inject
import playservices.LimitAdTrackingSource
import dagger.hilt.android.qualifiers.ApplicationContext

internal class AdvertisingIdProvider @Inject constructor(
    @ApplicationContext private val context: Context
) : LimitAdTrackingSource {

    override fun isLimitAdTrackingEnabled2() : Boolean? {
        // This is a blocking call that must not run on the main thread, and any exception it
        // throws reaches the caller unchanged.
        return AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled
    }
}
