// Stand-in for io.fotoapparat.FotoapparatBuilder (Fotoapparat 1.x). Without camera hardware there
// is nothing to configure: only the preview view is kept, the other settings are accepted as called.
package io.fotoapparat;

import io.fotoapparat.hardware.provider.CameraProvider;
import io.fotoapparat.parameter.Flash;
import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.parameter.LensPosition;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.parameter.Size;
import io.fotoapparat.parameter.selector.SelectorFunction;
import io.fotoapparat.preview.FrameProcessor;
import io.fotoapparat.view.CameraView;

public class FotoapparatBuilder {
    private CameraView view;

    public FotoapparatBuilder cameraProvider(CameraProvider provider) { return this; }

    public FotoapparatBuilder into(CameraView view) {
        this.view = view;
        return this;
    }

    public FotoapparatBuilder previewScaleType(ScaleType scaleType) { return this; }

    public FotoapparatBuilder photoSize(SelectorFunction<Size> selector) { return this; }

    public FotoapparatBuilder lensPosition(SelectorFunction<LensPosition> selector) { return this; }

    public FotoapparatBuilder focusMode(SelectorFunction<FocusMode> selector) { return this; }

    public FotoapparatBuilder flash(SelectorFunction<Flash> selector) { return this; }

    public FotoapparatBuilder previewFpsRange(SelectorFunction<int[]> selector) { return this; }

    public FotoapparatBuilder sensorSensitivity(SelectorFunction<Integer> selector) { return this; }

    /**
     * Here the processor is dropped and never gets a frame, while Fotoapparat hands it each frame
     * of the running preview.
     */
    public FotoapparatBuilder frameProcessor(FrameProcessor processor) { return this; }

    public Fotoapparat build() {
        if (view == null) throw new IllegalStateException("CameraView is mandatory");
        return new Fotoapparat(view);
    }
}
