// Stand-in for io.fotoapparat.parameter.selector.SizeSelectors (Fotoapparat 1.x).
package io.fotoapparat.parameter.selector;

import io.fotoapparat.parameter.Size;

import java.util.Collections;

public class SizeSelectors {
    public static SelectorFunction<Size> biggestSize() {
        return items -> items.isEmpty() ? null
                : Collections.max(items, (a, b) -> Long.compare((long) a.width * a.height, (long) b.width * b.height));
    }
}
