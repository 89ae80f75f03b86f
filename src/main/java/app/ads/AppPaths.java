/*
 * Holds the app's shared storage paths, file types, permissions and colour list as static fields.
 * init builds every path by appending a fixed suffix to one storage root, so the path fields stay
 * null until init has run.
 */
package app.ads;

import android.Manifest;
import android.content.Context;

import java.util.Arrays;
import java.util.List;

import app.resources.ImageFileTypes;
import app.shared.common.utils.view.helpers.BitmapSaver;

/**
 * Folders, files and fixed lists the app shares. The paths lie under the app's storage root
 * (BitmapSaver.getAppFolderPath) and are set by init, which AppUtils.init runs at app start.
 */
public class AppPaths {
    public static String filesDir;
    public static String saveDir;
    /** Temporary editor images: <root>/.IMG/ */
    public static String imageFolder;
    /** Folder of the temporary crop file (<root>/.IMG/.cropTmp.png). */
    public static String adPlacement;
    public static String framesDir;
    /** Finished photos; the gallery lists the same folder. */
    public static String saveFolder;
    public static String photoDir;
    public static String cacheDirOne;
    public static String cacheFileOne;
    public static String cacheDirTwo;
    public static String cacheFileTwo;
    /**
     * Shares the array object with ImageFileTypes.extensions; it is not a copy.
     */
    public static String[] extensions = ImageFileTypes.extensions;
    public static String fileProviderAuthority = "";
    public static String moreAppsUrl = "https://play.google.com/store/apps";
    /**
     * Arrays.asList gives a fixed-size list, so adding or removing permissions at runtime throws.
     */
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

    public static void init(Context context) {
        // Suffixes are joined with no separator added, so root must end with one. A root of
        // <root>/ gives saveDir <root>/.IMG/ and cacheFileTwo <root>/.Effect/.ImageEffect.jpg.
        String root = BitmapSaver.getAppFolderPath(context);
        filesDir = root;
        saveDir = root + ".IMG/";
        // saveDir, imageFolder and cacheDirOne all name the same folder, and adPlacement is that
        // folder without the trailing slash.
        imageFolder = root + ".IMG/";
        adPlacement = root + ".IMG";
        framesDir = root + ".IMG/Frames/";
        saveFolder = root + "PhotoCollage/";
        photoDir = saveFolder;
        cacheDirOne = imageFolder;
        cacheFileOne = cacheDirOne + ".tmp_photo_filter.jpg";
        cacheDirTwo = root + ".Effect/";
        cacheFileTwo = cacheDirTwo + ".ImageEffect.jpg";
    }
}
