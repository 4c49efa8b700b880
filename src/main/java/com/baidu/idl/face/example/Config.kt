/*
 * Holds mutable settings shared across the app: a license identifier and file name plus three
 * distinct activity request codes.
 */
package com.baidu.idl.face.example

object Config
{
    var licenseID = "YOUR_LICENSE_ID"
    var licenseFileName = "idl-license.face-android"
    var faceLivenessActivityRequestCode = 2001
    var faceDetectAndLivenessActivityRequestCode = 2002
    var photoGALLERYRequestCode = 2003
}
