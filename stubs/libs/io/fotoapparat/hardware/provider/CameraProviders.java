// Stand-in for io.fotoapparat.hardware.provider.CameraProviders (Fotoapparat 1.x).
package io.fotoapparat.hardware.provider;

public class CameraProviders {
    public static CameraProvider v1() {
        return new CameraProvider() { };
    }
}
