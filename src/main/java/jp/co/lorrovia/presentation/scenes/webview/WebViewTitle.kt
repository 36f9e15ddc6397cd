/*
 * Describes which title the web view screen shows and carries it through Parcels by hand. Each
 * subclass writes its own data in writeToParcel, and a matching CREATOR reads it back in the same
 * order. The type value itself is never written, because each subclass's constructor supplies it.
 * CurrentPage and Empty hold no data, so each writes one marker int that its CREATOR reads and
 * drops.
 */
package jp.co.lorrovia.presentation.scenes.webview

import android.os.Parcel
import android.os.Parcelable
import android.webkit.WebView
import app.annotations.BinaryClassMarker

/**
 * WebViewに表示されるタイトル
 */
abstract class WebViewTitle(open val type: Int) : Parcelable {
    override fun describeContents(): Int = 0

    @BinaryClassMarker
    class CurrentPage : WebViewTitle(0) {
        /**
         * Not written to the Parcel, so a CurrentPage recreated by CREATOR always has a null
         * webView.
         */
        var webView: WebView? = null
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // 保持する値がないため目印の値のみ書き込む
            parcel.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CurrentPage> =
                object : Parcelable.Creator<CurrentPage> {
                    override fun createFromParcel(source: Parcel): CurrentPage {
                        source.readInt()
                        return CurrentPage()
                    }

                    override fun newArray(size: Int): Array<CurrentPage?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * 固定
     * @property value タイトル
     */
    @BinaryClassMarker
    data class Fixed(val value: String) : WebViewTitle(0) {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Fixed> = object : Parcelable.Creator<Fixed> {
                override fun createFromParcel(source: Parcel): Fixed {
                    // The !! holds because writeToParcel always writes the non-null value.
                    return Fixed(source.readString()!!)
                }
                override fun newArray(size: Int): Array<Fixed?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * 空
     */
    @BinaryClassMarker
    class Empty : WebViewTitle(8) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // 保持する値がないため目印の値のみ書き込む
            parcel.writeInt(1)
        }

        companion object {
            /**
             * createFromParcel returns this shared object, so every unparcelled Empty is this same
             * instance. Empty is not a data class, so == against a newly built Empty() is false.
             */
            val instance = Empty()

            @JvmField
            val CREATOR: Parcelable.Creator<Empty> = object : Parcelable.Creator<Empty> {
                override fun createFromParcel(source: Parcel): Empty {
                    source.readInt()
                    return instance
                }
                override fun newArray(size: Int): Array<Empty?> = arrayOfNulls(size)
            }
        }
    }
}
