/*
 * Holds the parsed easypays array. Its only parameter has a default, so a missing key leaves an
 * empty list.
 */
package jp.co.lorrovia.data.scenes.mybox.api

import auth.ResponseTextHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payment.easypay.EasyPayItem

data class EasyPayListInfoResultResponse(
    @Expose
    @SerializedName("easypays")
    val easypays: List<EasyPayItem> = listOf()
) : ResponseTextHolder()
