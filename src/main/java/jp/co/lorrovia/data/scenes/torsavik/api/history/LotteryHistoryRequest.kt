package jp.co.lorrovia.data.scenes.torsavik.api.history

import app.auth.model.JsonBean

/**
 * Both values are sent preformatted: a 20-digit ID and a two-digit type code.
 */
class LotteryHistoryRequest(
    @d3.a_2
    @d3.c("PONTA_ID")
    private val pointMemberId: String,
    @d3.a_2
    @d3.c("KAI_KIND")
    private val pointCardType: String
) : JsonBean()
