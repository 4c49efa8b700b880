/*
 * Declares a Retrofit service with two parameterless GET calls for home-page data, each returning
 * an RxJava Observable of KtJsonHttpResponseWithResult typed by a nested data class. No request is
 * sent until Retrofit builds an implementation and the Observable is subscribed.
 */
package net.brileria.app.brileria.home

import android.graphics.drawable.Drawable
import io.reactivex.Observable
import java.util.Date
import net.brileria.app.brileria.helper.KtJsonHttpResponseWithResult
import retrofit2.http.GET

interface Service {
    /**
     * Every field is a nullable var with a default, so an item can be built with no arguments.
     */
    data class KtJsonHomeListItem(
            var ico: Drawable? = null,
            var category: String? = "",
            var categoryCn: String? = "",
            var articleId: Int? = 0,
            var title: String? = "",
            var content: String? = "",
            var readCount: Int? = 0,
            var createdAt: Date? = null,
            var stageName: String? = "",
            var subjectName: String? = "")

    /**
     * The relative path resolves against the Retrofit base URL.
     */
    @GET("mobilePhone/searchForAppHomePage")
    fun searchForHomePage(): Observable<KtJsonHttpResponseWithResult<KtJsonHomeListItem>>

    /**
     * Unlike the home item, the first four fields have no default and must be passed when
     * constructing.
     */
    data class KtJsonThematicActivitiesExhibition(
            var exhibitionId: Int?,
            var title: String?,
            var thumbnail: String?,
            var url: String?,
            var redirect: Boolean? = false,
            var indexNo: Int? = 0,
            var needAuthorization: Boolean? = false,
            var createdBy: Date? = null)

    @GET("thematicActivities/exhibition")
    fun thematicActivitiesExhibition(): Observable<KtJsonHttpResponseWithResult<KtJsonThematicActivitiesExhibition>>

}
