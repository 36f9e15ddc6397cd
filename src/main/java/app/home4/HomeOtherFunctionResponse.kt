/*
 * Holds a Gson-parsed list of extra home-screen functions, where each entry is a set of nullable
 * string fields behind read-only getters. The fields are private and annotated with @Expose and
 * @SerializedName, and they have no setters, so only Gson reflection fills them. The outer
 * response and each entry both define equality, hashing and string output over all of their
 * fields. Two parsed responses are therefore equal when their lists hold equal entries in the same
 * order.
 */
package app.home4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** その他機能一覧のレスポンス */
class HomeOtherFunctionResponse {

    /**
     * Nothing initializes this except parsing. If the JSON has no usable "functions" value,
     * getFunctions, equals, hashCode and toString throw UninitializedPropertyAccessException when
     * they read it.
     */
    @Expose
    @SerializedName("functions")
    private lateinit var functions: List<OtherFunction>

    /**
     * Returns the stored reference, so callers get the same list instance Gson built.
     */
    fun getFunctions(): List<OtherFunction> {
        return functions
    }

    /** その他機能 */
    class OtherFunction {

        /** 連番 */
        @SerializedName("no")
        @Expose
        private var no: String? = null

        /** タイトル */
        @SerializedName("title")
        @Expose
        private var title: String? = null

        /** 画像URL */
        @SerializedName("image")
        @Expose
        private var image: String? = null

        /** URL */
        @SerializedName("url")
        @Expose
        private var url: String? = null

        /** 表示開始日時 */
        @SerializedName("start")
        @Expose
        private var start: String? = null

        /** 表示終了日時 */
        @SerializedName("end")
        @Expose
        private var end: String? = null

        /** アプリ側別名称 */
        @SerializedName("apli")
        @Expose
        private var apli: String? = null

        /** 対象プラットフォーム */
        @SerializedName("platform")
        @Expose
        private var platform: String? = null

        /** バージョン */
        @SerializedName("android_app_version")
        @Expose
        private var androidAppVersion: String? = null

        /** 対象携帯会社 */
        @SerializedName("carrier_number")
        @Expose
        private var carrierNumber: String? = null

        fun getNo(): String? {
            return no
        }

        fun getTitle(): String? {
            return title
        }

        fun getImage(): String? {
            return image
        }

        fun getUrl(): String? {
            return url
        }

        fun getStart(): String? {
            return start
        }

        fun getEnd(): String? {
            return end
        }

        fun getApli(): String? {
            return apli
        }

        fun getPlatform(): String? {
            return platform
        }

        fun getAndroidAppVersion(): String? {
            return androidAppVersion
        }

        fun getCarrierNumber(): String? {
            return carrierNumber
        }

        /**
         * Compares all ten fields in declaration order and stops at the first mismatch; two nulls
         * count as equal, so two entries with every field missing are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OtherFunction) {
                return false
            }
            if (no != other.no) {
                return false
            }
            if (title != other.title) {
                return false
            }
            if (image != other.image) {
                return false
            }
            if (url != other.url) {
                return false
            }
            if (start != other.start) {
                return false
            }
            if (end != other.end) {
                return false
            }
            if (apli != other.apli) {
                return false
            }
            if (platform != other.platform) {
                return false
            }
            if (androidAppVersion != other.androidAppVersion) {
                return false
            }
            if (carrierNumber != other.carrierNumber) {
                return false
            }
            return true
        }

        /**
         * Folds the same ten fields that equals compares, multiplying by 31 at each step, with a
         * null field adding 0. Equal entries therefore get equal hashes, and an entry with every
         * field null hashes to 0.
         */
        override fun hashCode(): Int {
            var result: Int
            result = no?.hashCode() ?: 0
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (image?.hashCode() ?: 0)
            result = 31 * result + (url?.hashCode() ?: 0)
            result = 31 * result + (start?.hashCode() ?: 0)
            result = 31 * result + (end?.hashCode() ?: 0)
            result = 31 * result + (apli?.hashCode() ?: 0)
            result = 31 * result + (platform?.hashCode() ?: 0)
            result = 31 * result + (androidAppVersion?.hashCode() ?: 0)
            result = 31 * result + (carrierNumber?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints every field and shows null for the missing ones, for example
         * OtherFunction(no=null, title=null, ...).
         */
        override fun toString(): String {
            return "OtherFunction(" +
                "no=$no, " +
                "title=$title, " +
                "image=$image, " +
                "url=$url, " +
                "start=$start, " +
                "end=$end, " +
                "apli=$apli, " +
                "platform=$platform, " +
                "androidAppVersion=$androidAppVersion, " +
                "carrierNumber=$carrierNumber)"
        }

    }

    /**
     * Uses List equality, which compares the entries pairwise in order through
     * OtherFunction.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HomeOtherFunctionResponse) {
            return false
        }
        if (functions != other.functions) {
            return false
        }
        return true
    }

    /**
     * Matches equals because List.hashCode folds in each entry's hashCode.
     */
    override fun hashCode(): Int {
        return functions.hashCode()
    }

    override fun toString(): String {
        return "HomeOtherFunctionResponse(functions=$functions)"
    }
}
