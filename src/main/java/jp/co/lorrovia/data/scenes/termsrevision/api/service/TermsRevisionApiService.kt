package jp.co.lorrovia.data.scenes.termsrevision.api.service

import retrofit2.http.GET as ApiPath
import retrofit2.Call
import terms.TermsRevisionResponse

interface TermsRevisionApiService {
    /**
     * Returns an unexecuted Call; the caller decides when to enqueue it.
     */
    @ApiPath("/app/terms/revision.json")
    fun getTermsRevision(): Call<TermsRevisionResponse>
}
