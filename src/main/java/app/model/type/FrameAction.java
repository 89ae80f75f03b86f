package app.model.type;

/**
 * Frame click actions.
 */
public enum FrameAction {
    NONE, FRAME_CATEGORY_CLICK, PHOTO_FRAME_ITEM_CLICK
}
