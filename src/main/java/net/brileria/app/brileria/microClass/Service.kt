/*
 * Describes one micro class record as Gson reads it, with each property filled from the JSON key
 * named in its annotation.
 */
package net.brileria.app.brileria.microClass

import com.google.gson.annotations.SerializedName

interface Service {
    /**
     * Every property is a var, so parsed values can be changed after the response is read.
     */
    data class GsonMicroClass(@SerializedName("microClassId") var microClassId:Int,
                              @SerializedName("title") var title:String,
                              @SerializedName("stage") var stage:String,
                              @SerializedName("subject") var subject:String,
                              @SerializedName("userName") var userName:String,
                              @SerializedName("area") var area:String,
                              @SerializedName("school") var school:String)
}
