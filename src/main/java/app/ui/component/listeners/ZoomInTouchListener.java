/*
 * Turns a press and hold on the zoom-in button into a start and stop pair of
 * ToolsBottom.dispatchZoom calls, and switches the button's label color and icon between the
 * active and normal look. The pressed and released flags track one gesture, so the stop signal and
 * the visual reset happen at most once per press. bounds is a snapshot of the button's rectangle
 * in its parent's coordinates, taken at ACTION_DOWN and used to detect the finger sliding off.
 */
package app.ui.component.listeners;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.components.ToolsBottom;

import common.util.Logger;

/**
 * Listens to touch events for Zoom in tool.
 */
public class ZoomInTouchListener implements View.OnTouchListener {
    public final ToolsBottom toolsBottom;
    public final View touchedView;
    public Rect bounds;
    public boolean released;
    public boolean pressed;

    public ZoomInTouchListener(ToolsBottom toolsBottom, View touchedView) {
        this.toolsBottom = toolsBottom;
        this.touchedView = touchedView;
        released = false;
        pressed = false;
    }

    /**
     * This handles press and hold. dispatchZoom(id, 0) is sent on ACTION_DOWN. dispatchZoom(id, 1)
     * is sent on ACTION_UP, ACTION_CANCEL or as soon as the finger moves outside the button, whichever comes
     * first.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The view id is passed with every dispatchZoom call, so ToolsBottom can tell which button
        // sent it.
        int id = v.getId();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Logger.debug("ToolsBottom", "ACTION_DOWN");
            pressed = true;
            released = false;

            // Left, top, right and bottom are relative to the parent, so bounds is in parent
            // coordinates.
            bounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());

            toolsBottom.dispatchZoom(id, 0);

            ToolsBottom.setTextColorState(toolsBottom, toolsBottom.txt_btnZoomIn, true);
            toolsBottom.iconZoomIn.setImageResource(R.drawable.icon_zoom_in_orange);

        } else if (event.getAction() == MotionEvent.ACTION_MOVE && bounds != null &&
                !bounds.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
            // The move check above converts the view-local touch point to parent coordinates by
            // adding the view's left and top. For example, with the button at left 100 and event x
            // 130, it tests x 130 against bounds.
            if (!released && pressed) {

                pressed = false;
                released = true;
                toolsBottom.dispatchZoom(id, 1);
                Logger.debug("ToolsBottom", "ACTION_UP 0");

                ToolsBottom.setTextColorState(toolsBottom, toolsBottom.txt_btnZoomIn, false);
                toolsBottom.iconZoomIn.setImageResource(R.drawable.icon_zoom_in_new);
            }
            // Moves outside the button return false. Every other event, including moves that stay
            // inside, returns true.
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Skipped when the slide-off branch has already sent the stop, so lifting afterwards
            // does not send it twice.
            if (!released && pressed) {
                pressed = false;
                released = true;
                toolsBottom.dispatchZoom(id, 1);

                Logger.debug("ToolsBottom", "ACTION_UP 1");
                ToolsBottom.setTextColorState(toolsBottom, toolsBottom.txt_btnZoomIn, false);
                toolsBottom.iconZoomIn.setImageResource(R.drawable.icon_zoom_in_new);
            }
        }

        return true;
    }
}
