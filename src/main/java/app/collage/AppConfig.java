/*
 * Static settings read by the collage views: the current collage mode, which defaults to
 * PHOTO_COLLAGE, the touch callback and the constrainMove switch.
 */
package app.collage;

import app.collage.listener.TouchCallback;
import app.collage.type.CollageMode;

/** State shared by the collage views; the last ManagerCollage to initialise sets it. */
public class AppConfig {
    public static CollageMode collageMode = CollageMode.PHOTO_COLLAGE;
    public static TouchCallback touchCallback;
    // Keeps a panned or zoomed photo covering its cell (ImageViewCollage.constrainMatrix).
    public static boolean constrainMove = true;
}
