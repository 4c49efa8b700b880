// Stand-in for io.fotoapparat.parameter.FocusMode (Fotoapparat 1.x).
package io.fotoapparat.parameter;

public enum FocusMode {
    CONTINUOUS_FOCUS, AUTO, FIXED
}
