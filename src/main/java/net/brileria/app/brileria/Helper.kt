/*
 * Static helpers that classify file names by extension, hash a string to hex MD5 and encode a
 * Bitmap as Base64. The hashing and encoding helpers print the exception and return an empty
 * string instead of throwing.
 */
package net.brileria.app.brileria

import android.graphics.Bitmap
import com.blankj.utilcode.util.EncodeUtils
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class Helper {
    companion object {
        fun isImage(fileName: String): Boolean {
            val contain = "jpg,png,bmp,gif"
            val extensions = contain.split(",")

            // The name is lowercased and checked only by suffix, so "Photo.PNG" matches, and so
            // would any name ending in these letters even without a dot.
            val find = extensions.filter { fileName.toLowerCase().endsWith(it) }
            return find.isNotEmpty()
        }

        fun isOfficeDocument(fileName: String): Boolean {
            val contain = "doc,docx,xls,xlsx,ppt,pptx"
            val extensions = contain.split(",")

            // Both "doc" and "docx" are listed, so "a.docx" matches through "docx".
            val find = extensions.filter { fileName.toLowerCase().endsWith(it) }
            return find.isNotEmpty()
        }

        fun isPdf(fileName: String): Boolean {
            val contain = "pdf"
            val extensions = contain.split(",")

            val find = extensions.filter { fileName.toLowerCase().endsWith(it) }
            return find.isNotEmpty()
        }

        /**
         * 功能描述：MD5加密
         */
        fun MD5(ori: String): String {
            try {
                val md5 = MessageDigest.getInstance("MD5")
                val result = StringBuffer()
                // Kotlin's toByteArray encodes the string as UTF-8 before hashing.
                for (b in md5.digest(ori.toByteArray()))
                    // Each signed byte is masked to 0..255 and padded to two hex digits, so -1
                    // gives "ff" and 10 gives "0a", making a 32-character result.
                    result.append(Integer.toHexString(0xFF and b.toInt()).let { if (it.length < 2) "0$it" else it })
                return result.toString()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                return ""
            }

        }

        /**
         * 将 Bitmap 转成 base64
         * @param bitmap bitmap 对象
         */
        fun imageToBase64(bitmap: Bitmap): String {
            return try {
                val bos = ByteArrayOutputStream()
                // PNG is lossless, so Android ignores the quality value of 80 here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, bos)
                EncodeUtils.base64Encode2String(bos.toByteArray())
            } catch (error: Exception) {
                error.printStackTrace()
                ""
            }
        }
    }
}
