package app.versioncheck

import auth.ResponseTextHolder
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c

/**
 * Every field starts null and has a private setter; readers must null-check info, then android,
 * then each field.
 */
class VersionInfoResponse : ResponseTextHolder() {
    class VersionInfo {
        @a_2 @c("android")
        var android: AndroidVersionInfo? = null
            private set

        class AndroidVersionInfo {
            @a_2 @c("description")
            var description: String? = null
                private set

            @a_2 @c("execute_mode")
            var executeMode: String? = null
                private set

            @a_2 @c("uri")
            var uri: String? = null
                private set

            @a_2 @c("version_no")
            var versionNo: String? = null
                private set
        }
    }

    @a_2 @c("info")
    var info: VersionInfo? = null
        private set
}
