// Stand-in for io.fotoapparat.parameter.selector.SensorSensitivitySelectors (Fotoapparat 1.x).
package io.fotoapparat.parameter.selector;

import java.util.Collections;

public class SensorSensitivitySelectors {
    public static SelectorFunction<Integer> highestSensorSensitivity() {
        return items -> items.isEmpty() ? null : Collections.max(items);
    }
}
