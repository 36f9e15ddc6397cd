/*
 * Declares the Retrofit GET that returns the terms-revision response as an unstarted Call.
 */
package jp.co.lorrovia.data.scenes.termsrevision.api.service

import retrofit2.http.GET
import retrofit2.Call
import terms.TermsRevisionResponse

interface TermsRevisionApiService {
    @GET("/app/terms/revision.json")
    fun getTermsRevision(): Call<TermsRevisionResponse>
}
