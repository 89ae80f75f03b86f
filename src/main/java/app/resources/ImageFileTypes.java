/*
 * Image file name suffixes in both upper and lower case for matching.
 */
package app.resources;

public class ImageFileTypes {
    public static String[] extensions = new String[]{".PNG", ".JPEG", ".jpg", ".png", ".jpeg", ".JPG", ".GIF", ".gif"};
}
