package jp.co.lorrovia.presentation.scenes.belrarix

import android.os.Parcel
import android.os.Parcelable

/**
 * The flow that led to login or point-card registration, and the screen it came from.
 */
sealed class TransitionFlowType : Parcelable {

    /**
     * Screen to return to when the flow is done; null when the flow has no route of its own.
     */
    abstract val destination: Destination?

    override fun describeContents(): Int = 0

    /**
     * Point-card registration in the app's own screens.
     */
    data class PointCardViaNative(val source: TransitionFlowType2) : TransitionFlowType() {
        override val destination: Destination?
            get() = routeOf(source)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(source.ordinal)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PointCardViaNative> {
                override fun createFromParcel(source: Parcel) =
                    PointCardViaNative(TransitionFlowType2.values()[source.readInt()])

                override fun newArray(size: Int) = arrayOfNulls<PointCardViaNative>(size)
            }
        }
    }

    /**
     * Point-card registration in a web view; the source may be unknown.
     */
    data class PointCardViaWebView(val source: TransitionFlowType2?) : TransitionFlowType() {
        override val destination: Destination?
            get() = source?.let(::routeOf)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(source?.ordinal ?: -1)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PointCardViaWebView> {
                override fun createFromParcel(source: Parcel) =
                    PointCardViaWebView(source.readInt().let { if (it < 0) null else TransitionFlowType2.values()[it] })

                override fun newArray(size: Int) = arrayOfNulls<PointCardViaWebView>(size)
            }
        }
    }

    /**
     * Linking a LINE ID; always returns home.
     */
    object LinkLineId : TransitionFlowType() {
        override val destination: Destination
            get() = Destination.Home

        override fun writeToParcel(dest: Parcel, flags: Int) {}

        @JvmField
        val CREATOR = object : Parcelable.Creator<LinkLineId> {
            override fun createFromParcel(source: Parcel) = LinkLineId

            override fun newArray(size: Int) = arrayOfNulls<LinkLineId>(size)
        }
    }

    companion object {
        /**
         * The VelraLix sources have no route here; their callers send them on themselves.
         */
        private fun routeOf(source: TransitionFlowType2): Destination? = when (source) {
            TransitionFlowType2.VelraLix, TransitionFlowType2.VelraLixProducts -> null
            else -> Destination.Home
        }
    }
}
