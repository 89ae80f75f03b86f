/*
 * Mirrors the zoom-in listener for the zoom-out button. It sends the start and stop signals to
 * ToolsBottom.dispatchZoom and toggles the zoom-out label color and icon. The pressed and released
 * flags belong to a single gesture and make sure the stop and the visual reset run once, whichever
 * ending event comes first. bounds holds the button's rectangle in parent coordinates from the
 * last ACTION_DOWN and stays null until the first press.
 */
package app.ui.component.listeners;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.components.ToolsBottom;

import common.util.Logger;

/**
 * Listens to touch events for Zoom out tool.
 */
public class ZoomOutTouchListener implements View.OnTouchListener {
    public final ToolsBottom toolsBottom;
    public final View touchedView;
    public Rect bounds;
    public boolean released;
    public boolean pressed;

    public ZoomOutTouchListener(ToolsBottom toolsBottom, View touchedView) {
        this.toolsBottom = toolsBottom;
        this.touchedView = touchedView;
        released = false;
        pressed = false;
    }

    /**
     * This mirrors the zoom-in listener. dispatchZoom(id, 0) is sent on ACTION_DOWN, and
     * dispatchZoom(id, 1) is sent on ACTION_UP, ACTION_CANCEL or when the finger leaves the button, whichever
     * happens first.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The button's id travels with each dispatchZoom call.
        int id = v.getId();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Logger.debug("ToolsBottom", "ACTION_DOWN");
            pressed = true;
            released = false;

            // Taken from the view's position in its parent, so later move events must be shifted
            // into the same coordinates before the test.
            bounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());

            toolsBottom.dispatchZoom(id, 0);

            toolsBottom.iconZoomOut.setImageResource(R.drawable.icon_zoom_out_orange);
            ToolsBottom.setTextColorState(toolsBottom, toolsBottom.txt_btnZoomOut, true);

        } else if (event.getAction() == MotionEvent.ACTION_MOVE && bounds != null &&
                !bounds.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {

            // Reached only when the move point, after adding the view's left and top, falls
            // outside bounds. For example, a button spanning x 200 to 260, touched at local x 70,
            // gives 270, which is outside.
            if (!released && pressed) {

                pressed = false;
                released = true;
                toolsBottom.dispatchZoom(id, 1);
                Logger.debug("ToolsBottom", "ACTION_UP 0");

                ToolsBottom.setTextColorState(toolsBottom, toolsBottom.txt_btnZoomOut, false);
                toolsBottom.iconZoomOut.setImageResource(R.drawable.icon_zoom_out_new);
            }

            // Returning false only for moves outside the button.
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {

            // After a slide-off has already released, pressed is false and released is true, so
            // this block is skipped on the final up or cancel.
            if (!released && pressed) {
                pressed = false;
                released = true;
                toolsBottom.dispatchZoom(id, 1);

                Logger.debug("ToolsBottom", "ACTION_UP 1");
                ToolsBottom.setTextColorState(toolsBottom, toolsBottom.txt_btnZoomOut, false);
                toolsBottom.iconZoomOut.setImageResource(R.drawable.icon_zoom_out_new);
            }
        }

        return true;
    }
}
