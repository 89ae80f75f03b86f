/*
 * Click callback that also passes the triggering MotionEvent; implementations must handle a null
 * event.
 */
package libs.callback;

import android.view.MotionEvent;
import android.view.View;

/**
 * Click on a view wired by BitmapResizer. The event is the ACTION_UP that ended the press, or
 * null when the click came from View.performClick.
 */
public interface CustomClickListener {
    void OnCustomClick(View view, MotionEvent event);
}
