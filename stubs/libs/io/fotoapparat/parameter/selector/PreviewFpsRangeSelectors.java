// Stand-in for io.fotoapparat.parameter.selector.PreviewFpsRangeSelectors (Fotoapparat 1.x).
package io.fotoapparat.parameter.selector;

import java.util.Collections;

public class PreviewFpsRangeSelectors {
    // A range is {min, max} fps; the highest max wins, then the highest min.
    public static SelectorFunction<int[]> rangeWithHighestFps() {
        return items -> items.isEmpty() ? null
                : Collections.max(items, (a, b) -> a[1] != b[1] ? Integer.compare(a[1], b[1]) : Integer.compare(a[0], b[0]));
    }
}
