package app.collage.type;

/** A button transform of a cell's photo (ImageViewCollage). */
public enum TransformType {
    FLIP_H, FLIP_V, ZOOM_IN, ZOOM_OUT, ROTATE_L, ROTATE_R
}
