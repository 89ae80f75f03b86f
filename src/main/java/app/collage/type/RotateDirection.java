package app.collage.type;

public enum RotateDirection {
    ROTATE_L, ROTATE_R
}
