package app.collage.type;

public enum ZoomMode {
    ZOOM_IN, ZOOM_OUT
}
