// Stand-in for io.fotoapparat.view.CameraView (Fotoapparat 1.x): the view the preview is drawn in;
// without a camera it shows only what its layout gives it.
package io.fotoapparat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout {
    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
