/*
 * Retrofit interface for the studio news endpoints: get one item by id, page through items, or
 * search by studio id with a form-encoded POST. Each call returns an RxJava Observable of a
 * response wrapper that holds either one KtJsonStudioNews or a result list.
 */
package net.brileria.app.brileria.studio.news

import io.reactivex.Observable
import java.util.Date
import net.brileria.app.brileria.helper.KtJsonHttpResponseWithObject
import net.brileria.app.brileria.helper.KtJsonHttpResponseWithResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface Service {

    data class KtJsonStudioNews(
            var newsId: Int?,
            var title: String?,
            var context: String?,
            var modifiedTime: Date?,
            var realName: String?,
            var studioName: String?,
            var secTitle: String?,
            var typeName: String?
    )

    @GET("studios/news/{newsId}")
    fun getById(@Path("newsId") newsId: Int): Observable<KtJsonHttpResponseWithObject<KtJsonStudioNews>>
    /**
     * If the caller passes neither argument, the query sent is offset=0&limit=5.
     */
    @GET("studios/news")
    fun getNews(@Query("offset") offset: Int = 0, @Query("limit") limit: Int = 5): Observable<KtJsonHttpResponseWithResult<KtJsonStudioNews>>
    @FormUrlEncoded
    @POST("studios/news/search")
    fun search(@Field("studioId") studioId: Int) : Observable<KtJsonHttpResponseWithResult<KtJsonStudioNews>>
}
