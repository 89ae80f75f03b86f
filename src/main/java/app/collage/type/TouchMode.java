package app.collage.type;

/** The gesture in progress on a free or frame cell. */
public enum TouchMode {
    NONE, DRAG, ZOOM
}
