/*
 * Declares the Retrofit call that fetches one system notice by id as an Observable, plus the
 * notice model it returns.
 */
package net.brileria.app.brileria.systemNotice

import io.reactivex.Observable
import java.util.Date
import net.brileria.app.brileria.helper.KtJsonHttpResponseWithObject
import retrofit2.http.GET
import retrofit2.http.Path

interface Service {
    /**
     * The id argument fills the {systemNoticeId} path segment, so notice 5 requests
     * systemNotice/5.
     */
    @GET("systemNotice/{systemNoticeId}")
    fun getById(@Path("systemNoticeId") systemNoticeId: Int): Observable<KtJsonHttpResponseWithObject<KtJsonSystemNotice>>

    data class KtJsonSystemNotice(
            var systemNoticeId: Int? = 0,
            var title: String? = "",
            var viceTitle: String? = "",
            var content: String? = "",
            var readTime: Int? = 0,
            var createdAt: Date? = null
    )
}
