// Stand-in for io.fotoapparat.parameter.selector.AspectRatioSelectors (Fotoapparat 1.x).
package io.fotoapparat.parameter.selector;

import io.fotoapparat.parameter.Size;

import java.util.ArrayList;
import java.util.List;

public class AspectRatioSelectors {
    // Keeps the 4:3 sizes (either orientation) and lets the given selector choose among them.
    public static SelectorFunction<Size> standardRatio(final SelectorFunction<Size> selector) {
        return items -> {
            List<Size> standard = new ArrayList<>();
            for (Size size : items) {
                float ratio = (float) Math.max(size.width, size.height) / Math.min(size.width, size.height);
                if (Math.abs(ratio - 4f / 3f) < 0.1f) standard.add(size);
            }
            return selector.select(standard);
        };
    }
}
