/*
 * Interface through which blur controls report a changed shape, blur type or level.
 */
package ui.listeners.blur;

import com.draromex.photoeditor.photocollage.ui.custom.ParallelogramView;

import app.model.type.Level;

public interface BlurCallback {
    void onShapeChanged(ParallelogramView.Shape angle);
    void onBlurTypeChanged(Level type);
    void onLevelChanged(int level);
}
