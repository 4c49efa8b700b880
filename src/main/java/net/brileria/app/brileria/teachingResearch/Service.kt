/*
 * Declares Retrofit endpoints for listing, searching, fetching and auditing teaching research
 * records, along with the JSON data classes they return. The companion object's fetch helpers call
 * the search endpoint with the logged-in user's id. The request runs on a new thread, and the
 * response is handled on the main thread. On success the list is stored in StoreService and an
 * EventBus event is posted so the UI can reload. ApplicationService.loginUser must be set before
 * either helper is called.
 */
package net.brileria.app.brileria.teachingResearch

import android.content.Context
import android.graphics.drawable.Drawable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.brileria.app.brileria.EventType
import net.brileria.app.brileria.RetrofitServiceFactory
import net.brileria.app.brileria.StoreService
import net.brileria.app.brileria.helper.ApplicationService
import org.greenrobot.eventbus.EventBus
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
    companion object {
        /**
         * Matches the exact subject name. The default "other", a null, and any name not listed all
         * fall through to the else drawable.
         */
        fun getSubjectIcon(context: Context, subjectName: String? = "other"): Drawable {
            return when (subjectName) {
                "语文" -> context.resources.getDrawable(net.brileria.app.brileria.R.drawable.ic_subject_yuwen)
                "数学" -> context.resources.getDrawable(net.brileria.app.brileria.R.drawable.ic_subject_shuxue)
                "英语" -> context.resources.getDrawable(net.brileria.app.brileria.R.drawable.ic_subject_yingyu)
                "政治" -> context.resources.getDrawable(net.brileria.app.brileria.R.drawable.ic_subject_zhengzhi)
                "历史" -> context.resources.getDrawable(net.brileria.app.brileria.R.drawable.ic_subject_lishi)
                "物理" -> context.resources.getDrawable(net.brileria.app.brileria.R.drawable.ic_subject_wuli)
                "化学" -> context.resources.getDrawable(net.brileria.app.brileria.R.drawable.ic_subject_huaxue)
                "生物" -> context.resources.getDrawable(net.brileria.app.brileria.R.drawable.ic_subject_shengwu)
                "地理" -> context.resources.getDrawable(net.brileria.app.brileria.R.drawable.ic_dili)
                "音乐" -> context.resources.getDrawable(net.brileria.app.brileria.R.drawable.ic_subject_yinyue)
                "信息技术" -> context.resources.getDrawable(net.brileria.app.brileria.R.drawable.ic_subject_xinxijishu)
                else -> context.resources.getDrawable(net.brileria.app.brileria.R.drawable.ic_subject_qita)
            }
        }

        /**
         * 已审核的教研，存入 StoreService 后通知列表
         */
        fun getTeachingResearchs() {
            // With two arguments, Kotlin can only pick the first search overload, because the
            // second needs a keyword. So examine is sent as 1 and limit as 50. If loginUser is
            // null, the !! throws before any request is made.
            RetrofitServiceFactory.createRetrofitService(Service::class.java)
                    .search(ApplicationService.loginUser?.userId!!, 1)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Any other status leaves the stored list unchanged and posts no event.
                        if (it.status == "success") {
                            StoreService.teachingResearchs = it.data.result
                            // The event carries the user id, so listeners can tell whose list
                            // changed.
                            EventBus.getDefault().post(EventType.TeachingResearchChanged(ApplicationService.loginUser?.userId))
                        }
                    }
        }

        /**
         * 待审核的教研，存入 StoreService 后通知列表
         */
        fun getWaitForAuditing() {
            // Same call as getTeachingResearchs, but with examine 0. The result goes to a separate
            // StoreService field.
            RetrofitServiceFactory.createRetrofitService(Service::class.java)
                    .search(ApplicationService.loginUser?.userId!!, 0)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (it.status == "success") {
                            StoreService.teachingResearchsWaitForAuditing = it.data.result
                            // Unlike the approved-list event, this one carries no user id.
                            EventBus.getDefault().post(EventType.TeachingResearchWaitForAuditingChanged())
                        }
                    }
        }
    }

    /**
     * Every field is nullable so any missing JSON key still deserializes. ico is the only
     * parameter with a default, so callers can build an instance without it and fill it later, for
     * example from getSubjectIcon.
     */
    data class KtJsonTeachingResearch(
        /* 是否选择 */
        var selected: Boolean?,
        /* 科目图标 */
        var ico: Drawable? = null,
        var informationId: Int?,
        var title: String?,
        /* 阶段编号 */
        var stageId: String?,
        var subjectId: Int?,
        /* 科目名称 */
        var subjectName: String?,
        var userId: Int?,
         var content: String?,
        var state: Int?,
        /* 阶段名称 */
        var stageName: String?,
        /* 用户真实姓名 */
        var realName: String?,
        /* 教研类型 */
        var species: Int?,
        /* 信息类型 */
        var typeId: Int?,
        var examine: Boolean?,
        var readCount: Int?,
        var modifiedDate: Date?,
        var customBooleanFields: MutableMap<String, Boolean>?
    )

    /**
     * An attachment belongs to a record through informationId.
     */
    data class KtJsonTeachingResearchAccessory(
        var accessoryListId: Int?,
        /* 信息编号 */
        var informationId: Int?,
        var fileName: String?,
        /* 附件的相对路径 */
        var relativePath: String?,
        var customStringFields: MutableMap<String, String>?
    )

    /**
     * Pairs one record with its attachments, as returned by getById.
     */
    data class KtJsonTeachingResearchWithAccessory(
        var teachingResearch: KtJsonTeachingResearch?,
        var accessoryList: List<KtJsonTeachingResearchAccessory>?
    )

    /**
     * limit is sent in the URL query, while the other values go in the form body. Calling with
     * only a user id sends examine=1 and limit=50.
     */
    @FormUrlEncoded
    @POST("teachingResearchs/search")
    fun search(
        @Field("byUserStageAndSubjects") byUserStageAndSubjects: Int,
        @Field("examine") examine: Int = 1,
        @Query("limit") limit: Int = 50
    ): Observable<KtJsonHttpResponseWithResult<KtJsonTeachingResearch>>

    /**
     * This overload sends no limit parameter, so the server's own paging applies to keyword
     * searches.
     */
    @FormUrlEncoded
    @POST("teachingResearchs/search")
    fun search(
        @Field("byUserStageAndSubjects") byUserStageAndSubjects: Int,
        @Field("examine") examine: Int,
        @Field("keyword") keyword: String
    ): Observable<KtJsonHttpResponseWithResult<KtJsonTeachingResearch>>

    /**
     * informationId is substituted into the URL path.
     */
    @GET("teachingResearchs/{informationId}")
    fun getById(@Path("informationId") informationId: Int):
            Observable<KtJsonHttpResponseWithObject<KtJsonTeachingResearchWithAccessory>>

    /**
     * Several ids travel together in the single informationIds field. The response body is typed
     * as Any, so callers cannot rely on its contents.
     */
    @FormUrlEncoded
    @POST("teachingResearchs/auditing")
    fun auditing(
        @Field("userId") userId: Int,
        @Field("examine") examine: Int,
        @Field("informationIds") informationIds: String
    ): Observable<KtJsonHttpResponseWithObject<Any>>
}
