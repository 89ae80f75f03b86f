package app.model.type;

/**
 * Orientation changes, with ordinal() following this declaration order.
 */
public enum FlipMode {
    ROTATE, FLIP_V, FLIP_H
}
