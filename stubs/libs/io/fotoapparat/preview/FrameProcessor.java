// Stand-in for io.fotoapparat.preview.FrameProcessor (Fotoapparat 1.x): receives preview frames
// (the device stand-in has no preview stream, so it receives none).
package io.fotoapparat.preview;

public interface FrameProcessor {
    void processFrame(Frame frame);
}
