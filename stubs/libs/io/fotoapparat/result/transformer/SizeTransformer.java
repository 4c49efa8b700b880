// Stand-in for io.fotoapparat.result.transformer.SizeTransformer (Fotoapparat 1.x).
package io.fotoapparat.result.transformer;

import io.fotoapparat.parameter.Size;

public interface SizeTransformer {
    Size transform(Size input);
}
