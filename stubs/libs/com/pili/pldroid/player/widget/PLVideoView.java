// Stand-in for com.pili.pldroid.player.widget.PLVideoView (PLDroidPlayer, not served by any
// registry): a device stand-in that plays through the framework's VideoView (setVideoPath, start,
// stopPlayback are VideoView's own).
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class PLVideoView extends VideoView {
    public PLVideoView(Context context) {
        super(context);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
