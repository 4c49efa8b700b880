// Stand-in for io.fotoapparat.result.PhotoResult (Fotoapparat 1.x): the taken picture, to save as
// a file or to read as a bitmap. The stand-in camera is upright, so its rotation is 0.
package io.fotoapparat.result;

import android.graphics.Bitmap;

import io.fotoapparat.parameter.Size;
import io.fotoapparat.result.transformer.SizeTransformer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoResult {
    private final Bitmap bitmap;

    public PhotoResult(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public PendingResult<Void> saveToFile(File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException("Cannot save the photo to " + file, e);
        }
        return new PendingResult<>(null);
    }

    public PendingResult<BitmapPhoto> toBitmap(SizeTransformer sizeTransformer) {
        Size size = sizeTransformer.transform(new Size(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, size.width), Math.max(1, size.height), true);
        return new PendingResult<>(new BitmapPhoto(scaled, 0));
    }
}
