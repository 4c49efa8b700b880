/*
 * Declares a Retrofit API with two form-encoded POST calls, one sending credentials and one
 * sending a face value for a user id, each returning an RxJava Observable of a
 * KtJsonHttpResponseWithObject wrapper.
 */
package net.brileria.app.brileria.user

import io.reactivex.Observable
import kotlinx.serialization.Serializable
import net.brileria.app.brileria.helper.KtJsonHttpResponseWithObject
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface Service {
    /**
     * Sends username, password and extra as form fields; a null extra is left out of the body by
     * Retrofit.
     */
    @FormUrlEncoded
    @POST("users/authorization")
    fun authorization(@Field("username") username: String,
                      @Field("password") password: String,
                      @Field("extra") extra: String?): Observable<KtJsonHttpResponseWithObject<KtJsonUserAuthorization>>

    /**
     * Every property is nullable, so JSON nulls decode without error and callers must check each
     * one.
     */
    @Serializable
    data class KtJsonUserAuthorization(val userId: Int?,
                                       val username: String?,
                                       val realname: String?,
                                       val areaId: Int?,
                                       val schoolAreaCn: String?,
                                       val schoolId: Int?,
                                       val schoolName: String?,
                                       val mobilePhone: String?,
                                       val userTypeId: Int?,
                                       val tags: String?,
                                       val token: String?)

    /**
     * A null userId is dropped from the form body, and the typed Any payload gives callers no
     * structured result.
     */
    @FormUrlEncoded
    @POST("users/face")
    fun uploadUserFace(@Field("userId") userId: Int?,
                       @Field("face") face: String): Observable<KtJsonHttpResponseWithObject<Any>>
}
