// Stand-in for cn.bingoogolapple.qrcode.core.QRCodeView (BGAQRCode-Android, not served by any
// registry). A device stand-in: there is no camera. startSpot reads the image file named by the
// Java system property "qrcode.image" as the camera frame, lets the subclass decode it, and hands
// the text to the delegate on the main thread; an unset or unreadable file is a camera error, and
// a frame without a code gives nothing.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public abstract class QRCodeView extends FrameLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final View scanBoxView;
    protected Delegate mDelegate;
    private boolean cameraOpen;
    private volatile boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable box = new GradientDrawable();
        box.setStroke((int) (2 * getResources().getDisplayMetrics().density), Color.WHITE);
        scanBoxView = new View(context);
        scanBoxView.setBackground(box);
        scanBoxView.setVisibility(View.GONE);
        int side = (int) (200 * getResources().getDisplayMetrics().density);
        addView(scanBoxView, new LayoutParams(side, side, Gravity.CENTER));
    }

    /** Decodes the frame's ARGB pixels; returns null when they hold no code. */
    protected abstract String processData(int[] pixels, int width, int height);

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        cameraOpen = true;
    }

    public void stopCamera() {
        spotting = false;
        cameraOpen = false;
        scanBoxView.setVisibility(View.GONE);
    }

    public void showScanRect() {
        scanBoxView.setVisibility(View.VISIBLE);
    }

    public void startSpot() {
        if (!cameraOpen) startCamera();
        spotting = true;
        final String path = System.getProperty("qrcode.image");
        new Thread(new Runnable() {
            @Override
            public void run() {
                BufferedImage frame = null;
                try {
                    if (path != null) frame = ImageIO.read(new File(path));
                } catch (IOException ignored) {
                    // reported below as a camera that cannot open
                }
                if (frame == null) {
                    deliver(null, true);
                    return;
                }
                int width = frame.getWidth();
                int height = frame.getHeight();
                int[] pixels = frame.getRGB(0, 0, width, height, null, 0, width);
                String result = processData(pixels, width, height);
                if (result != null) deliver(result, false);
            }
        }).start();
    }

    private void deliver(final String result, final boolean cameraError) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!spotting || mDelegate == null) return;
                spotting = false;
                if (cameraError) mDelegate.onScanQRCodeOpenCameraError();
                else mDelegate.onScanQRCodeSuccess(result);
            }
        });
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }
}
