// Stand-in for io.fotoapparat.result.transformer.SizeTransformers (Fotoapparat 1.x).
package io.fotoapparat.result.transformer;

import io.fotoapparat.parameter.Size;

public class SizeTransformers {
    public static SizeTransformer scaled(final float scaleFactor) {
        return input -> new Size((int) (input.width * scaleFactor), (int) (input.height * scaleFactor));
    }
}
