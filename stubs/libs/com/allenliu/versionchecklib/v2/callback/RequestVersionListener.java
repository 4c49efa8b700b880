// Stand-in for com.allenliu.versionchecklib.v2.callback.RequestVersionListener (AllenVersionChecker
// 2.x): reads the version answer and returns what to show, or null for nothing.
package com.allenliu.versionchecklib.v2.callback;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface RequestVersionListener {
    UIData onRequestVersionSuccess(String result);

    void onRequestVersionFailure(String message);
}
