package app.collage.listener;

/** The screen around a collage (PhotoEditorActivity): what it does when a cell is touched. */
public interface ItemPanel {
    /** A cell was touched; false shows the per-photo tools. */
    void onCollageTouched(boolean isTouched);

    /** An empty cell's add-photo icon was released. */
    void onChangePhotoRequested();

    /** A frame cell is held (0.75) or released (1). */
    void onFrameAlphaChange(float alpha);

    /** The selection moved from one cell to another. */
    void animateToolsBottom();
}
