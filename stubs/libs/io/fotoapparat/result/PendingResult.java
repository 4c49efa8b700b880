// Stand-in for io.fotoapparat.result.PendingResult (Fotoapparat 1.x): a result handed to its
// callback on the main thread.
package io.fotoapparat.result;

import android.os.Handler;
import android.os.Looper;

public class PendingResult<T> {
    public interface Callback<T> {
        void onResult(T result);
    }

    private final T result;

    PendingResult(T result) {
        this.result = result;
    }

    public void whenAvailable(final Callback<T> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
