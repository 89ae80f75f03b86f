package app.collage.listener;

import android.view.MotionEvent;
import android.view.View;

import com.telvivo.customview.CollageItemContainer;

/** Set by ManagerCollage in AppConfig; the cells report their touches to it. */
public interface TouchCallback {
    void selectItem(CollageItemContainer collageItemContainer);

    void handleTouch(View view, MotionEvent motionEvent);

    ItemPanel getItemPanel();
}
