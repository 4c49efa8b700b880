/*
 * Declares the Retrofit HTTP API for sign-ups and the Gson-mapped records its responses carry.
 * Both endpoints POST form-encoded fields and return an RxJava Observable of
 * GsonHttpResponseWithResult: search yields GsonSignUp records, and getUsersBySignUpId yields
 * GsonSignUpUser records for one sign-up.
 */
package net.brileria.app.brileria.signUp

import com.google.gson.annotations.SerializedName

import io.reactivex.Observable

import java.util.Date

import net.brileria.app.brileria.GsonHttpResponseWithResult

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface Service {
    /**
     * Each property is filled from the JSON key named in its annotation; the Date fields are
     * parsed by whatever date handling the Gson instance is given.
     */
    data class GsonSignUp(
            @SerializedName("signUpId")
            var signUpId: Int,

            @SerializedName("title")
            var title: String,

            @SerializedName("description")
            var description: String,

            @SerializedName("beginAt")
            var beginAt: Date,

            @SerializedName("endAt")
            var endAt: Date,

            @SerializedName("createdAt")
            var createdAt: Date,

            @SerializedName("total")
            var total: Int
    )

    /**
     * userId defaults to 0 when the argument is left out; an explicit null makes Retrofit skip the
     * field, so no userId is sent.
     */
    @POST("signUps/search")
    @FormUrlEncoded
    fun search(@Field("userId") userId: Int? = 0): Observable<GsonHttpResponseWithResult<GsonSignUp>>

    data class GsonSignUpUser(
            @SerializedName("signUpId")
            var signUpId: Int,

            @SerializedName("signUpMasterId")
            var signUpMasterId: Int,

            @SerializedName("userId")
            var userId: Int,

            @SerializedName("area")
            var area: String,

            @SerializedName("school")
            var school: String,

            @SerializedName("realname")
            var realname: String,

            @SerializedName("gender")
            var gender: String,

            @SerializedName("stage")
            var stage: String,

            @SerializedName("subject")
            var subject: String,

            @SerializedName("mobilePhoneNo")
            var mobilePhoneNo: String,

            @SerializedName("createdAt")
            var createdAt: Date
    )

    /**
     * The same id goes out twice, substituted into the URL path and sent as a form field; nothing
     * checks that the two arguments match.
     */
    @POST("signUps/{signUpId}/users")
    @FormUrlEncoded
    fun getUsersBySignUpId(@Path("signUpId") signUpId: Int, @Field("signUpId") signUpIdValue: Int): Observable<GsonHttpResponseWithResult<GsonSignUpUser>>
}
