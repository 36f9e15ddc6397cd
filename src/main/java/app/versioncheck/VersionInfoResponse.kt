/*
 * Gson-mapped version response in which the JSON key info holds an android object with four string
 * fields that are read-only outside their class. Every level defaults to null, so a missing key
 * leaves that property null and callers must check each step.
 */
package app.versioncheck

import auth.ResponseTextHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VersionInfoResponse : ResponseTextHolder() {
    class VersionInfo {
        @Expose @SerializedName("android")
        var android: AndroidVersionInfo? = null
            /**
             * The setter is private because Gson fills the field through reflection.
             */
            private set

        class AndroidVersionInfo {
            @Expose @SerializedName("description")
            var description: String? = null
                private set

            @Expose @SerializedName("execute_mode")
            var executeMode: String? = null
                private set

            @Expose @SerializedName("uri")
            var uri: String? = null
                private set

            @Expose @SerializedName("version_no")
            var versionNo: String? = null
                private set
        }
    }

    @Expose @SerializedName("info")
    var info: VersionInfo? = null
        private set
}
