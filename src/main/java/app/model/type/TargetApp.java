/*
 * Two target apps as constants: photo editor and photo collage.
 */
package app.model.type;

public enum TargetApp {
    FOR_PHOTO_EDITOR, FOR_PHOTO_COLLAGE
}
