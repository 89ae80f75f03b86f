package app.model.type;

/**
 * Frame click actions, with NONE first at ordinal 0.
 */
public enum FrameAction {
    NONE, FRAME_CATEGORY_CLICK, PHOTO_FRAME_ITEM_CLICK
}
