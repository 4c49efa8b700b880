// Stand-in for io.fotoapparat.FotoapparatSwitcher (Fotoapparat 1.x): starts and stops the current
// camera.
package io.fotoapparat;

public class FotoapparatSwitcher {
    private final Fotoapparat current;

    private FotoapparatSwitcher(Fotoapparat current) {
        this.current = current;
    }

    public static FotoapparatSwitcher withDefault(Fotoapparat fotoapparat) {
        return new FotoapparatSwitcher(fotoapparat);
    }

    public void start() { current.start(); }

    public void stop() { current.stop(); }

    public Fotoapparat getCurrentFotoapparat() { return current; }
}
