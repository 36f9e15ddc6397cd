/*
 * Declares a source for the limit-ad-tracking flag, which may be null. Callers must handle
 * GooglePlayServicesNotAvailableException and IOException.
 */
package playservices

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import java.io.IOException

interface LimitAdTrackingSource {
    @Throws(GooglePlayServicesNotAvailableException::class, IOException::class)
    fun isLimitAdTrackingEnabled2(): Boolean?

}
