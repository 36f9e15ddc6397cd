package app.lid2

import app.auth.model.JsonBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** グループ情報 */
class LidGroupRequest(

    @SerializedName("LID_SYS")
    @Expose
    private val cytaNix: String,

    /** グループID */
    @SerializedName("GROUP_ID")
    @Expose
    private val groupId: String,

    ) : JsonBean()
