// Stand-in for the theme enum of the image-picker library (com.piclistphotofromgallery), which is not
// served. Callers pass it to PickImageExtendsActivity as the "THEME_APP" extra; the stand-in picker has
// one look and does not read it.
package app.theme.model;

public enum AppTheme {
    PHOTO_COLLAGE
}
