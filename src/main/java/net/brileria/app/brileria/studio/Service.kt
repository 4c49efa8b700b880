/*
 * Declares a Retrofit endpoint that sends GET "studios" and emits the parsed response, whose
 * results are KtJsonStudio records with all-nullable fields, as an RxJava Observable.
 */
package net.brileria.app.brileria.studio

import io.reactivex.Observable
import net.brileria.app.brileria.helper.KtJsonHttpResponseWithResult
import retrofit2.http.GET

interface Service {
    @GET("studios")
    fun search(): Observable<KtJsonHttpResponseWithResult<KtJsonStudio>>

    data class KtJsonStudio(
            var studioId: Int?,
            var studioName: String?,
            var subjectName:  String?,
            var stageName: String?,
            var introduction: String?,
            var imgPath: String?,
            var realName: String?
    )
}
