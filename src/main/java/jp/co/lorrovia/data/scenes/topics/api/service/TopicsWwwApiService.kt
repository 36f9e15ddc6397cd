package jp.co.lorrovia.data.scenes.topics.api.service

import retrofit2.http.GET
import app.topics.TopicsResponse
import retrofit2.Call

/**
 * app/topics/topics.json API
 */
interface TopicsWwwApiService {
    /**
     * topicsを取得する
     *
     * @return TopicsResponse
     */
    @GET("/app/topics/topics.json")
    fun getTopics(): Call<TopicsResponse>
}
