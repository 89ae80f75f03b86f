package app.collage.type;

public enum CollageMode {
    PHOTO_COLLAGE, PHOTO_FRAME
}
