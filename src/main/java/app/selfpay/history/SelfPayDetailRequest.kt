/*
 * Request body whose two constructor values Gson serializes under the keys LID_SYS and INDEX,
 * extending SelfPayBase.
 */
package app.selfpay.history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.selfpay.SelfPayBase

class SelfPayDetailRequest(
  @SerializedName("LID_SYS")
  @Expose
  private val cytaNix : String,

  @SerializedName("INDEX")
  @Expose
  private val index : Int) : SelfPayBase()
