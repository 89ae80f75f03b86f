package app.zoom;

/**
 * What a ZoomLayout reports to while the user zooms and pans it; the photo editor's EditorListener
 * is the one kind there is.
 */
public interface ZoomListener {
}
