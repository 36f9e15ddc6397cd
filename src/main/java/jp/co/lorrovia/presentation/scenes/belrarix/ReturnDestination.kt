/*
 * Carries a transition flow as a Parcelable so it can travel in a Bundle, and maps it to a screen
 * destination.
 */
package jp.co.lorrovia.presentation.scenes.belrarix

import android.os.Parcel
import android.os.Parcelable
import app.annotations2.ClassMarker

@ClassMarker
data class ReturnDestination(
    val transitionFlowType: TransitionFlowType?,
) : Parcelable {

    /**
     * Throws IllegalStateException with one message whether the flow or its destination is null.
     */
    fun toScreenRoute(): Destination =
        (transitionFlowType ?: error("Unexpected screen transitions.")).destination ?: error("Unexpected screen transitions.")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only one field is written, and createFromParcel reads back exactly that field.
        dest.writeParcelable(transitionFlowType, flags)
    }
    companion object CREATOR : Parcelable.Creator<ReturnDestination> {
        override fun createFromParcel(`in`: Parcel): ReturnDestination {
            // Uses this class's class loader to rebuild the TransitionFlowType.
            return ReturnDestination(`in`.readParcelable(ReturnDestination::class.java.classLoader))
        }
        override fun newArray(size: Int): Array<ReturnDestination?> {
            return arrayOfNulls(size)
        }
    }
}
