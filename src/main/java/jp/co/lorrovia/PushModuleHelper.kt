/*
 * Registers Marketing Cloud listeners once the SDK's push module is ready, and bundles many small
 * stateless helpers. Among them are a notification-permission request, hash and unsigned-number
 * arithmetic, map and collection setup, SQL statement batches, Firebase parameters, Retrofit setup
 * and LiveData error events. The object keeps no state of its own, so the helpers can be called in
 * any order and from any caller. Only `ready` is driven by the SDK; every other method runs only
 * when a caller invokes it.
 */
package jp.co.lorrovia

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelStoreOwner
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener
import java.time.OffsetDateTime
import jp.co.lorrovia.presentation.scenes.storesearch.ServiceIconItem
import jp.co.lorrovia.presentation.view.TextUiModel
import jp.co.lorrovia.utils.Event
import jp.co.lorrovia.utils.Event2
import jp.co.lorrovia.utils.MarketingCloudHelper
import jp.co.lorrovia.utils.RegistrationLogger
import jp.co.evtevan.jetpack.ui.textfields.LDITextField
import retrofit2.Retrofit

object PushModuleHelper : PushModuleReadyListener {

    /**
     * Notification guide: on Android 13 and later, asks for the notification permission through
     * [launcher] while it is not granted. Earlier versions need no permission, so nothing happens.
     * [owner] is the activity that hosts the guide and receives the permission result.
     */
    fun validatePushModuleActivity(launcher: ActivityResultLauncher<String>, owner: ViewModelStoreOwner) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        // A Fragment is a ViewModelStoreOwner but not a Context, so passing one makes the method
        // return without asking.
        val context = owner as? Context ?: return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
    /**
     * Int arithmetic wraps on overflow, so the result can be negative; for example, a hashCode of
     * 10 with x = 3 and a = 31 gives (10 + 3) * 31 = 403.
     */
    fun hashDateTime(time: OffsetDateTime, x: Int, a: Int): Int {
        return (time.hashCode() + x) * a
    }

    fun hashUiModel(model: TextUiModel, x: Int, a: Int): Int {
        return (model.hashCode() + x) * a
    }

    /**
     * toUInt reinterprets the bits, so a negative amount wraps around: 5u plus -1 becomes 5u +
     * 4294967295u, which overflows back to 4u.
     */
    fun addUInt(ui: UInt, amount: Int): UInt {
        return ui + amount.toUInt()
    }

    /**
     * Uses the same (hash + x) * a formula as hashDateTime, applied to the function object's
     * hashCode.
     */
    fun hashFunction(function: (Any?) -> Any?, x: Int, a: Int): Int {
        return (function.hashCode() + x) * a
    }

    /**
     * endInclusive is the last value inside the range, so for 0..9 with offset 1 the result is 10,
     * the first index past the range.
     */
    fun rangeEndOffset(range: IntRange, offset: Int): Int {
        return range.endInclusive + offset
    }

    fun getEditableText(field: LDITextField): Editable {
        return field.textInputEditText.editableText
    }

    /**
     * Inflation goes through layoutInflater; when attach is true the inflated root is added to
     * container, which must then be non-null.
     */
    fun inflateBinding(inflater: LayoutInflater,
                       layoutInflater: LayoutInflater,
                       layoutId: Int,
                       container: ViewGroup?,
                       attach: Boolean): ViewDataBinding {
        return DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutId, container, attach)
    }

    /**
     * toUByte reinterprets the signed byte, so -1 becomes 255u; an index outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    fun mapUByteAt(bytes: ByteArray, index: Int, encoder: (UByte) -> Any): Any {
        return encoder(bytes[index].toUByte())
    }

    fun mapUIntAt(ints: IntArray, index: Int, encoder: (UInt) -> Any): Any {
        return encoder(ints[index].toUInt())
    }

    /**
     * A negative long maps to a large ULong, for example -1 becomes 18446744073709551615u.
     */
    fun mapULongAt(longs: LongArray, index: Int, encoder: (ULong) -> Any): Any {
        return encoder(longs[index].toULong())
    }

    /**
     * Each TableInfo is written through its toString, so the text layout depends on that class.
     */
    fun concatTableInfo(prefix: String, middle: TableInfo, separator: String, suffix: TableInfo): String {
        return StringBuilder(prefix).append(middle).append(separator).append(suffix).toString()
    }

    /**
     * The builder is changed in place, so the returned string also holds everything appended to it
     * before this call.
     */
    fun appendDateTime(builder: StringBuilder, time: OffsetDateTime, c: Char): String {
        builder.append(time).append(c)
        return builder.toString()
    }

    fun currentDateTime(prev: OffsetDateTime): OffsetDateTime {
        // Reads the system clock with the system default offset.
        return OffsetDateTime.now()
    }

    fun putNewList(map: LinkedHashMap<Any, ArrayList<Any>>, key: Any): ArrayList<Any> {
        // put replaces any list already stored under key. The returned list is the stored
        // instance, so adding to it fills the map entry.
        return ArrayList<Any>().also { map.put(key, it) }
    }

    fun putNewListInMap(map: MutableMap<Any, ArrayList<Any>>, key: Any): ArrayList<Any> {
        return ArrayList<Any>().also { map[key] = it }
    }

    fun putColumnAndCreateSet(map: HashMap<String, TableInfo.Column>, key: String, column: TableInfo.Column, capacity: Int): HashSet<Any> {
        map.put(key, column)
        // The returned set is new, empty and unrelated to map; a negative capacity throws
        // IllegalArgumentException.
        return HashSet(capacity)
    }

    fun iteratorOf(iterable: Iterable<Any?>, key: (Any?) -> Any?): Iterator<Any?> {
        return iterable.iterator()
    }

    fun intRangeIterator(a: Int, b: Int): IntIterator {
        // Both ends are inclusive, so (1, 3) yields 1, 2, 3, while (3, 1) yields nothing.
        return IntRange(a, b).iterator()
    }

    fun baseUrlBuilder(baseUrl: String): Retrofit.Builder {
        val builder = Retrofit.Builder()
        // Retrofit rejects a URL it cannot parse as HTTP(S), and a base URL whose path does not
        // end in "/". The builder is returned unbuilt so the caller can add converters first.
        builder.baseUrl(baseUrl)
        return builder
    }

    fun addStoreSearchItem(i: Int, items: ArrayList<Any>) {
        items.add(ServiceIconItem(i))
    }

    fun putIntValues(v1: Int, m: HashMap<String, Int>, e1: String, v2: Int, e2: String, v3: Int, e3: String, v4: Int, e4: String) {
        // Keys are written in order, so if e1 equals e4 the map keeps v4.
        m[e1] = v1; m[e2] = v2; m[e3] = v3; m[e4] = v4
    }

    /**
     * JvmStatic lets Java code call this as a static method on PushModuleHelper.
     */
    @JvmStatic
    fun executeStatements(db: SupportSQLiteDatabase, s1: String, s2: String, s3: String, s4: String) {
        // Statements run in order; if one throws, the later ones never run, and earlier ones stay
        // applied unless the caller wraps the call in a transaction.
        db.execSQL(s1); db.execSQL(s2); db.execSQL(s3); db.execSQL(s4)
    }

    fun addParams(builder: com.google.firebase.analytics.ktx.ParametersBuilder, k1: String, v1: String, k2: String, v2: String) {
        builder.param(k1, v1); builder.param(k2, v2)
    }

    /**
     * Posts [e] as a one-shot error on [data], for holders of the Event type. Must run on the main
     * thread.
     */
    fun recordError(e: Exception, data: MutableLiveData<in Event<Exception>>) {
        data.value = Event(e)
    }

    fun postError(e: Exception, data: MutableLiveData<in Event2<Exception>>) {
        // LiveData.setValue throws IllegalStateException when called off the main thread.
        data.value = Event2(e)
    }

    fun openUriIntent(uri: String, intent: Intent, context: Context, target: Intent) {
        // Uri.parse does not validate the string, so a bad URI only surfaces when an activity
        // tries to handle it. startActivity throws ActivityNotFoundException when no app can
        // handle target.
        target.data = Uri.parse(uri)
        context.startActivity(target)
    }

    /**
     * The SDK calls this when the push module is ready; each call registers a fresh
     * RegistrationLogger and replaces the in-app message listener.
     */
    override fun ready(pushModuleInterface: PushModuleInterface) {
        pushModuleInterface.registrationManager.registerForRegistrationEvents(
            RegistrationLogger()
        )
        pushModuleInterface.inAppMessageManager.setInAppMessageListener(MarketingCloudHelper.InAppMessageListener())
    }
}
