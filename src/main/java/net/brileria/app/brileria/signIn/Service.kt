/*
 * Retrofit interface that declares the HTTP endpoints for sign-ins, together with the data classes
 * their JSON responses are mapped into. Each method returns an RxJava Observable. Query calls are
 * typed with a result wrapper around one of the row classes below, and write calls with an object
 * wrapper typed Any. POST methods send form-encoded fields, while the two GET methods place the
 * master id in the URL path. Master ids returned by search or signedInsByUser are the keys that
 * most other calls take.
 */
package net.brileria.app.brileria.signIn

import io.reactivex.Observable

import java.util.Date

import net.brileria.app.brileria.helper.KtJsonHttpResponseWithObject
import net.brileria.app.brileria.helper.KtJsonHttpResponseWithResult

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface Service{
  /**
   * Posts only userId to signIns/search; the overload further down hits the same path with
   * signInMasterId added.
   */
  @FormUrlEncoded
  @POST("signIns/search")
  fun search(@Field("userId") userId: Int): Observable<KtJsonHttpResponseWithResult<KtJsonSignInMaster>>

  /**
   * Submits a sign-in code for a user; the payload is typed Any, so any object in the response
   * stays unmapped.
   */
  @FormUrlEncoded
  @POST("signIns/signIn")
  fun signIn(@Field("code") code: String,
             @Field("userId") userId: Int): Observable<KtJsonHttpResponseWithObject<Any>>

  @FormUrlEncoded
  @POST("signIns/signedInsByUser")
  fun signedInsByUser(@Field("userId") userId: Int): Observable<KtJsonHttpResponseWithResult<KtJsonSignedInsByUser>>

  /**
   * signInMasterId is substituted into the URL path rather than sent as a form field.
   */
  @GET("signIns/{signInMasterId}/notSignedInSchools")
  fun notSignedInSchools(@Path("signInMasterId") signInMasterId: Int): Observable<KtJsonHttpResponseWithResult<KtJsonNotSignedInSchool>>

  /**
   * Named getSub but posts to signIns/subs/search, returning the KtJsonSignInSub rows for one
   * master id.
   */
  @FormUrlEncoded
  @POST("signIns/subs/search")
  fun getSub(@Field("signInMasterId") signInMasterId: Int): Observable<KtJsonHttpResponseWithResult<KtJsonSignInSub>>

  @FormUrlEncoded
  @POST("signIns/search")
  fun search(@Field("userId") userId: Int, @Field("signInMasterId") signInMasterId: Int): Observable<KtJsonHttpResponseWithResult<KtJsonSignInMaster>>

  /**
   * vips travels as a single string field, and signInMasterId is nullable here, unlike in the
   * query calls.
   */
  @FormUrlEncoded
  @POST("signIns/vips")
  fun setVips(@Field("signInMasterId") signInMasterId: Int?, @Field("vips") vips: String): Observable<KtJsonHttpResponseWithObject<Any>>

  /**
   * signedIn is sent as an Int, while KtJsonSignInMaster reports signedIn as a Boolean; both ids
   * are nullable.
   */
  @FormUrlEncoded
  @POST("signIns/signedIn")
  fun setSignedIn(@Field("signInMasterId") signInMasterId: Int?, @Field("userId") userId: Int?, @Field("signedIn") signedIn: Int): Observable<KtJsonHttpResponseWithObject<Any>>

  @GET("signIns/{signInMasterId}/masterAttachments")
  fun getMasterAttachments(@Path("signInMasterId") signInMasterId: Int): Observable<KtJsonHttpResponseWithResult<KtJsonSignInMasterAttachment>>

  data
  /**
   * Every field is nullable, and only vips has a default (null); customBooleanFields maps nullable
   * string keys to nullable flags.
   */
  class KtJsonSignInMaster(
                          var signInMasterId: Int?,
                          var signUpId: Int?,
                          var title: String?,
                          var canPersonInCharge: Boolean?,
                          var personInCharge: String?,
                          var subjects: String?,
                          var beginAt: Date?,
                          var endAt: Date?,
                          var createdBy: Int?,
                          var createdAt: Date?,
                          var signedIn: Boolean?,
                          var customBooleanFields: MutableMap<String?, Boolean?>?,
                          var vips: String? = null

  ) {


  }

  data
  /**
   * Row returned by getSub, linking a person (userId, realname, mobilePhoneNo, school) to a master
   * through signInMasterId.
   */
  class KtJsonSignInSub(
      var rowNo: Int?,
      var signInSubId: Int?,
      var signInMasterId: Int?,
      var area: String?,
      var school: String?,
      var realname: String?,
      var mobilePhoneNo: String?,
      var userId: Int?,
      var createdBy: Int?,
      var signedInAt: Date?,
      var createdAt: Date?
  ) {

  }

  data
  /**
   * Returned by signedInsByUser: only a master id and a time, with no title or dates, so details
   * need a further call such as search(userId, signInMasterId).
   */
  class KtJsonSignedInsByUser(
      var signInMasterId: Int?,
      var signedInAt: Date?
  ) {

  }

  data
  /**
   * Row returned by notSignedInSchools for the master id given in the path.
   */
  class KtJsonNotSignedInSchool(
      var rowNo: Int?,
      var schoolId: Int?,
      var schoolAreaCn: String?,
      var schoolName: String?

  ) {

  }

  data
  /**
   * Row returned by getMasterAttachments; each file carries both a downloadUrl and a separate
   * path.
   */
  class KtJsonSignInMasterAttachment(
      var rowNo: Int?,
      var signInMasterAttachmentId: Int?,
      var signInMasterId: Int?,
      var downloadUrl: String?,
      var filename: String?,
      var path: String?,
      var createdBy: Int?,
      var createdAt: Date?) {


  }
}
