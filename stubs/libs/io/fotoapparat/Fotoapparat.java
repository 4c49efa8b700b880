// Stand-in for io.fotoapparat.Fotoapparat (Fotoapparat 1.x, not served by any registry). A device
// stand-in: there is no camera, so a picture is a snapshot of what the preview view shows.
package io.fotoapparat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import io.fotoapparat.result.PhotoResult;
import io.fotoapparat.view.CameraView;

public class Fotoapparat {
    private final CameraView view;
    private boolean started;

    Fotoapparat(CameraView view) {
        this.view = view;
    }

    public static FotoapparatBuilder with(Context context) {
        return new FotoapparatBuilder();
    }

    public void start() {
        if (started) throw new IllegalStateException("Camera is already started");
        started = true;
    }

    public void stop() {
        if (!started) throw new IllegalStateException("Camera is not started");
        started = false;
    }

    public PhotoResult takePicture() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new PhotoResult(bitmap);
    }
}
