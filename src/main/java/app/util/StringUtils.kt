/*
 * Small stateless helpers for string and StringBuilder concatenation, integer and float
 * arithmetic, canvas restoring, and ViewModel lookups scoped to a fragment's host activity. The
 * methods share no state and can be called in any order. Variants that take a StringBuilder append
 * to the caller's builder and return its whole text, so the builder still holds the appended text
 * after the call.
 */
package app.util

import android.graphics.Canvas
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

object StringUtils {

    /**
     * Returns the builder rather than a String so the caller can keep appending; a null argument
     * appends the text "null".
     */
    fun buildStringBuilder(prefix: String, first: String?, second: String?): StringBuilder =
        StringBuilder(prefix).append(first).append(second)

    // The marker arguments only delimit an inlined finally block.
    fun restoreCanvas(startMarker: Int, canvas: Canvas, saveCount: Int, endMarker: Int) {
        // Discards every canvas save made after the one that returned saveCount.
        canvas.restoreToCount(saveCount)
    }

    // Only checks that the value, map and scheme arguments are non-null.
    fun checkArguments(value: String, valueName: String, map: Map<*, *>, mapName: String, scheme: Scheme, schemeName: String) {}

    /**
     * Kotlin string plus turns null into "null": (null, "a", null) gives "nullanull".
     */
    fun joinThreeStrings(first: String?, second: String?, third: String?): String = first + second + third

    /**
     * Linear remap: value 5, start 2, scale 3, offset 1 gives (5 - 2) * 3 + 1 = 10.
     */
    fun interpolate(value: Float, start: Float, scale: Float, offset: Float): Float = (value - start) * scale + offset

    /**
     * Int addition wraps on overflow: (Int.MAX_VALUE, 1, 0, 0) gives Int.MIN_VALUE.
     */
    fun sumInts(first: Int, second: Int, third: Int, fourth: Int): Int = first + second + third + fourth

    /**
     * Adds offset to the hash, then multiplies: "a".hashCode() is 97, so ("a", 3, 2) gives (97 +
     * 3) * 2 = 200.
     */
    fun hashMix(text: String, offset: Int, factor: Int): Int = (text.hashCode() + offset) * factor

    /**
     * Multiplication binds first: (2, 3, 4, 5) gives 2 * 3 + 4 + 5 = 15.
     */
    fun combineLongs(first: Long, second: Long, third: Long, fourth: Long): Long = first * second + third + fourth

    /**
     * Takes the factory from the host activity, so ViewModels built with it are scoped to the
     * activity; requireActivity throws IllegalStateException when the fragment is not attached.
     */
    fun getDefaultViewModelFactory(fragment: Fragment, expression: String): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory

    /**
     * Because the store belongs to the activity, all fragments of that activity get the same
     * ViewModel instances from it.
     */
    fun getActivityViewModelStore(fragment: Fragment, expression: String): ViewModelStore =
        fragment.requireActivity().viewModelStore

    /**
     * Reading owner.value runs the lazy initializer on the first call, so the owner is created
     * only when a store is needed.
     */
    fun getViewModelStoreFromLazy(owner: Lazy<ViewModelStoreOwner>, expression: String): ViewModelStore =
        owner.value.viewModelStore

    /**
     * Extras come from the activity, in line with the activity-scoped factory and store above.
     */
    fun getDefaultViewModelCreationExtras2(fragment: Fragment, expression: String): CreationExtras =
        fragment.requireActivity().defaultViewModelCreationExtras

    /**
     * Appends the Int in decimal: ("n=", 7) gives "n=7".
     */
    fun appendInt(prefix: String, value: Int): String = StringBuilder(prefix).append(value).toString()

    /**
     * A null suffix appends "null": ("a", 1, null) gives "a1null".
     */
    fun appendIntString(prefix: String, value: Int, suffix: String?): String =
        StringBuilder(prefix).append(value).append(suffix).toString()

    fun appendIntStringInt(prefix: String, first: Int, middle: String?, second: Int): String =
        StringBuilder(prefix).append(first).append(middle).append(second).toString()

    /**
     * Appends the Uri's toString(), or "null" when uri is null.
     */
    fun appendUri(prefix: String, uri: Uri?): String = StringBuilder(prefix).append(uri).toString()

    fun appendFragment(prefix: String, fragment: Fragment?, suffix: String?): String =
        StringBuilder(prefix).append(fragment).append(suffix).toString()

    @JvmStatic fun concatStrings(first: String?, second: String?): String = first + second

    fun concatThreeStrings(prefix: String, first: String?, second: String?): String =
        StringBuilder(prefix).append(first).append(second).toString()

    /**
     * Appends to the passed builder, so two calls with 5 and ',' on an empty builder return "5,"
     * and then "5,5,".
     */
    fun appendIntChar(builder: StringBuilder, value: Int, suffix: Char): String = builder.append(value).append(suffix).toString()

    fun appendIntStringTo(builder: StringBuilder, value: Int, suffix: String?): String =
        builder.append(value).append(suffix).toString()

    fun appendLongString(builder: StringBuilder, value: Long, suffix: String?): String =
        builder.append(value).append(suffix).toString()

    /**
     * Appends the enum's toString(), which is the constant name such as "Https", not its
     * schemeName.
     */
    fun appendSchemeChar(builder: StringBuilder, scheme: Scheme?, suffix: Char): String =
        builder.append(scheme).append(suffix).toString()

    fun appendStringChar(builder: StringBuilder, value: String?, suffix: Char): String =
        builder.append(value).append(suffix).toString()

    fun appendTwoStrings(builder: StringBuilder, first: String?, second: String?): String =
        builder.append(first).append(second).toString()

    fun appendThreeStrings(builder: StringBuilder, first: String?, second: String?, third: String?): String =
        builder.append(first).append(second).append(third).toString()

    /**
     * Booleans are appended as "true" or "false".
     */
    fun appendBooleanChar(builder: StringBuilder, value: Boolean, suffix: Char): String =
        builder.append(value).append(suffix).toString()

    /**
     * A null text gives a builder that already holds "null".
     */
    fun newBuilder(text: String?): StringBuilder = StringBuilder().append(text)

    fun newBuilderIntString(prefix: String, value: Int, suffix: String?): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)

    fun newBuilderTwoStrings(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)
}
