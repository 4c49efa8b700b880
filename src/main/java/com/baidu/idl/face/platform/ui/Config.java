/*
 * Holds public, mutable static settings: a license ID, a license file name, and two request codes.
 */
package com.baidu.idl.face.platform.ui;

public class Config {
    public static String licenseID = "YOUR_LICENSE_ID";
    public static String licenseFileName = "idl-license.face-android";

    /**
     * The two codes differ (2001 and 2002) and are non-final, so callers can reassign them.
     */
    public static Integer faceLivenessActivityRequestCode = 2001;
    public static Integer faceDetectAndLivenessActivityRequestCode = 2002;

}
