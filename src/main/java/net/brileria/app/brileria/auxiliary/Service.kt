/*
 * Retrofit interface whose one call GETs auxiliarys/subjects as an Observable of wrapped
 * GsonSubject items, each holding the JSON field "subject".
 */
package net.brileria.app.brileria.auxiliary

import com.google.gson.annotations.SerializedName

import io.reactivex.Observable

import net.brileria.app.brileria.GsonHttpResponseWithResult

import retrofit2.http.GET

interface Service {

    @GET("auxiliarys/subjects")
    fun getSubjects(): Observable<GsonHttpResponseWithResult<GsonSubject>>

    data class GsonSubject(
            @SerializedName("subject")
            var subject: String
    )
}
