// Stand-in for io.fotoapparat.parameter.selector.Selectors (Fotoapparat 1.x).
package io.fotoapparat.parameter.selector;

public class Selectors {
    @SafeVarargs
    public static <T> SelectorFunction<T> firstAvailable(final SelectorFunction<T>... functions) {
        return items -> {
            for (SelectorFunction<T> function : functions) {
                T selected = function.select(items);
                if (selected != null) return selected;
            }
            return null;
        };
    }

    // Selects the value when the camera offers it.
    static <T> SelectorFunction<T> value(final T value) {
        return items -> items.contains(value) ? value : null;
    }
}
