package app.ads;

import android.Manifest;

import java.util.Arrays;
import java.util.List;

import app.resources.ImageFileTypes;
import app.shared.common.utils.data.prefs.AppUtils;
import app.shared.common.utils.view.helpers.BitmapSaver;

/**
 * Folders, files and fixed lists the app shares. Paths lie under the app's storage root
 * (BitmapSaver.getAppFolderPath), read once AppUtils.init has run in GlobalApplication.
 */
public class AppPaths {
    private static final String ROOT = BitmapSaver.getAppFolderPath(AppUtils.context);

    public static String filesDir = ROOT;
    public static String saveDir = ROOT + ".IMG/";
    /** Temporary editor images: <root>/.IMG/ */
    public static String imageFolder = ROOT + ".IMG/";
    /** Folder of the temporary crop file (<root>/.IMG/.cropTmp.png). */
    public static String adPlacement = ROOT + ".IMG";
    public static String framesDir = ROOT + ".IMG/Frames/";
    /** Finished photos; the gallery lists the same folder. */
    public static String saveFolder = ROOT + "PhotoCollage/";
    public static String photoDir = saveFolder;
    public static String cacheDirOne = imageFolder;
    public static String cacheFileOne = cacheDirOne + ".tmp_photo_filter.jpg";
    public static String cacheDirTwo = ROOT + ".Effect/";
    public static String cacheFileTwo = cacheDirTwo + ".ImageEffect.jpg";
    public static String[] extensions = ImageFileTypes.extensions;
    public static String fileProviderAuthority = "";
    public static String moreAppsUrl = "https://play.google.com/store/apps";
    public static List<String> requiredPermissions = Arrays.asList(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE);

    /** Background colours of the editor's colour list; "header" is the custom-colour button. */
    public static String[] colors = {
            "header", "FFFFFF", "000000", "9E9E9E", "607D8B", "795548", "F44336", "E91E63",
            "9C27B0", "673AB7", "3F51B5", "2196F3", "03A9F4", "00BCD4", "009688", "4CAF50",
            "8BC34A", "CDDC39", "FFEB3B", "FFC107", "FF9800", "FF5722", "FFCDD2", "F8BBD0",
            "E1BEE7", "BBDEFB", "B2EBF2", "C8E6C9", "FFF9C4", "FFE0B2"
    };
}
