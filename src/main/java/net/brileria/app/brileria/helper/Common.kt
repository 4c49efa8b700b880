package net.brileria.app.brileria.helper

import android.util.Log

class Common {
    companion object {
        fun Log(message: String) {
            Log.d("brileria:", message)
        }

        /**
         * Matches anywhere in the lowercased name, not only at the end, so "docs_notes.txt" counts
         * as an Office document.
         */
        fun isOfficeDocument(filename: String): Boolean {
            var isOfficeDocument = false
            val extension = filename.toLowerCase()
            for (ext in "doc,docx,xls,xlsx,ppt,pptx".split(",")) {
                if (extension.indexOf(ext) != -1) {
                    isOfficeDocument = true;
                }
            }
            return isOfficeDocument

        }

        /**
         * Substring match on the lowercased name, so "pdfviewer.txt" also returns true.
         */
        fun isPdf(filename: String): Boolean {
            var isPdf = false
            val extension = filename.toLowerCase()
            for (ext in "pdf".split(",")) {
                if (extension.indexOf(ext) != -1) {
                    isPdf = true;
                }
            }
            return isPdf

        }

        /**
         * Substring match, so short entries like "ai" or "raw" match many ordinary names, e.g.
         * "email.txt".
         */
        fun isImage(filename: String): Boolean {
            var isImage = false
            val extension = filename.toLowerCase()
            for (ext in "bmp,jpg,png,tif,gif,pcx,tga,exif,fpx,svg,psd,cdr,pcd,dxf,ufo,eps,ai,raw,wmf,webp".split(",")) {
                if (extension.indexOf(ext) != -1) {
                    isImage = true;
                }
            }
            return isImage
        }
    }
}
