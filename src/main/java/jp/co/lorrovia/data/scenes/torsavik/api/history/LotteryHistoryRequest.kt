/*
 * Gson body for the history call, carrying the padded card id as PONTA_ID and the two-digit type
 * code as KAI_KIND.
 */
package jp.co.lorrovia.data.scenes.torsavik.api.history

import app.auth.model.JsonBean

class LotteryHistoryRequest(
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("PONTA_ID")
    private val pointMemberId: String,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("KAI_KIND")
    private val pointCardType: String
) : JsonBean()
