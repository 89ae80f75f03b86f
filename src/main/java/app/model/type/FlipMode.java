package app.model.type;

/**
 * Orientation changes.
 */
public enum FlipMode {
    ROTATE, FLIP_V, FLIP_H
}
