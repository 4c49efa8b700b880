// Stand-in for io.fotoapparat.parameter.selector.SelectorFunction (Fotoapparat 1.x): picks one of
// the options a camera offers, or null when none fits.
package io.fotoapparat.parameter.selector;

import java.util.Collection;

public interface SelectorFunction<T> {
    T select(Collection<T> items);
}
