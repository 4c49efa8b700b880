// Stand-in for io.fotoapparat.parameter.ScaleType (Fotoapparat 1.x).
package io.fotoapparat.parameter;

public enum ScaleType {
    CENTER_CROP, CENTER_INSIDE
}
