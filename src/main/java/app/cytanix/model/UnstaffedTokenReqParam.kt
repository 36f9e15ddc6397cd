package app.cytanix.model

import app.auth.model.JsonBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UnstaffedTokenReqParam : JsonBean() {

    @Expose
    @SerializedName("LID_SYS")
    private lateinit var cytaNix: String
}
