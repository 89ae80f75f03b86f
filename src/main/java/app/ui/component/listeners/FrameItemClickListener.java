/*
 * Click handler for one frame in the frame list. It builds the download path of that frame's image
 * from the adapter's folder and a 1-based frame number, then passes the path and number to the
 * frame listener.
 */
package app.ui.component.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.draromex.photoeditor.photocollage.ui.components.ListFrame;

import libs.callback.CustomClickListener;

import java.util.Locale;

public class FrameItemClickListener implements CustomClickListener {
    public final ListFrame.FrameAdapter frame;
    public final int index;

    public FrameItemClickListener(ListFrame.FrameAdapter frameAdapter, int i) {
        this.frame = frameAdapter;
        this.index = i;
    }

    @Override
    public void OnCustomClick(View view, MotionEvent motionEvent) {
        // Locale.US keeps the %d digits ASCII on any device locale; for example, index 0 in a
        // given folder produces frame1.png.
        String path = String.format(Locale.US,
                "http://203.0.113.64/App/PhotoEditor/PhotoFrames/%s/frame%d.png", frame.folder, index + 1);
        // The path is built even when no listener is set, and then it is discarded.
        if (frame.frameListener != null) {
            frame.frameListener.OnItemFrameClick(path, index + 1);
        }
    }
}
