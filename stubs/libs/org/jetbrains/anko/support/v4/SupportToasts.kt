// Stand-in for anko-support-v4 (org.jetbrains.anko.support.v4, not served by any registry): the
// toast a support Fragment shows through its activity.
package org.jetbrains.anko.support.v4

import android.support.v4.app.Fragment
import android.widget.Toast

fun Fragment.toast(message: CharSequence): Toast =
    Toast.makeText(activity!!, message, Toast.LENGTH_SHORT).apply { show() }
