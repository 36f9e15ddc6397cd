package jp.co.lorrovia.data.scenes.mybox.api

import auth.ResponseTextHolder
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c
import payment.easypay.EasyPayItem

/**
 * easypays falls back to an empty list when it is left out of the constructor.
 */
data class EasyPayListInfoResultResponse(
    @a_2
    @c("easypays")
    val easypays: List<EasyPayItem> = listOf()
) : ResponseTextHolder()
