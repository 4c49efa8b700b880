// Stand-in for anko-commons / anko-sdk25 (org.jetbrains.anko, not served by any registry): the
// textColor property and Context.toast that the app calls.
package org.jetbrains.anko

import android.content.Context
import android.widget.TextView
import android.widget.Toast

var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

// The receiver is nullable because a caller passes a support Fragment's @Nullable activity.
fun Context?.toast(message: CharSequence): Toast =
    Toast.makeText(this!!, message, Toast.LENGTH_SHORT).apply { show() }
