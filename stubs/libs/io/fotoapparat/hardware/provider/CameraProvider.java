// Stand-in for io.fotoapparat.hardware.provider.CameraProvider (Fotoapparat 1.x): which camera API
// to use; the stand-in has no camera, so it carries nothing.
package io.fotoapparat.hardware.provider;

public interface CameraProvider {
}
