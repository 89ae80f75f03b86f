/*
 * Three app modes: photo editor, photo collage and photo frame.
 */
package app.model.type;

public enum AppMode {
    PHOTO_EDITOR, PHOTO_COLLAGE, PHOTO_FRAME
}
