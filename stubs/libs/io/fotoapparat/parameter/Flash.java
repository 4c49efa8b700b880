// Stand-in for io.fotoapparat.parameter.Flash (Fotoapparat 1.x).
package io.fotoapparat.parameter;

public enum Flash {
    AUTO_RED_EYE, AUTO, TORCH, OFF
}
