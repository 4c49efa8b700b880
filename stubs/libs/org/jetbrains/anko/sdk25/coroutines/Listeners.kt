// Stand-in for anko-sdk25-coroutines (org.jetbrains.anko.sdk25.coroutines, not served by any
// registry): onClick, run here as a plain click listener instead of a coroutine.
package org.jetbrains.anko.sdk25.coroutines

import android.view.View

fun View?.onClick(handler: (v: View?) -> Unit) {
    this?.setOnClickListener { v -> handler(v) }
}
