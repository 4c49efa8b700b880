package net.brileria.app.brileria.helper

import android.util.Log

class Common {
    companion object {
        fun Log(message: String) {
            Log.d("brileria:", message)
        }

        /**
         * Matches the extension at the end of the lowercased name, so "docs_notes.txt" is not an
         * Office document.
         */
        fun isOfficeDocument(filename: String): Boolean {
            var isOfficeDocument = false
            val extension = filename.toLowerCase()
            for (ext in "doc,docx,xls,xlsx,ppt,pptx".split(",")) {
                if (extension.endsWith(".$ext")) {
                    isOfficeDocument = true;
                }
            }
            return isOfficeDocument

        }

        /**
         * Matches the extension at the end of the lowercased name, so "pdfviewer.txt" returns false.
         */
        fun isPdf(filename: String): Boolean {
            var isPdf = false
            val extension = filename.toLowerCase()
            for (ext in "pdf".split(",")) {
                if (extension.endsWith(".$ext")) {
                    isPdf = true;
                }
            }
            return isPdf

        }

        /**
         * Matches the extension at the end of the lowercased name, so short entries like "ai" or
         * "raw" do not match ordinary names such as "email.txt".
         */
        fun isImage(filename: String): Boolean {
            var isImage = false
            val extension = filename.toLowerCase()
            for (ext in "bmp,jpg,png,tif,gif,pcx,tga,exif,fpx,svg,psd,cdr,pcd,dxf,ufo,eps,ai,raw,wmf,webp".split(",")) {
                if (extension.endsWith(".$ext")) {
                    isImage = true;
                }
            }
            return isImage
        }
    }
}
