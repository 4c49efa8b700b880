// Stand-in for com.allenliu.versionchecklib.v2.builder.DownloadBuilder (AllenVersionChecker 2.x):
// executeMission GETs the url on a background thread, hands the body to the listener on the main
// thread, and shows the UIData it returns as a dialog whose positive button opens the download url.
package com.allenliu.versionchecklib.v2.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Only the version request and the dialog are imitated here, with no download, progress
 * notification or install step.
 */
public class DownloadBuilder {
    private final String requestUrl;
    private final RequestVersionListener listener;

    DownloadBuilder(String requestUrl, RequestVersionListener listener) {
        this.requestUrl = requestUrl;
        this.listener = listener;
    }

    public void executeMission(final Context context) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String body = get(requestUrl);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            UIData uiData = listener.onRequestVersionSuccess(body);
                            if (uiData != null) showDialog(context, uiData);
                        }
                    });
                } catch (final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onRequestVersionFailure(e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) throw new IOException("HTTP " + code + " " + connection.getResponseMessage());
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            in.close();
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private static void showDialog(final Context context, final UIData uiData) {
        new AlertDialog.Builder(context)
                .setTitle(uiData.getTitle())
                .setMessage(uiData.getContent())
                .setNegativeButton("\u53d6\u6d88", null)
                .setPositiveButton("\u786e\u8ba4", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming here passes the download url to whatever app views it, while
                        // the library downloads the APK itself, showing its progress, and then
                        // offers to install it.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uiData.getDownloadUrl()));
                        context.startActivity(intent);
                    }
                })
                .show();
    }
}
