/*
 * Persists point info in a SecurePrefs store under six one-letter keys and mirrors it in a
 * LiveData for observers. It also hands API rate checks on to IntervalChecker. updatePointInfo
 * writes or removes all six keys, setPointValue and reset touch only "a" (expiration) and "b"
 * (points), and get rebuilds PointInfo from storage and republishes it. clear wipes the store and
 * posts null.
 */
package jp.co.lorrovia.data.scenes.point

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.lorrovia.utils.Transformations
import app.coupon2.CouponCatalog
import app.config2.IntervalInfoParams
import dagger.hilt.android.qualifiers.ApplicationContext
import app.viewmodel.PointLocalDataSource
import app.di.provider.IntervalChecker
import javax.inject.Inject
import app.pointinfo.PointInfo
import app.prefs2.SecurePrefs

class PointStoreImpl @Inject constructor(
    @ApplicationContext context: Context,
    private val apiCallIntervalManager: IntervalChecker
) : PointLocalDataSource {

    companion object {
        const val defaultValue = 0

        @JvmStatic
        fun MutableLiveData<PointInfo?>.currentOrEmpty(): PointInfo {
            return this.value ?: PointInfo(
                null,
                null,
                null,
                null,
                null,
                null
            )
        }
    }

    /**
     * Holds null until get, updatePointInfo or setPointValue posts a value.
     */
    private val pointInfo = MutableLiveData<PointInfo?>(null)
    /**
     * Keys "a" to "f" in this one store are shared by get, updatePointInfo, setPointValue and
     * reset, so they must stay in step across all four.
     */
    private val storage: SecurePrefs =
        SecurePrefs(context, "9196C75C-9F85-4AB3-A622-6180EB835944")

    /**
     * canCallApi, recordCall and resetInterval only forward to IntervalChecker, and this class
     * keeps no interval state of its own.
     */
    override fun canCallApi(intervalInfo: IntervalInfoParams): Boolean =
        apiCallIntervalManager.isIntervalPassed(intervalInfo)

    override fun recordCall(intervalInfo: IntervalInfoParams) {
        apiCallIntervalManager.recordInterval(intervalInfo)
    }

    override fun resetInterval(interval: IntervalInfoParams) {
        apiCallIntervalManager.clearInterval(interval)
    }

    override fun getPointInfo(): LiveData<CouponCatalog?> {
        // The safe cast means a null value, or one that is not a CouponCatalog, reaches observers
        // as null.
        return Transformations.map(pointInfo) { it as? CouponCatalog }
    }

    override fun get(): PointInfo {

        val prefs = storage
        val expirationDate: String? = prefs.getString("a")
        val pointValue: Int? = prefs.getInt("b")
        val imageUrl: String? = prefs.getString("c")
        val pointCardFlag: String? = prefs.getString("d")
        val postalCode: String? = prefs.getString("e")
        val targetAreaFlag: String? = prefs.getString("f")

        // Point value comes first and expiration second, the same order as every other PointInfo
        // built in this class.
        val result = PointInfo(
            pointValue,
            expirationDate,
            imageUrl,
            pointCardFlag,
            postalCode,
            targetAreaFlag
        )

        // postValue delivers later on the main thread, so observers may see the new value after
        // this method has already returned it.
        pointInfo.postValue(result)

        return result
    }

    override fun clear() {
        storage.clear()
        pointInfo.postValue(null)
    }

    override fun updatePointInfo(pointInfo: CouponCatalog) {
        val expirationDate = pointInfo.getValidity()
        val pointValue = pointInfo.getCount()
        val imageUrl = pointInfo.getImageUrl()
        val pointCardFlag = pointInfo.getCode()
        val postalCode = pointInfo.getTitle()
        val targetAreaFlag = pointInfo.getSubtitle()

        // Each field is written when present and removed when null, so no old value survives in
        // storage for a field the catalog leaves empty. putInt takes the value before the key,
        // unlike putString.
        storage.apply {
            if (expirationDate != null) {
                putString("a", expirationDate)
            } else {
                remove("a")
            }
            if (pointValue != null) {
                putInt(pointValue, "b")
            } else {
                remove("b")
            }
            if (imageUrl != null) {
                putString("c", imageUrl)
            } else {
                remove("c")
            }
            if (pointCardFlag != null) {
                putString("d", pointCardFlag)
            } else {
                remove("d")
            }
            if (postalCode != null) {
                putString("e", postalCode)
            } else {
                remove("e")
            }
            if (targetAreaFlag != null) {
                putString("f", targetAreaFlag)
            } else {
                remove("f")
            }
        }

        this.pointInfo.run {
            currentOrEmpty()
            postValue(
                PointInfo(
                    pointValue,
                    expirationDate,
                    imageUrl,
                    pointCardFlag,
                    postalCode,
                    targetAreaFlag
                )
            )
        }
    }

    /**
     * Returns false and changes nothing when pointValue is null. A null expirationDate leaves the
     * stored "a" as it is.
     */
    override fun setPointValue(expirationDate: String?, pointValue: Int?): Boolean {
        if (pointValue == null) {
            return false
        }

        storage.apply {
            putInt(pointValue, "b")

            if (expirationDate != null) {
                putString("a", expirationDate)
            }
        }

        // Takes the expiration from storage when none is given. The other four fields are copied
        // from the current LiveData value, which is all null if nothing has been posted yet.
        pointInfo.run {
            postValue(
                PointInfo.update(currentOrEmpty(), expirationDate ?: storage.getString("a"), pointValue)
            )
        }

        return true
    }

    /**
     * Only points and expiration are cleared; the other four fields stay in storage and in the
     * LiveData.
     */
    override fun reset() {
        storage.apply {
            remove("a")
            remove("b")
        }

        pointInfo.run {
            postValue(PointInfo.update(currentOrEmpty(), null, null))
        }
    }
}

/**
 * A copy of [info] with a new expiration date (availablePointSign) and point value
 * (availablePointCount); the other four fields are kept.
 */
private fun PointInfo.Companion.update(info: PointInfo, expirationDate: String?, pointValue: Int?): PointInfo =
    PointInfo(
        pointValue,
        expirationDate,
        info.birthday,
        info.storeCardFlag,
        info.cashCreditFlag,
        info.sex
    )
