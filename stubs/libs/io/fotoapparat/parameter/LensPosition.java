// Stand-in for io.fotoapparat.parameter.LensPosition (Fotoapparat 1.x).
package io.fotoapparat.parameter;

public enum LensPosition {
    FRONT, BACK
}
